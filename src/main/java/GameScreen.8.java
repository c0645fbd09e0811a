/*
 * Draws the game screen's layers onto a Graphics each frame: trap and item effects, arrow markers,
 * boss-style items, falling particles and the top HUD strip. All state lives in parallel slot
 * arrays, where a boolean array marks which indices are live and the matching int arrays hold
 * position, kind and animation counters. The draw methods advance their own frame counters as they
 * paint, and drawParticles also moves and respawns its particles. Calling any of them more than
 * once per frame therefore speeds up the animation.
 */
import java.util.Random;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import game.ui.BaseCanvas;

public class GameScreen extends BaseCanvas implements Runnable, CommandListener {

    public int screenWidth;
    public int screenHeight;

    public int levelCount;
    /**
     * Its parity picks between two images or between drawing and skipping, so the HUD icons blink
     * whenever this value changes by one.
     */
    private int blinkTick;      // used for blink selection

    public byte level;
    public boolean active;
    public boolean stageClear;
    public boolean showHud;
    public boolean musicOn;

    public byte heroDirX;
    public byte heroDirY;

    /**
     * Holds one shared counter per particle kind (indices 0 to 3), not one per particle, so every
     * particle of a kind shows the same frame.
     */
    public byte[] dataBuffer;   // animation counters per particle kind

    public static int bulletsLeft;
    public boolean bulletAlive[];  // 30 projectiles
    public int bulletKind[];  // type per projectile
    public int bulletX[];
    public int bulletY[];

    /**
     * Marks live effect slots; trapX, trapY, coinX and trailX are read only where this is true,
     * and all five arrays must have at least 30 entries.
     */
    public boolean hasTarget[];  // 30 slots
    /**
     * Besides the draw type, trapY holds the x coordinate and coinX the y coordinate used when
     * drawing the slot.
     */
    public int trapX[];  // draw type 0-3
    public int trapY[];
    public int coinX[];   // Y pos
    public int trailX[];   // animation frame counter
    public static int score;

    /**
     * Live flags for the 20-slot item group drawn by drawItems; projX, projY and bombTimer are
     * indexed the same way.
     */
    public boolean projActive[];  // 20 projectiles
    public int projX[];
    public int projY[];
    public int bombTimer[];

    /**
     * For the 10 particles, stepTimer is the y coordinate, enemyY2 the x coordinate and enemyX2
     * the kind 0 to 3.
     */
    public int[] stepTimer;  // 10 particles
    public int[] enemyX2;
    public int[] enemyY2;

    public byte bonusTimer2;
    public byte bonusValue;

    public Random random;

    public Image digitFont;         // digit font strip (0-9)
    public Image comboImage;
    public Image buttonImages[];
    public Image playerImages[];
    public Image enemyImages[];
    public Image itemImages[];
    public Image arrowImages[];
    public Image bossImages[];
    public Image fxImages[];

    public boolean[] flags;

    /**
     * Paints every live effect slot at (trapY, coinX), picking a frame from the slot kind in
     * trapX; kinds outside 0 to 3 draw nothing.
     */
    private void drawEffects(Graphics graphics) {
        for (int slot = 0; slot < 30; slot++) {
            if (this.hasTarget[slot]) {
                switch (this.trapX[slot]) {
                    case 0: {
                        // The counter is bumped before the checks and cleared when it reaches 4.
                        // The animation therefore loops every four draws, starting and ending on
                        // itemImages[0].
                        trailX[slot]++;
                        if (trailX[slot] < 2) {
                            graphics.drawImage(this.itemImages[0], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 2) {
                            graphics.drawImage(this.itemImages[1], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 3) {
                            graphics.drawImage(this.itemImages[2], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 4) {
                            graphics.drawImage(this.itemImages[3], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 5) {
                            graphics.drawImage(this.itemImages[0], this.trapY[slot], this.coinX[slot], 0);
                            this.trailX[slot] = 0;
                        }
                        break;
                    }
                    // Uses the same counter cycle as kind 0, drawn through drawMirrored so the
                    // sprite faces the other way.
                    case 1: {
                        trailX[slot]++;
                        if (trailX[slot] < 2) {
                            this.drawMirrored(graphics, this.itemImages[0], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 2) {
                            this.drawMirrored(graphics, this.itemImages[1], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 3) {
                            this.drawMirrored(graphics, this.itemImages[2], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 4) {
                            this.drawMirrored(graphics, this.itemImages[3], this.trapY[slot], this.coinX[slot], 0);
                        } else if (trailX[slot] < 5) {
                            this.drawMirrored(graphics, this.itemImages[0], this.trapY[slot], this.coinX[slot], 0);
                            this.trailX[slot] = 0;
                        }
                        break;
                    }
                    // Kinds 2 and 3 are still sprites, so their trailX counter is left untouched.
                    case 2: {
                        graphics.drawImage(this.enemyImages[3], this.trapY[slot], this.coinX[slot], 0);
                        break;
                    }
                    case 3: {
                        this.drawMirrored(graphics, this.enemyImages[3], this.trapY[slot], this.coinX[slot], 0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws each live arrow at (bulletX, bulletY). Kind 0 uses the plain image, kind 1 the
     * mirrored one, and any other kind is skipped.
     */
    private void drawMarkers(Graphics graphics) {
        for (int slot = 0; slot < 30; slot++) {
            if (this.bulletAlive[slot]) {
                if (this.bulletKind[slot] == 0) {
                    graphics.drawImage(this.arrowImages[0], this.bulletX[slot], this.bulletY[slot], 0);
                } else if (this.bulletKind[slot] == 1) {
                    this.drawMirrored(graphics, this.arrowImages[0], this.bulletX[slot], this.bulletY[slot], 0);
                }
            }
        }
    }

    private void drawItems(Graphics graphics) {
        for (int slot = 0; slot < 20; slot++) {
            if (this.projActive[slot]) {
                // bombTimer is used as a 1-based frame index, so a live slot needs a value from 1
                // up to the length of bossImages. For example, a value of 1 selects bossImages[0],
                // drawn 10 pixels below projY.
                graphics.drawImage(this.bossImages[this.bombTimer[slot] - 1], this.projX[slot], this.projY[slot] + 10, 0);
            }
        }
    }

    private void drawHud(Graphics graphics) {
        // Every HUD drawing below uses negative y values, and the clip set here limits painting to
        // the 240 by 20 band from y -20 to y 0.
        graphics.setClip(0, -20, 240, 20);
        graphics.drawImage(this.fxImages[2], 0, -20, 0);
        graphics.drawImage(this.fxImages[0], 30, 10 - this.fxImages[1].getHeight() - 2 - 20, 0);
        // Draws one fxImages[1] icon per remaining bullet, each one icon-width further right. With
        // an 8-pixel icon and 3 bullets they start at x 32, 40 and 48.
        for (int i = 0; i < bulletsLeft; i++) {
            graphics.drawImage(this.fxImages[1], 32 + this.fxImages[1].getWidth() * i,
                    10 - this.fxImages[1].getHeight() - 20, 0);
        }
        graphics.drawImage(this.fxImages[0], 30, 18 - this.fxImages[1].getHeight() - 2, 0);
        // When musicOn is false the level icons are always shown. When it is true they appear only
        // on even blinkTick values, so they flash.
        if (!musicOn) {
            for (int j = 0; j < this.level; j++) {
                graphics.drawImage(this.fxImages[3], 32 + this.fxImages[1].getWidth() * j,
                        18 - this.fxImages[1].getHeight() - 22, 0);
            }
        } else if (blinkTick % 2 == 0) {
            for (int j2 = 0; j2 < this.level; j2++) {
                graphics.drawImage(this.fxImages[3], 32 + this.fxImages[1].getWidth() * j2,
                        18 - this.fxImages[1].getHeight() - 22, 0);
            }
        }
        if (this.active) {
            graphics.drawImage(this.itemImages[3], this.screenWidth - 100, -18, 0);
            // Values 0 to 9 take one glyph and 10 to 99 take two. Larger byte values, up to 127,
            // draw no number but still draw the icon above.
            if (this.bonusValue <= 9) {
                this.drawDigit(graphics, this.digitFont, this.bonusValue, this.screenWidth - 65,
                        -14);
            } else if (this.bonusValue <= 99) {
                this.drawTwoDigits(graphics, this.digitFont, this.bonusValue,
                        this.screenWidth - 65, -14);
            }
        }
        // The digit strip holds ten equal glyphs, so the cell width is a tenth of its width. An
        // 80-pixel strip gives 8-pixel digits.
        this.drawDigits6(graphics, this.digitFont, score, this.screenWidth - 48, -17,
                this.digitFont.getWidth() / 10, this.digitFont.getHeight());
        // The combo display appears only from a count of 2 upward. Its button image alternates
        // with blinkTick, and the odd frame is nudged 6 pixels right and 1 down.
        if (this.bonusTimer2 >= 2) {
            if (blinkTick % 2 == 0) {
                graphics.drawImage(this.buttonImages[0], this.screenWidth / 2, 20, 0);
            } else {
                graphics.drawImage(this.buttonImages[1], this.screenWidth / 2 + 6, 21, 0);
            }
            if (this.bonusTimer2 <= 9) {
                this.drawDigit(graphics, this.comboImage, this.bonusTimer2, this.screenWidth / 2 - 10, 30);
            } else if (this.bonusTimer2 <= 99) {
                this.drawTwoDigits(graphics, this.comboImage, this.bonusTimer2, this.screenWidth / 2 - 10, 30);
            }
        }
    }

    /**
     * Animates and then moves the 10 falling particles. Drawing happens before the move step, so
     * each frame shows the positions from the previous call.
     */
    private void drawParticles(Graphics graphics) {
        for (int slot = 0; slot < 10; slot++) {
            if (this.enemyX2[slot] == 0) {
                // The shared counter rises once for each particle of this kind in the frame. With
                // three kind-0 particles it gains 3 per call and cycles three times as fast.
                this.dataBuffer[0]++;
                if (this.dataBuffer[0] < 10) {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[0] < 20) {
                    graphics.drawImage(this.playerImages[1], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[0] < 30) {
                    graphics.drawImage(this.playerImages[2], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                    this.dataBuffer[0] = 0;
                }
            } else if (this.enemyX2[slot] == 1) {
                // For kind 1 the cycle is 40 counts long, and frame 0 holds for 20 of them (counts
                // 20 to 39) before the reset at 40.
                this.dataBuffer[1]++;
                if (this.dataBuffer[1] < 10) {
                    graphics.drawImage(this.playerImages[1], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[1] < 20) {
                    graphics.drawImage(this.playerImages[2], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[1] < 40) {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else {
                    graphics.drawImage(this.playerImages[1], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                    this.dataBuffer[1] = 0;
                }
            } else if (this.enemyX2[slot] == 2) {
                // For kind 2 the cycle is also 40 counts long, but frame 0 holds for counts 10 to
                // 29.
                this.dataBuffer[2]++;
                if (this.dataBuffer[2] < 10) {
                    graphics.drawImage(this.playerImages[2], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[2] < 30) {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[2] < 40) {
                    graphics.drawImage(this.playerImages[1], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else {
                    graphics.drawImage(this.playerImages[2], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                    this.dataBuffer[2] = 0;
                }
            } else if (this.enemyX2[slot] == 3) {
                // For kind 3 the first two ranges both show frame 0, so it holds for 20 counts
                // before frames 1 and 2.
                this.dataBuffer[3]++;
                if (this.dataBuffer[3] < 10) {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[3] < 20) {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[3] < 30) {
                    graphics.drawImage(this.playerImages[1], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else if (this.dataBuffer[3] < 40) {
                    graphics.drawImage(this.playerImages[2], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                } else {
                    graphics.drawImage(this.playerImages[0], this.enemyY2[slot], this.stepTimer[slot],
                            0);
                    this.dataBuffer[3] = 0;
                }
            }
        }
        // respawn particles that fell below the screen, otherwise move them down and left
        for (int slot2 = 0; slot2 < 10; slot2++) {
            if (this.stepTimer[slot2] >= this.screenHeight + 10) {
                // A respawned particle takes kind slot & 3, so slots 0 to 9 get kinds
                // 0,1,2,3,0,1,2,3,0,1. Kinds 0 and 1 then share their counters among three
                // particles each.
                this.enemyX2[slot2] = slot2 & 3;
                // The absolute remainder keeps x in 0 to screenWidth-1. nextInt can be negative,
                // so without Math.abs the particle could start off the left edge.
                this.enemyY2[slot2] = Math.abs(this.random.nextInt() % this.screenWidth);
                // The new y falls between -109 and -10, so the particle enters from above the top
                // at a staggered time.
                this.stepTimer[slot2] = -Math.abs(this.random.nextInt() % 100) - 10;
            } else {
                // Speed depends on the slot group. Slots 0 to 3 fall 1 pixel per call with no
                // drift, slots 4 to 7 fall 2 and drift 1 left, and slots 8 and 9 fall 3 and drift
                // 2 left.
                stepTimer[slot2] += (slot2 >> 2) + 1;
                enemyY2[slot2] -= (slot2 >> 2);
            }
        }
    }

}
