/*
 * Draws the player character on a MIDP canvas. drawCharacter picks a sequence from animState and
 * the facing flags, and steps through its frames with counters held in sparkTimers. The static
 * playerX and playerY give the anchor that every frame is offset from. countdown gates each step,
 * and a positive bulletsLeft chooses animation over a single blinking frame. Some sequences call
 * spawnPlayerShot at fixed steps and then set animState back to 0, so other code starts an action
 * by setting animState and this method ends it.
 */
import game.engine.BaseCanvas;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Player drawing state lives in public fields so that other code can start an action by setting
 * animState and the facing flags; drawCharacter reads and advances that state on each call.
 */
public class GameScreen extends BaseCanvas implements Runnable, CommandListener {
    public boolean loaded;
    public boolean[] flags;
    public boolean paused;
    /**
     * Indices 0 to 2 are read by the animState 3 sequence, so this array needs at least three
     * entries.
     */
    public Image[] buttonImages;
    /**
     * Indices 0 to 33 are read in drawCharacter, so this array needs at least 34 entries.
     */
    public Image[] spriteImages;
    /**
     * Indices 0 to 2 are drawn as overlays during steps 21 to 23 of sequence 7.
     */
    public Image[] enemyImages;
    /**
     * Indices 0 to 3 are drawn as overlays during steps 21 to 24 of sequence 7.
     */
    public Image[] itemImages;
    /**
     * Selects the player sequence. Values 0 and 1 loop until changed from outside, while 2, 3, 6,
     * 7 and 9 play once and set it back to 0 themselves. Any other value draws nothing while
     * bulletsLeft is positive.
     */
    public byte animState;
    /**
     * This flag is checked only after facingRight, so when both flags are true the right-facing
     * frames are drawn. When both are false, nothing is drawn for the player.
     */
    public boolean facingLeft;
    public boolean facingRight;
    /**
     * Step counters. Index 0 drives idle (and the left-facing animState 1 loop), 1 drives the
     * right-facing animState 1 loop, 2 is shared by sequences 2, 6, 7 and 9, and 9 drives sequence
     * 3, so the array needs at least ten entries. A counter is cleared only when its own sequence
     * ends, so switching animState mid-sequence resumes from wherever the shared counter stands.
     */
    public int[] sparkTimers;
    /**
     * Only its parity is read: the out-of-power frame is drawn when this value is even.
     */
    private int frameTick;
    /**
     * Static, so every GameScreen shares one player position; every sprite offset in drawCharacter
     * is added to this pair.
     */
    public static int playerX;
    public static int playerY;
    /**
     * Only the lowest bit is read here. While bulletsLeft is positive, an odd value skips drawing
     * the player entirely, and an even value draws one frame and advances one step.
     */
    public static int countdown;
    /**
     * A value of zero or below switches drawCharacter to the blinking frame and stops every step
     * counter from advancing.
     */
    public static int bulletsLeft;

    /**
     * Draws the player's current animation frame. Frames facing left are drawn mirrored;
     * a finished animation puts animState back to 0.
     */
    private void drawCharacter(Graphics g) {
        // The power check comes first, so with no power no sequence advances or finishes, and
        // animState keeps its value until bulletsLeft is positive again.
        if (bulletsLeft > 0) {
            // animations advance on every other countdown tick only
            if ((countdown & 1) == 0) {
                // Right-facing frames use g.drawImage with anchor 0 at offsets from playerX; the
                // left-facing branch below passes its own offsets to drawMirrored.
                if (facingRight) {
                    if (animState == 0) {
                        // Counter trace: 1 draws sprite 6, 2 and 3 draw sprite 16, and 4 resets
                        // the counter to 0 while drawing sprite 6, so the loop shows 6, 16, 16, 6
                        // and repeats every four drawn frames.
                        sparkTimers[0] += 1;
                        if (sparkTimers[0] < 2) {
                            // playerX + 6 - 8 places the idle frame 2 pixels left of playerX,
                            // whereas sequence 2 draws the same sprite at playerX + 6.
                            g.drawImage(spriteImages[6], playerX + 6 - 8, playerY + 23, 0);
                        } else if (sparkTimers[0] < 4) {
                            g.drawImage(spriteImages[16], playerX + 6 - 8, playerY + 22, 0);
                        } else {
                            // The reset happens inside a branch that still draws, so step 4 shows
                            // a frame and the next call starts again at 1.
                            sparkTimers[0] = 0;
                            g.drawImage(spriteImages[6], playerX + 6 - 8, playerY + 23, 0);
                        }
                    } else if (animState == 1) {
                        // Steps 1 to 6 show sprites 0 to 5, and at step 7 sprite 5 is held once
                        // more and the counter resets, giving a seven-frame loop that stays in
                        // animState 1.
                        sparkTimers[1] += 1;
                        if (sparkTimers[1] < 2) {
                            g.drawImage(spriteImages[0], playerX, playerY + 27, 0);
                        } else if (sparkTimers[1] < 3) {
                            g.drawImage(spriteImages[1], playerX, playerY + 27, 0);
                        } else if (sparkTimers[1] < 4) {
                            g.drawImage(spriteImages[2], playerX, playerY + 27, 0);
                        } else if (sparkTimers[1] < 5) {
                            g.drawImage(spriteImages[3], playerX, playerY + 27, 0);
                        } else if (sparkTimers[1] < 6) {
                            g.drawImage(spriteImages[4], playerX, playerY + 27, 0);
                        } else if (sparkTimers[1] < 7) {
                            g.drawImage(spriteImages[5], playerX, playerY + 27, 0);
                        } else {
                            g.drawImage(spriteImages[5], playerX, playerY + 27, 0);
                            sparkTimers[1] = 0;
                        }
                    } else if (animState == 2) {
                        // One-shot sequence. Steps 1 to 5 show sprite 6, then 7, then 8 with 9, 8
                        // with 10, and 8 alone. Step 6 holds sprite 8 and returns to idle, so the
                        // action lasts six drawn frames.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            g.drawImage(spriteImages[6], playerX + 6, playerY + 23, 0);
                        } else if (sparkTimers[2] < 3) {
                            g.drawImage(spriteImages[7], playerX, playerY + 21, 0);
                        } else if (sparkTimers[2] < 4) {
                            g.drawImage(spriteImages[8], playerX + 23, playerY + 25, 0);
                            g.drawImage(spriteImages[9], playerX + 27, playerY + 10, 0);
                        } else if (sparkTimers[2] < 5) {
                            g.drawImage(spriteImages[8], playerX + 23, playerY + 25, 0);
                            g.drawImage(spriteImages[10], playerX + 57, playerY + 12, 0);
                        } else if (sparkTimers[2] < 6) {
                            g.drawImage(spriteImages[8], playerX + 23, playerY + 25, 0);
                        } else {
                            g.drawImage(spriteImages[8], playerX + 23, playerY + 25, 0);
                            sparkTimers[2] = 0;
                            // Clearing animState is what ends the action; the counter reset alone
                            // would just restart sequence 2 from step 1 on the next drawn frame.
                            animState = 0;
                        }
                    } else if (animState == 6) {
                        // Uses the same counter as sequences 2, 7 and 9. Steps 1 to 9 draw their
                        // frames, and step 10 holds sprite 20 and returns to idle, ten drawn
                        // frames in all. Steps 6 to 10 reuse sprites 17 to 21, which sequence 9
                        // also draws.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            g.drawImage(spriteImages[11], playerX + 21, playerY + 12, 0);
                        } else if (sparkTimers[2] < 3) {
                            g.drawImage(spriteImages[12], playerX + 26, playerY + 15, 0);
                        } else if (sparkTimers[2] < 4) {
                            g.drawImage(spriteImages[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(spriteImages[14], playerX + 11, playerY + 16, 0);
                        } else if (sparkTimers[2] < 5) {
                            g.drawImage(spriteImages[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(spriteImages[15], playerX + 14, playerY + 40, 0);
                        } else if (sparkTimers[2] < 6) {
                            g.drawImage(spriteImages[13], playerX + 8, playerY + 29, 0);
                        } else if (sparkTimers[2] < 7) {
                            g.drawImage(spriteImages[17], playerX + 7, playerY + 23, 0);
                        } else if (sparkTimers[2] < 8) {
                            g.drawImage(spriteImages[18], playerX + 23, playerY + 24, 0);
                        } else if (sparkTimers[2] < 9) {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(spriteImages[19], playerX + 18, playerY + 15, 0);
                        } else if (sparkTimers[2] < 10) {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(spriteImages[21], playerX + 18, playerY + 15, 0);
                        } else {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            sparkTimers[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 9) {
                        // Sequence 9 lasts five drawn frames: steps 1 to 4 draw, and step 5 holds
                        // sprite 20 and returns to idle.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            g.drawImage(spriteImages[17], playerX + 7, playerY + 23, 0);
                        } else if (sparkTimers[2] < 3) {
                            g.drawImage(spriteImages[18], playerX + 23, playerY + 24, 0);
                            g.drawImage(spriteImages[19], playerX + 18, playerY + 12, 0);
                        } else if (sparkTimers[2] < 4) {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(spriteImages[21], playerX + 18, playerY + 12, 0);
                            // This call sits in the step-3 branch, which the counter passes only
                            // once per run, so each run spawns exactly one kind-2 shot from
                            // playerX + 59, playerY + 20, passing 6 where the left-facing call
                            // passes -6.
                            spawnPlayerShot(2, 6, 0, playerX + 59, playerY + 20);
                        } else if (sparkTimers[2] < 5) {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                        } else {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            sparkTimers[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 7) {
                        // The longest sequence, at 25 steps. Steps 1 to 5 repeat the frames of
                        // sequence 2, steps 6 to 15 repeat those of sequence 6, steps 16 to 24 add
                        // sprites 22 to 31 with enemy and item overlays, and step 25 fires the
                        // volley.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            // Unlike sequence 2, these first five steps draw sprites 6, 7 and 8 at
                            // playerX, playerY with no offset.
                            g.drawImage(spriteImages[6], playerX, playerY, 0);
                        } else if (sparkTimers[2] < 3) {
                            g.drawImage(spriteImages[7], playerX, playerY, 0);
                        } else if (sparkTimers[2] < 4) {
                            g.drawImage(spriteImages[8], playerX, playerY, 0);
                            g.drawImage(spriteImages[9], playerX + 27, playerY + 10, 0);
                        } else if (sparkTimers[2] < 5) {
                            g.drawImage(spriteImages[8], playerX, playerY, 0);
                            g.drawImage(spriteImages[10], playerX + 57, playerY + 12, 0);
                        } else if (sparkTimers[2] < 6) {
                            g.drawImage(spriteImages[8], playerX, playerY, 0);
                        } else if (sparkTimers[2] < 7) {
                            g.drawImage(spriteImages[11], playerX + 21, playerY + 12, 0);
                        } else if (sparkTimers[2] < 8) {
                            g.drawImage(spriteImages[12], playerX + 26, playerY + 15, 0);
                        } else if (sparkTimers[2] < 9) {
                            g.drawImage(spriteImages[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(spriteImages[14], playerX + 11, playerY + 16, 0);
                        } else if (sparkTimers[2] < 10) {
                            g.drawImage(spriteImages[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(spriteImages[15], playerX + 14, playerY + 40, 0);
                        } else if (sparkTimers[2] < 11) {
                            g.drawImage(spriteImages[13], playerX + 8, playerY + 29, 0);
                        } else if (sparkTimers[2] < 12) {
                            g.drawImage(spriteImages[17], playerX + 7, playerY + 23, 0);
                        } else if (sparkTimers[2] < 13) {
                            g.drawImage(spriteImages[18], playerX + 23, playerY + 24, 0);
                        } else if (sparkTimers[2] < 14) {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(spriteImages[19], playerX + 18, playerY + 15, 0);
                        } else if (sparkTimers[2] < 15) {
                            g.drawImage(spriteImages[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(spriteImages[21], playerX + 18, playerY + 15, 0);
                        } else if (sparkTimers[2] < 16) {
                            // From step 21 on, sprite 30 is held at playerY - 2, and the final
                            // step draws it again, so the last pose stays on screen through the
                            // volley.
                            g.drawImage(spriteImages[22], playerX + 26, playerY + 11, 0);
                        } else if (sparkTimers[2] < 17) {
                            g.drawImage(spriteImages[23], playerX + 3, playerY + 28, 0);
                            g.drawImage(spriteImages[24], playerX + 1, playerY + 31, 0);
                        } else if (sparkTimers[2] < 18) {
                            g.drawImage(spriteImages[25], playerX + 24, playerY + 25, 0);
                            g.drawImage(spriteImages[26], playerX + 17, playerY + 45, 0);
                            g.drawImage(spriteImages[27], playerX + 49, playerY + 27, 0);
                        } else if (sparkTimers[2] < 19) {
                            g.drawImage(spriteImages[25], playerX + 24, playerY + 25, 0);
                            g.drawImage(spriteImages[26], playerX + 17, playerY + 45, 0);
                            g.drawImage(spriteImages[28], playerX + 56, playerY + 41, 0);
                        } else if (sparkTimers[2] < 20) {
                            g.drawImage(spriteImages[25], playerX + 24, playerY + 25, 0);
                            g.drawImage(spriteImages[29], playerX + 34, playerY + 18, 0);
                        } else if (sparkTimers[2] < 21) {
                            g.drawImage(spriteImages[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(spriteImages[27], playerX + 49, playerY + 27, 0);
                        } else if (sparkTimers[2] < 22) {
                            g.drawImage(spriteImages[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(spriteImages[31], playerX + 34, playerY + 3, 0);
                            // Across steps 21 to 23, the enemy overlay moves up and left from (60,
                            // 37) to (51, 28) to (45, 22) relative to the player. The item overlay
                            // moves right by 10 each step, from 49 to 59 to 69, and stays at 69
                            // for step 24.
                            g.drawImage(enemyImages[0], playerX + 60, playerY + 37, 0);
                            g.drawImage(itemImages[0], playerX + 49, playerY + 37, 0);
                        } else if (sparkTimers[2] < 23) {
                            g.drawImage(spriteImages[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(spriteImages[31], playerX + 34, playerY + 3, 0);
                            g.drawImage(enemyImages[1], playerX + 60 - 9, playerY + 37 - 9, 0);
                            g.drawImage(itemImages[1], playerX + 59, playerY + 37, 0);
                        } else if (sparkTimers[2] < 24) {
                            g.drawImage(spriteImages[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(spriteImages[31], playerX + 34, playerY + 3, 0);
                            g.drawImage(enemyImages[2], playerX + 60 - 9 - 6, playerY + 37 - 9 - 6, 0);
                            g.drawImage(itemImages[2], playerX + 69, playerY + 37, 0);
                        } else if (sparkTimers[2] < 25) {
                            g.drawImage(spriteImages[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(itemImages[3], playerX + 69, playerY + 37, 0);
                        } else {
                            // a spread of five shots to the right
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY - 20);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY + 20);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY + 40);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY + 60);
                            // The five shots start 20 pixels apart, from playerY - 20 down to
                            // playerY + 60. Clearing the counter lets the next action that shares
                            // sparkTimers[2] start from step 1.
                            sparkTimers[2] = 0;
                            g.drawImage(spriteImages[30], playerX + 24, playerY - 2, 0);
                            animState = 0;
                        }
                    } else if (animState == 3) {
                        // Sequence 3 counts on sparkTimers[9], so it leaves the other counters
                        // untouched. Steps 1 to 3 draw sprite 32 with buttonImages[0], and step 3
                        // also moves the player and returns to idle, so the action lasts three
                        // drawn frames.
                        sparkTimers[9] += 1;
                        if (sparkTimers[9] < 2) {
                            g.drawImage(spriteImages[32], playerX + 9, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(buttonImages[0], playerX + 9, playerY + 30, 0);
                            } else {
                                g.drawImage(buttonImages[0], playerX + 9, playerY + 30, 0);
                            }
                        } else if (sparkTimers[9] < 3) {
                            g.drawImage(spriteImages[32], playerX + 9, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(buttonImages[0], playerX + 9, playerY + 30, 0);
                            } else {
                                g.drawImage(buttonImages[0], playerX + 9, playerY + 30, 0);
                            }
                        } else if (sparkTimers[9] < 4) {
                            g.drawImage(spriteImages[32], playerX + 9, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(buttonImages[0], playerX + 9, playerY + 30, 0);
                            } else {
                                g.drawImage(buttonImages[0], playerX + 9, playerY + 30, 0);
                            }
                            // The shift is -4 in both facing branches, so each run of sequence 3
                            // lowers playerX by 4 whichever way the player faces.
                            playerX -= 4;
                            animState = 0;
                            sparkTimers[9] = 0;
                        }
                    }
                } else if (facingLeft) {
                    // Most x positions in this branch start from playerX - (8 * 4), which is 32
                    // pixels left of the anchor, and add per-sprite offsets that differ from the
                    // right-facing ones.
                    if (animState == 0) {
                        sparkTimers[0] += 1;
                        if (sparkTimers[0] < 2) {
                            // playerX - 32 + 37 puts the idle frame at playerX + 5, which is 7
                            // pixels right of the right-facing idle frame at playerX - 2.
                            drawMirrored(g, spriteImages[6], playerX - (8 * 4) + 37, playerY + 23, 0);
                        } else if (sparkTimers[0] < 4) {
                            drawMirrored(g, spriteImages[16], playerX - (8 * 4) + 37, playerY + 22, 0);
                        } else {
                            sparkTimers[0] = 0;
                            drawMirrored(g, spriteImages[6], playerX - (8 * 4) + 37, playerY + 23, 0);
                        }
                    } else if (animState == 1) {
                        // This loop counts on sparkTimers[0], the idle counter, so leaving
                        // animState 1 for 0 carries the count into idle. There, any count of 4 or
                        // more takes the reset branch on the next step: a count of 5 becomes 6,
                        // and idle draws sprite 6 and resets to 0.
                        sparkTimers[0] += 1;
                        if (sparkTimers[0] < 2) {
                            drawMirrored(g, spriteImages[0], playerX, playerY + 27, 0);
                        } else if (sparkTimers[0] < 3) {
                            drawMirrored(g, spriteImages[1], playerX, playerY + 27, 0);
                        } else if (sparkTimers[0] < 4) {
                            drawMirrored(g, spriteImages[2], playerX, playerY + 27, 0);
                        } else if (sparkTimers[0] < 5) {
                            drawMirrored(g, spriteImages[3], playerX, playerY + 27, 0);
                        } else if (sparkTimers[0] < 6) {
                            drawMirrored(g, spriteImages[4], playerX, playerY + 27, 0);
                        } else if (sparkTimers[0] < 7) {
                            drawMirrored(g, spriteImages[5], playerX, playerY + 27, 0);
                        } else {
                            // At step 7 this branch draws sprite 0 before resetting, where the
                            // right-facing loop holds sprite 5.
                            drawMirrored(g, spriteImages[0], playerX, playerY + 27, 0);
                            sparkTimers[0] = 0;
                        }
                    } else if (animState == 2) {
                        // Same six-step timing and sprites as the right-facing sequence 2, with
                        // offsets measured from playerX - 32.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            drawMirrored(g, spriteImages[6], playerX - (8 * 4) + 37, playerY + 23, 0);
                        } else if (sparkTimers[2] < 3) {
                            drawMirrored(g, spriteImages[7], playerX - (8 * 4) + 37, playerY + 21, 0);
                        } else if (sparkTimers[2] < 4) {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                            drawMirrored(g, spriteImages[9], playerX - (8 * 4), playerY + 10, 0);
                        } else if (sparkTimers[2] < 5) {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                            drawMirrored(g, spriteImages[10], playerX - (8 * 4), playerY + 12, 0);
                        } else if (sparkTimers[2] < 6) {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                        } else {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                            sparkTimers[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 6) {
                        // Ten steps matching the right-facing sequence 6 step for step; only the x
                        // offsets differ.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            drawMirrored(g, spriteImages[11], playerX - (8 * 4) + 34, playerY + 12, 0);
                        } else if (sparkTimers[2] < 3) {
                            drawMirrored(g, spriteImages[12], playerX - (8 * 4) + 27, playerY + 15, 0);
                        } else if (sparkTimers[2] < 4) {
                            drawMirrored(g, spriteImages[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, spriteImages[14], playerX - (8 * 4), playerY + 16, 0);
                        } else if (sparkTimers[2] < 5) {
                            drawMirrored(g, spriteImages[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, spriteImages[15], playerX - (8 * 4), playerY + 40, 0);
                        } else if (sparkTimers[2] < 6) {
                            drawMirrored(g, spriteImages[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                        } else if (sparkTimers[2] < 7) {
                            drawMirrored(g, spriteImages[17], playerX - (8 * 4) + 36, playerY + 23, 0);
                        } else if (sparkTimers[2] < 8) {
                            drawMirrored(g, spriteImages[18], playerX - (8 * 4) + 35, playerY + 24, 0);
                        } else if (sparkTimers[2] < 9) {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, spriteImages[19], playerX - (8 * 4), playerY + 15, 0);
                        } else if (sparkTimers[2] < 10) {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, spriteImages[21], playerX - (8 * 4), playerY + 15, 0);
                        } else {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            sparkTimers[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 7) {
                        // Same 25-step timeline, sprites and overlays as the right-facing sequence
                        // 7, with x offsets measured from playerX - 32.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            drawMirrored(g, spriteImages[6], playerX - (8 * 4), playerY, 0);
                        } else if (sparkTimers[2] < 3) {
                            drawMirrored(g, spriteImages[7], playerX - (8 * 4), playerY, 0);
                        } else if (sparkTimers[2] < 4) {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4), playerY, 0);
                            drawMirrored(g, spriteImages[9], playerX - (8 * 4), playerY + 10, 0);
                        } else if (sparkTimers[2] < 5) {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4), playerY, 0);
                            drawMirrored(g, spriteImages[10], playerX - (8 * 4), playerY + 12, 0);
                        } else if (sparkTimers[2] < 6) {
                            drawMirrored(g, spriteImages[8], playerX - (8 * 4), playerY, 0);
                        } else if (sparkTimers[2] < 7) {
                            drawMirrored(g, spriteImages[11], playerX - (8 * 4) + 34, playerY + 12, 0);
                        } else if (sparkTimers[2] < 8) {
                            drawMirrored(g, spriteImages[12], playerX - (8 * 4) + 27, playerY + 15, 0);
                        } else if (sparkTimers[2] < 9) {
                            drawMirrored(g, spriteImages[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, spriteImages[14], playerX + 11 - (8 * 4), playerY + 16, 0);
                        } else if (sparkTimers[2] < 10) {
                            drawMirrored(g, spriteImages[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, spriteImages[15], playerX - (8 * 4), playerY + 40, 0);
                        } else if (sparkTimers[2] < 11) {
                            drawMirrored(g, spriteImages[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                        } else if (sparkTimers[2] < 12) {
                            drawMirrored(g, spriteImages[17], playerX - (8 * 4) + 36, playerY + 23, 0);
                        } else if (sparkTimers[2] < 13) {
                            drawMirrored(g, spriteImages[18], playerX - (8 * 4) + 35, playerY + 24, 0);
                        } else if (sparkTimers[2] < 14) {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, spriteImages[19], playerX - (8 * 4) - 10, playerY + 15, 0);
                        } else if (sparkTimers[2] < 15) {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, spriteImages[21], playerX - (8 * 4), playerY + 15, 0);
                        } else if (sparkTimers[2] < 16) {
                            drawMirrored(g, spriteImages[22], playerX - (8 * 4) + 38, playerY + 11, 0);
                        } else if (sparkTimers[2] < 17) {
                            drawMirrored(g, spriteImages[23], playerX - (8 * 4) + 37, playerY + 28, 0);
                            drawMirrored(g, spriteImages[24], playerX - (8 * 4) + 70, playerY + 31, 0);
                        } else if (sparkTimers[2] < 18) {
                            drawMirrored(g, spriteImages[25], playerX - (8 * 4) + 24, playerY + 25, 0);
                            drawMirrored(g, spriteImages[26], playerX - (8 * 4) + 17, playerY + 45, 0);
                            drawMirrored(g, spriteImages[27], playerX - (8 * 4) + 12, playerY + 27, 0);
                        } else if (sparkTimers[2] < 19) {
                            drawMirrored(g, spriteImages[25], playerX - (8 * 4) + 24, playerY + 25, 0);
                            drawMirrored(g, spriteImages[26], playerX - (8 * 4) + 17, playerY + 45, 0);
                            drawMirrored(g, spriteImages[28], playerX - (8 * 4) + 11, playerY + 41, 0);
                        } else if (sparkTimers[2] < 20) {
                            drawMirrored(g, spriteImages[25], playerX - (8 * 4) + 24, playerY + 25, 0);
                            drawMirrored(g, spriteImages[29], playerX - (8 * 4), playerY + 18, 0);
                        } else if (sparkTimers[2] < 21) {
                            drawMirrored(g, spriteImages[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, spriteImages[27], playerX - (8 * 4) + 19, playerY + 27, 0);
                        } else if (sparkTimers[2] < 22) {
                            drawMirrored(g, spriteImages[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, spriteImages[31], playerX - (8 * 4) + 15, playerY + 3, 0);
                            // Here the enemy overlay moves from playerX - 17 to playerX - 26 to
                            // playerX - 32. The item overlay steps 10 pixels left each step: -32,
                            // -42, -52, then -62 at step 24.
                            drawMirrored(g, enemyImages[0], playerX - (8 * 4) + 15, playerY + 37, 0);
                            drawMirrored(g, itemImages[0], playerX - (8 * 4), playerY + 37, 0);
                        } else if (sparkTimers[2] < 23) {
                            drawMirrored(g, spriteImages[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, spriteImages[31], playerX - (8 * 4) + 15, playerY + 3, 0);
                            drawMirrored(g, enemyImages[1], playerX - (8 * 4) - 9 + 15, playerY + 37 - 9, 0);
                            drawMirrored(g, itemImages[1], playerX - (8 * 4) - 10, playerY + 37, 0);
                        } else if (sparkTimers[2] < 24) {
                            drawMirrored(g, spriteImages[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, spriteImages[31], playerX - (8 * 4) + 15, playerY + 3, 0);
                            drawMirrored(g, enemyImages[2], playerX - (8 * 4), playerY + 37 - 9 - 6, 0);
                            drawMirrored(g, itemImages[2], playerX - (8 * 4) - 20, playerY + 37, 0);
                        } else if (sparkTimers[2] < 25) {
                            drawMirrored(g, spriteImages[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, itemImages[3], playerX - (8 * 4) - 30, playerY + 37, 0);
                        } else {
                            // The left-facing volley spawns kind-1 shots with -6 in place of 6,
                            // from playerX - 39 at the same five heights as the right-facing
                            // volley.
                            sparkTimers[2] = 0;
                            // a spread of five shots to the left
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY - 20);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY + 20);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY + 40);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY + 60);
                            drawMirrored(g, spriteImages[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            animState = 0;
                        }
                    } else if (animState == 9) {
                        // Five steps as in the right-facing sequence 9, with step 5 holding sprite
                        // 20 mirrored and returning to idle.
                        sparkTimers[2] += 1;
                        if (sparkTimers[2] < 2) {
                            drawMirrored(g, spriteImages[17], playerX - (8 * 4) + 36, playerY + 23, 0);
                        } else if (sparkTimers[2] < 3) {
                            drawMirrored(g, spriteImages[18], playerX - (8 * 4) + 35, playerY + 24, 0);
                            drawMirrored(g, spriteImages[19], playerX - (8 * 4) + 6, playerY + 12, 0);
                        } else if (sparkTimers[2] < 4) {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, spriteImages[21], playerX - (8 * 4) + 10, playerY + 12, 0);
                            // Reached once per run, at step 3, so each run spawns exactly one
                            // kind-3 shot from playerX - 39, playerY + 20.
                            spawnPlayerShot(3, -6, 0, playerX - 39, playerY + 20);
                        } else if (sparkTimers[2] < 5) {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                        } else {
                            drawMirrored(g, spriteImages[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            sparkTimers[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 3) {
                        // This branch draws sprite 32 mirrored at playerX + 15 and steps through
                        // buttonImages 0, 1 and 2 across its three steps, drawn unmirrored at
                        // playerX + 10.
                        sparkTimers[9] += 1;
                        if (sparkTimers[9] < 2) {
                            drawMirrored(g, spriteImages[32], playerX + 15, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(buttonImages[0], playerX + 10, playerY + 30, 0);
                            } else {
                                g.drawImage(buttonImages[0], playerX + 10, playerY + 30, 0);
                            }
                        } else if (sparkTimers[9] < 3) {
                            drawMirrored(g, spriteImages[32], playerX + 15, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(buttonImages[1], playerX + 10, playerY + 30, 0);
                            } else {
                                g.drawImage(buttonImages[1], playerX + 10, playerY + 30, 0);
                            }
                        } else if (sparkTimers[9] < 4) {
                            drawMirrored(g, spriteImages[32], playerX + 15, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(buttonImages[2], playerX + 10, playerY + 30, 0);
                            } else {
                                g.drawImage(buttonImages[2], playerX + 10, playerY + 30, 0);
                            }
                            // Ends the sequence the same way as the right-facing branch: 4 pixels
                            // toward smaller x, back to idle, counter cleared.
                            playerX -= 4;
                            animState = 0;
                            sparkTimers[9] = 0;
                        }
                    }
                }
            }
        } else if (frameTick % 2 == 0) {
            // no power left: a single blinking frame
            if (facingRight) {
                // Sprite 33 sits 50 pixels below playerY, at playerX - 8 facing right and mirrored
                // at playerX facing left. With neither facing flag set, nothing appears.
                g.drawImage(spriteImages[33], playerX - 8, playerY + 50, 0);
            } else if (facingLeft) {
                drawMirrored(g, spriteImages[33], playerX, playerY + 50, 0);
            }
        }
    }
}
