/*
 * Draws one actor per call from a set of parallel per-actor arrays. enemyType picks the sprite
 * set, chestY picks between a drawImage variant and a drawMirrored variant, and enemyState picks
 * the animation. Each animation state has its own per-actor tick counter (ladderX, ladderY,
 * objectJ or stepCounter), and the counter advances on every draw, so the drawing pass also drives
 * the animation clock and the return to state 0. Finishing a state-3 animation increments the
 * shared byte counters bonusTimer2 and, when animState is 2, comboTimer2. Actors whose enemyAlive2
 * flag is false show one still frame that blinks with blinkTimer, which this code reads but never
 * changes.
 */
import game.ui.BaseCanvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All state lives in public fields. drawActor needs the per-actor arrays (enemyType, enemyAlive2,
 * enemyX, enemyY, chestY, enemyState, the four tick counters and blinkTimer) to share one index
 * space. Each of them must be longer than any actor index passed in, or a draw throws
 * ArrayIndexOutOfBoundsException partway through a frame.
 */
public class GameScreen extends BaseCanvas implements Runnable, CommandListener {
    public boolean active;
    public boolean[] flags;
    public boolean playing;
    /**
     * Incremented only when a state-3 animation completes while animState equals 2. As a byte,
     * each ++ wraps from 127 to -128, so after 128 increments from zero the value turns negative.
     */
    public byte comboTimer2;
    /**
     * Incremented once for every completed state-3 animation, for every actor type and both chestY
     * variants, whatever animState holds. Being a byte, it wraps from 127 to -128 the same way as
     * comboTimer2.
     */
    public byte bonusTimer2;
    /**
     * Read only at the end of each state-3 animation: the value 2 lets comboTimer2 advance, and
     * any other value leaves it unchanged.
     */
    public byte animState;
    /**
     * Signed byte offsets added to enemyY on the ticks of the type-4 state-8 animation; entries 0
     * through 4 supply the five moving ticks. Java sign-extends a byte when adding it to an int,
     * so a negative entry draws that tick above enemyY.
     */
    public byte[] levelOrder;
    /**
     * Three overlay frames stacked on the body during state 3: index 0 on the first tick, 1 on the
     * second and 2 on the last. They are always drawn with drawImage, even in the chestY 1
     * branches that draw the body through drawMirrored. The array needs at least three entries.
     */
    public Image[] iconImages;
    /**
     * A single flag shared by every actor, not a per-actor array. It chooses which of two fixed
     * offsets each state-3 overlay uses, so changing it moves the overlay of every actor drawn
     * afterwards in the same frame.
     */
    public boolean facingRight;
    /**
     * Per-actor animation selector. State 0 draws a still frame, 1 loops by itself, 2 and 3 play
     * once and set this back to 0, and 8 is handled only for type 4. Any other value, or 8 on
     * another type, draws nothing for a living actor on that tick.
     */
    public int[] enemyState;
    /**
     * Tick counter for state 1. It is incremented before it is tested, so it runs 1 to 5 (1 to 4
     * for type 6) and is reset to 0 on the last tick, which makes the loop repeat for as long as
     * enemyState stays 1.
     */
    public int[] ladderX;
    /**
     * Tick counter for state 2. It is reset to 0 only together with enemyState on the final tick.
     * If something else changes enemyState mid-sequence, the counter keeps its value, and the next
     * state-2 run starts partway through.
     */
    public int[] ladderY;
    /**
     * Tick counter for state 3. It reaches 3 on the final tick, where it and enemyState return to
     * 0. Like the other counters, it keeps a partial count if the state is changed elsewhere
     * before that tick.
     */
    public int[] objectJ;
    /**
     * Tick counter used only by the type-4 state-8 animation. The sixth increment ends the
     * sequence and clears it.
     */
    public int[] stepCounter;
    /**
     * Right end point of the horizontal guide line drawn through type-6 actors.
     */
    public int screenWidth;
    /**
     * Bottom end point of the vertical guide line drawn through type-6 actors.
     */
    public int screenHeight;
    /**
     * Type-1 frames; indices 0 through 8 are read, so the array needs nine non-null images.
     * Graphics.drawImage throws NullPointerException for a null image.
     */
    public Image[] baseSprites;
    /**
     * Type-2 frames, indices 0 through 8. Index 6 is also drawn on the second state-2 tick for
     * types 3 and 4, so this array must be loaded even when no type-2 actor is on screen.
     */
    public Image[] armSprites;
    /**
     * Type-3 frames, indices 0 through 7. Index 6 is the state-3 body and index 7 is the blinking
     * still frame.
     */
    public Image[] barrelFrames;
    /**
     * Type-4 frames, indices 0 through 7. Index 7 serves both as the moving frame of state 8 and
     * as the blinking still frame, and index 5 is the state-2 frame that also ends state 8.
     */
    public Image[] bgLayer3Images;
    /**
     * Type-5 frames. Indices up to 0xd are read, including 0xc for the state-3 body and 0xd for
     * the blinking still, so at least fourteen entries are needed.
     */
    public Image[] bossImages;
    /**
     * Type-6 frames, indices 0 through 0xa (eleven entries). Index 0xa is the blinking still
     * frame.
     */
    public Image[] bossImagesB;
    /**
     * Sprite-set selector with cases 1 to 6. A value of 0 skips the actor entirely, and any other
     * value matches no case in either switch, so nothing is drawn and no counter moves.
     */
    public int[] enemyType;
    /**
     * Chooses between the animated switch (true) and the blinking still-frame switch (false). The
     * two switches never both run for one actor in one call.
     */
    public boolean[] enemyAlive2;
    /**
     * Reference x for every frame of the actor; each image is placed at a fixed pixel offset from
     * it, and type 6 also uses it as the crossing point of its guide lines.
     */
    public int[] enemyX;
    /**
     * Reference y, used the same way as enemyX, with the per-frame vertical offsets added to it.
     */
    public int[] enemyY;
    /**
     * Only its parity is read here. Java's % keeps the sign of the left operand, so -2 % 2 is 0
     * and the frame shows, while -1 % 2 is -1 and the frame is hidden, the same as for positive
     * odd values.
     */
    public int[] blinkTimer;
    /**
     * Chooses the drawing variant: 0 uses graphics.drawImage with one offset table, 1 uses
     * drawMirrored with a different table. Any other value draws nothing for a living actor and
     * also skips the counter increments, because they sit inside these branches.
     */
    public int[] chestY;

    // Draws one actor and advances its animation counters.
    private void drawActor(int actor, Graphics graphics) {
        // An empty slot (type 0) returns without drawing and without touching any counter, so its
        // stale counters carry over if the slot is reused.
        if (enemyType[actor] != 0) {
            // Living actors go through the full animation switch; the else branch further down
            // handles the blinking still frame.
            if (enemyAlive2[actor]) {
                // Each case repeats the same structure for its own sprite array: two chestY
                // variants, each with a handler per enemyState, and each handler with its own
                // pixel offsets.
                switch (enemyType[actor]) {
                    case 1:
                        // Type 1, drawImage variant, drawing from baseSprites.
                        if (chestY[actor] == 0) {
                            // In MIDP an anchor of 0 is treated as TOP|LEFT, so each offset places
                            // the image's top-left corner. For example, with enemyX 100 and enemyY
                            // 50, this still frame lands at (103, 56).
                            if (enemyState[actor] == 0) {
                                graphics.drawImage(baseSprites[0x4], enemyX[actor] + 0x3, enemyY[actor] + 0x6, 0);
                            } else if (enemyState[actor] == 1) {
                                // The counter is incremented before it is tested, so the first
                                // tick of state 1 sees 1 and shows frame 0.
                                ladderX[actor]++;
                                // Trace of one loop: ticks 1 to 4 show frames 0, 1, 2 and 3; tick
                                // 5 shows frame 0 again and resets the counter, so tick 1 of the
                                // next loop shows frame 0 once more. Frame 0 is therefore drawn on
                                // two consecutive ticks in every five-tick cycle.
                                if (ladderX[actor] < 2) {
                                    graphics.drawImage(baseSprites[0x0], enemyX[actor] + 0xb, enemyY[actor] + 0x7, 0);
                                } else if (ladderX[actor] < 3) {
                                    graphics.drawImage(baseSprites[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0x6, 0);
                                } else if (ladderX[actor] < 4) {
                                    graphics.drawImage(baseSprites[0x2], enemyX[actor] + 0xc, enemyY[actor] + 0x7, 0);
                                } else if (ladderX[actor] < 5) {
                                    graphics.drawImage(baseSprites[0x3], enemyX[actor] + 0xb, enemyY[actor] + 0x8, 0);
                                } else {
                                    graphics.drawImage(baseSprites[0x0], enemyX[actor] + 0xb, enemyY[actor] + 0x7, 0);
                                    // Only the counter resets here. enemyState stays 1, so this
                                    // loop runs until some other code changes the state.
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // State 2 is a three-tick sequence: frame 4, then frame 5 together
                                // with a spawnItem call, then frame 6 with a return to state 0.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(baseSprites[0x4], enemyX[actor] + 0x3, enemyY[actor] + 0x6, 0);
                                } else if (ladderY[actor] < 3) {
                                    graphics.drawImage(baseSprites[0x5], enemyX[actor] + 0x3, enemyY[actor] + 0x2, 0);
                                    // Runs exactly once per state-2 sequence, on tick 2. It passes
                                    // 0, enemyX, enemyY + 0x11 (17 below the actor's y), -0x9 and
                                    // 0; the chestY 1 branch passes 1 and +0x9 in the first and
                                    // fourth places instead.
                                    spawnItem(0, enemyX[actor], enemyY[actor] + 0x11, -0x9, 0);
                                } else {
                                    // Frame 6 is drawn at the unshifted actor position. After this
                                    // tick enemyState is 0, so the next draw shows the still
                                    // frame.
                                    graphics.drawImage(baseSprites[0x6], enemyX[actor], enemyY[actor], 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 also runs for three ticks. The body frame stays the
                                // same, and only the overlay changes, from iconImages[0] to [1] to
                                // [2].
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    graphics.drawImage(baseSprites[0x7], enemyX[actor] + 0xd, enemyY[actor] + 0x7, 0);
                                    // With facingRight true the overlay sits at (x+13, y);
                                    // otherwise it sits at (x+27, y+5). For enemyX 100 and enemyY
                                    // 50 that gives (113, 50) or (127, 55).
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(iconImages[0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    graphics.drawImage(baseSprites[0x7], enemyX[actor] + 0xd, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    // The last tick draws the final overlay, credits the
                                    // completion, and resets both the state and its counter, in
                                    // that order within one call.
                                    graphics.drawImage(baseSprites[0x7], enemyX[actor] + 0xd, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        // On the last tick the facingRight overlay shifts to
                                        // x+0x10 instead of x+0xd.
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x10, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // The counters are updated on the same draw that shows the
                                    // last overlay. Drawing the same actor twice in one frame
                                    // would therefore advance its animation and these counters
                                    // twice.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        } else if (chestY[actor] == 1) {
                            if (enemyState[actor] == 0) {
                                drawMirrored(graphics, baseSprites[0x4], enemyX[actor] + 0x2, enemyY[actor] + 0x6, 0);
                            } else if (enemyState[actor] == 1) {
                                // Same five-tick loop as the drawImage variant, frame order 0, 1,
                                // 2, 3, 0.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    drawMirrored(graphics, baseSprites[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                } else if (ladderX[actor] < 3) {
                                    drawMirrored(graphics, baseSprites[0x1], enemyX[actor] + 0x2, enemyY[actor] + 0x6, 0);
                                } else if (ladderX[actor] < 4) {
                                    drawMirrored(graphics, baseSprites[0x2], enemyX[actor] + 0x9, enemyY[actor] + 0x7, 0);
                                } else if (ladderX[actor] < 5) {
                                    // Frame 3 sits at x+0 here, compared with x+0xb in the
                                    // drawImage variant.
                                    drawMirrored(graphics, baseSprites[0x3], enemyX[actor], enemyY[actor] + 0x7, 0);
                                } else {
                                    drawMirrored(graphics, baseSprites[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    // The loop continues as long as the state remains 1.
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Three-tick sequence with a spawnItem call on tick 2, as in the
                                // drawImage variant.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, baseSprites[0x4], enemyX[actor] + 0x2, enemyY[actor] + 0x6, 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, baseSprites[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x2, 0);
                                    // Here the first argument is 1 and the fourth is +0x9, the
                                    // sign-flipped value of the -0x9 used in the chestY 0 branch.
                                    spawnItem(0x1, enemyX[actor], enemyY[actor] + 0x11, 0x9, 0);
                                } else {
                                    drawMirrored(graphics, baseSprites[0x6], enemyX[actor], enemyY[actor], 0);
                                    // The counter and state are cleared together, so the next draw
                                    // shows the drawMirrored still frame.
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // Three ticks of body frame 7 with the overlay advancing through
                                // iconImages[0] to [2].
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    drawMirrored(graphics, baseSprites[0x7], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        // The overlay uses plain drawImage here. Its facingRight
                                        // position (x+13, y) is the same as in the chestY 0
                                        // branch, and the other position moves to (x+7, y+5).
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    drawMirrored(graphics, baseSprites[0x7], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    // Final tick: last overlay, completion counters, then both the
                                    // state and its counter return to 0.
                                    drawMirrored(graphics, baseSprites[0x7], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x10, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Same completion rule as chestY 0: comboTimer2 moves only
                                    // when animState is 2, and bonusTimer2 moves every time.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    objectJ[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 2:
                        // Type 2, drawImage variant, drawing from armSprites.
                        if (chestY[actor] == 0) {
                            if (enemyState[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (114,
                                // 67).
                                graphics.drawImage(armSprites[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                            } else if (enemyState[actor] == 1) {
                                // Five-tick loop over frames 1, 2, 1, 3, then 1 again with a
                                // reset, so frame 1 shows on ticks 1, 3 and 5 and again on tick 1
                                // of the next loop. Frame 0 appears only in state 0.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    graphics.drawImage(armSprites[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 3) {
                                    graphics.drawImage(armSprites[0x2], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 4) {
                                    graphics.drawImage(armSprites[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 5) {
                                    graphics.drawImage(armSprites[0x3], enemyX[actor] + 0x11, enemyY[actor] + 0xf, 0);
                                } else {
                                    graphics.drawImage(armSprites[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Three-tick state-2 sequence with no spawnItem call: frame 4,
                                // then frames 5 and 6 drawn together, then the state-0 frame with
                                // a reset.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(armSprites[0x4], enemyX[actor] + 0x16, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    // Two images make up this tick. Frame 5 is drawn first, so
                                    // frame 6 overlaps it wherever the two cover the same pixels.
                                    graphics.drawImage(armSprites[0x5], enemyX[actor] + 0x7, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(armSprites[0x6], enemyX[actor], enemyY[actor] + 0x3, 0);
                                } else {
                                    // The last tick already shows the state-0 frame at its state-0
                                    // offsets, so there is no visual jump on the next draw.
                                    graphics.drawImage(armSprites[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 uses armSprites[7] as the body for all three ticks.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    graphics.drawImage(armSprites[0x7], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    // The overlay goes to (x+23, y+7) with facingRight, otherwise
                                    // to (x+27, y+5).
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    graphics.drawImage(armSprites[0x7], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    graphics.drawImage(armSprites[0x7], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion: comboTimer2 is gated on animState, bonusTimer2
                                    // always advances, and then the state returns to 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        } else if (chestY[actor] == 1) {
                            // Type 2, chestY 1 variant, with the body frames passed to
                            // drawMirrored.
                            if (enemyState[actor] == 0) {
                                drawMirrored(graphics, armSprites[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                            } else if (enemyState[actor] == 1) {
                                // Same frame order 1, 2, 1, 3, 1 as the drawImage variant, with x
                                // offsets 9, 8, 9, 7 and 9.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    drawMirrored(graphics, armSprites[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 3) {
                                    drawMirrored(graphics, armSprites[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 4) {
                                    drawMirrored(graphics, armSprites[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 5) {
                                    drawMirrored(graphics, armSprites[0x3], enemyX[actor] + 0x7, enemyY[actor] + 0xf, 0);
                                } else {
                                    drawMirrored(graphics, armSprites[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Three-tick state-2 sequence; the two-image tick places frame 5
                                // at x+0 and frame 6 at x+0xb.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, armSprites[0x4], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, armSprites[0x5], enemyX[actor], enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, armSprites[0x6], enemyX[actor] + 0xb, enemyY[actor] + 0x3, 0);
                                } else {
                                    // Returns to state 0 showing that state's drawMirrored frame
                                    // at (x+7, y+17).
                                    drawMirrored(graphics, armSprites[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws armSprites[7] through drawMirrored at x+6, with
                                // the overlay drawn unmirrored.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    drawMirrored(graphics, armSprites[0x7], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        // The facingRight overlay is at (x+10, y+7) here, compared
                                        // with (x+23, y+7) in the chestY 0 branch.
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    drawMirrored(graphics, armSprites[0x7], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, armSprites[0x7], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Same completion rule as every other state-3 handler.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    objectJ[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 3:
                        // Type 3, drawImage variant, from barrelFrames. The offsets match type 2
                        // exactly, and only the image array differs.
                        if (chestY[actor] == 0) {
                            if (enemyState[actor] == 0) {
                                // For enemyX 100 and enemyY 50 this still frame lands at (114,
                                // 67), the same spot as type 2.
                                graphics.drawImage(barrelFrames[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                            } else if (enemyState[actor] == 1) {
                                // Five-tick loop over barrelFrames 1, 2, 1, 3, then 1 with a
                                // reset.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    graphics.drawImage(barrelFrames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 3) {
                                    graphics.drawImage(barrelFrames[0x2], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 4) {
                                    graphics.drawImage(barrelFrames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 5) {
                                    graphics.drawImage(barrelFrames[0x3], enemyX[actor] + 0x11, enemyY[actor] + 0xf, 0);
                                } else {
                                    graphics.drawImage(barrelFrames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Three-tick state-2 sequence; the second tick draws
                                // barrelFrames[5] and then armSprites[6] on top of it.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(barrelFrames[0x4], enemyX[actor] + 0x16, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    graphics.drawImage(barrelFrames[0x5], enemyX[actor] + 0x7, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(armSprites[0x6], enemyX[actor], enemyY[actor] + 0x3, 0);
                                } else {
                                    // The last tick shows the state-0 frame and clears the counter
                                    // and state.
                                    graphics.drawImage(barrelFrames[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 uses barrelFrames[6] as its body; the overlay positions
                                // match type 2.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    graphics.drawImage(barrelFrames[0x6], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    graphics.drawImage(barrelFrames[0x6], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    graphics.drawImage(barrelFrames[0x6], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        } else if (chestY[actor] == 1) {
                            // Type 3, chestY 1 variant, with the same offsets as the type-2 chestY
                            // 1 variant.
                            if (enemyState[actor] == 0) {
                                drawMirrored(graphics, barrelFrames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                            } else if (enemyState[actor] == 1) {
                                // Loop frames 1, 2, 1, 3, 1 at x offsets 9, 8, 9, 7 and 9.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    drawMirrored(graphics, barrelFrames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 3) {
                                    drawMirrored(graphics, barrelFrames[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 4) {
                                    drawMirrored(graphics, barrelFrames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (ladderX[actor] < 5) {
                                    drawMirrored(graphics, barrelFrames[0x3], enemyX[actor] + 0x7, enemyY[actor] + 0xf, 0);
                                } else {
                                    drawMirrored(graphics, barrelFrames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Three-tick state-2 sequence; the second tick pairs
                                // barrelFrames[5] at x+0 with armSprites[6] at x+0xb, both through
                                // drawMirrored.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, barrelFrames[0x4], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, barrelFrames[0x5], enemyX[actor], enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, armSprites[0x6], enemyX[actor] + 0xb, enemyY[actor] + 0x3, 0);
                                } else {
                                    drawMirrored(graphics, barrelFrames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws barrelFrames[6] through drawMirrored at x+6.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    drawMirrored(graphics, barrelFrames[0x6], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    drawMirrored(graphics, barrelFrames[0x6], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, barrelFrames[0x6], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then back to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    objectJ[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 4:
                        // Type 4, drawImage variant, from bgLayer3Images. This is the only type
                        // with a handler for state 8.
                        if (chestY[actor] == 0) {
                            if (enemyState[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (121,
                                // 61).
                                graphics.drawImage(bgLayer3Images[0x0], enemyX[actor] + 0x15, enemyY[actor] + 0xb, 0);
                            } else if (enemyState[actor] == 1) {
                                // Five-tick loop that runs forward and back: frames 1, 2, 3, 2,
                                // then 1 with a reset, so frame 1 shows on ticks 5 and 1 back to
                                // back.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    graphics.drawImage(bgLayer3Images[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x9, 0);
                                } else if (ladderX[actor] < 3) {
                                    graphics.drawImage(bgLayer3Images[0x2], enemyX[actor] + 0x18, enemyY[actor] + 0x9, 0);
                                } else if (ladderX[actor] < 4) {
                                    graphics.drawImage(bgLayer3Images[0x3], enemyX[actor] + 0x19, enemyY[actor] + 0x9, 0);
                                } else if (ladderX[actor] < 5) {
                                    graphics.drawImage(bgLayer3Images[0x2], enemyX[actor] + 0x18, enemyY[actor] + 0x9, 0);
                                } else {
                                    graphics.drawImage(bgLayer3Images[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x9, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 8) {
                                // vertical offsets per step come from levelOrder
                                stepCounter[actor]++;
                                // Ticks 1 to 5 draw bgLayer3Images[7] at x+0x16, lifted or lowered
                                // by levelOrder[0] to [4] in turn. For example, if levelOrder[0]
                                // were -3 and enemyY were 50, tick 1 would draw at y 47.
                                if (stepCounter[actor] < 2) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x0], 0);
                                } else if (stepCounter[actor] < 3) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x1], 0);
                                } else if (stepCounter[actor] < 4) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x2], 0);
                                } else if (stepCounter[actor] < 5) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x3], 0);
                                } else if (stepCounter[actor] < 6) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x4], 0);
                                } else if (stepCounter[actor] < 6) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x5], 0);
                                } else if (stepCounter[actor] < 6) {
                                    graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x6], 0);
                                } else {
                                    // The sixth tick falls through to here. It draws frame 5 at
                                    // (x+8, y+19), clears stepCounter and returns to state 0,
                                    // ending the sequence without any external trigger.
                                    graphics.drawImage(bgLayer3Images[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    stepCounter[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Four-tick state-2 sequence: frame 4; then two ticks of frame 5
                                // with armSprites[6] at y+1; then frame 5 alone with a reset.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(bgLayer3Images[0x4], enemyX[actor] + 0x16, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    graphics.drawImage(bgLayer3Images[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(armSprites[0x6], enemyX[actor], enemyY[actor] + 0x1, 0);
                                } else if (ladderY[actor] < 4) {
                                    graphics.drawImage(bgLayer3Images[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(armSprites[0x6], enemyX[actor], enemyY[actor] + 0x1, 0);
                                } else {
                                    // The last tick keeps frame 5 rather than switching to the
                                    // state-0 frame, so the change back to the still pose shows on
                                    // the following draw.
                                    graphics.drawImage(bgLayer3Images[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws bgLayer3Images[6] at (x+32, y+2) for all three
                                // ticks while the overlay advances.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    graphics.drawImage(bgLayer3Images[0x6], enemyX[actor] + 0x20, enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    graphics.drawImage(bgLayer3Images[0x6], enemyX[actor] + 0x20, enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    graphics.drawImage(bgLayer3Images[0x6], enemyX[actor] + 0x20, enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        } else if (chestY[actor] == 1) {
                            // Type 4, chestY 1 variant, drawing the body through drawMirrored.
                            if (enemyState[actor] == 0) {
                                drawMirrored(graphics, bgLayer3Images[0x0], enemyX[actor] + 0x3, enemyY[actor] + 0xb, 0);
                            } else if (enemyState[actor] == 1) {
                                // Same forward-and-back order 1, 2, 3, 2, 1, at x offsets 6, 8, 3,
                                // 8 and 6.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    drawMirrored(graphics, bgLayer3Images[0x1], enemyX[actor] + 0x6, enemyY[actor] + 0x9, 0);
                                } else if (ladderX[actor] < 3) {
                                    drawMirrored(graphics, bgLayer3Images[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0x8, 0);
                                } else if (ladderX[actor] < 4) {
                                    drawMirrored(graphics, bgLayer3Images[0x3], enemyX[actor] + 0x3, enemyY[actor] + 0x9, 0);
                                } else if (ladderX[actor] < 5) {
                                    drawMirrored(graphics, bgLayer3Images[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0x8, 0);
                                } else {
                                    drawMirrored(graphics, bgLayer3Images[0x1], enemyX[actor] + 0x6, enemyY[actor] + 0x9, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 8) {
                                // Same six-tick sequence as the chestY 0 branch, with the moving
                                // frame drawn through drawMirrored at x+0x16 and the levelOrder
                                // offsets applied to y.
                                stepCounter[actor]++;
                                if (stepCounter[actor] < 2) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x0], 0);
                                } else if (stepCounter[actor] < 3) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x1], 0);
                                } else if (stepCounter[actor] < 4) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x2], 0);
                                } else if (stepCounter[actor] < 5) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x3], 0);
                                } else if (stepCounter[actor] < 6) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x4], 0);
                                } else if (stepCounter[actor] < 6) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x5], 0);
                                } else if (stepCounter[actor] < 6) {
                                    drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor] + 0x16, enemyY[actor] + levelOrder[0x6], 0);
                                } else {
                                    // The sixth tick ends state 8: frame 5 is drawn at (x+8,
                                    // y+19), and the counter and state return to 0.
                                    graphics.drawImage(bgLayer3Images[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    stepCounter[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Four ticks: frame 4, two ticks of frame 5 plus armSprites[6],
                                // then frame 5 alone with a reset.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, bgLayer3Images[0x4], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, bgLayer3Images[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, armSprites[0x6], enemyX[actor] + 0xa, enemyY[actor] + 0x1, 0);
                                } else if (ladderY[actor] < 4) {
                                    drawMirrored(graphics, bgLayer3Images[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, armSprites[0x6], enemyX[actor] + 0xa, enemyY[actor] + 0x1, 0);
                                } else {
                                    drawMirrored(graphics, bgLayer3Images[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws bgLayer3Images[6] through drawMirrored at x+0,
                                // with the overlay unmirrored.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    drawMirrored(graphics, bgLayer3Images[0x6], enemyX[actor], enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    drawMirrored(graphics, bgLayer3Images[0x6], enemyX[actor], enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, bgLayer3Images[0x6], enemyX[actor], enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then back to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    objectJ[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 5:
                        // Type 5, drawImage variant, from bossImages, with larger offsets than the
                        // other types.
                        if (chestY[actor] == 0) {
                            if (enemyState[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (143,
                                // 70).
                                graphics.drawImage(bossImages[0x0], enemyX[actor] + 0x2b, enemyY[actor] + 0x14, 0);
                            } else if (enemyState[actor] == 1) {
                                // Five-tick loop over frames 1, 2, 3, 2, then 1 with a reset.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    graphics.drawImage(bossImages[0x1], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                } else if (ladderX[actor] < 3) {
                                    graphics.drawImage(bossImages[0x2], enemyX[actor] + 0x21, enemyY[actor] + 0x10, 0);
                                } else if (ladderX[actor] < 4) {
                                    graphics.drawImage(bossImages[0x3], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                } else if (ladderX[actor] < 5) {
                                    graphics.drawImage(bossImages[0x2], enemyX[actor] + 0x21, enemyY[actor] + 0x12, 0);
                                } else {
                                    graphics.drawImage(bossImages[0x1], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Five-tick state-2 sequence: frame 4; then frame 5 with frame 6;
                                // then frame 5 with frame 7; then frame 5 alone; then the state-0
                                // frame with a reset.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(bossImages[0x4], enemyX[actor] + 0x2c, enemyY[actor] + 0x13, 0);
                                } else if (ladderY[actor] < 3) {
                                    graphics.drawImage(bossImages[0x5], enemyX[actor] + 0x29, enemyY[actor] + 0x3, 0);
                                    graphics.drawImage(bossImages[0x6], enemyX[actor] + 0x1c, enemyY[actor] + 0x3, 0);
                                } else if (ladderY[actor] < 4) {
                                    graphics.drawImage(bossImages[0x5], enemyX[actor] + 0x29, enemyY[actor] + 0x3, 0);
                                    graphics.drawImage(bossImages[0x7], enemyX[actor] + 0x1c, enemyY[actor] + 0x3, 0);
                                } else if (ladderY[actor] < 5) {
                                    graphics.drawImage(bossImages[0x5], enemyX[actor] + 0x29, enemyY[actor] + 0x3, 0);
                                } else {
                                    // The state-0 frame at (x+43, y+20) closes the sequence, so
                                    // the next draw continues from the same position.
                                    graphics.drawImage(bossImages[0x0], enemyX[actor] + 0x2b, enemyY[actor] + 0x14, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(bossImages[0x8], enemyX[actor] + 0x27, enemyY[actor] + 0xa, 0);
                                } else if (ladderY[actor] < 3) {
                                    graphics.drawImage(bossImages[0x9], enemyX[actor] + 0x2, enemyY[actor] + 0x20, 0);
                                    graphics.drawImage(bossImages[0xa], enemyX[actor] + 0x0, enemyY[actor], 0);
                                } else if (ladderY[actor] < 4) {
                                    graphics.drawImage(bossImages[0x9], enemyX[actor] + 0x2, enemyY[actor] + 0x20, 0);
                                    graphics.drawImage(bossImages[0xb], enemyX[actor] + 0x0, enemyY[actor] + 0xe, 0);
                                } else if (ladderY[actor] < 5) {
                                    graphics.drawImage(bossImages[0x9], enemyX[actor] + 0x2, enemyY[actor] + 0x20, 0);
                                } else {
                                    graphics.drawImage(bossImages[0x0], enemyX[actor] + 0x2b, enemyY[actor] + 0x14, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws bossImages[0xc] at (x+35, y+11). Its overlay sits
                                // at (x+28, y+10) with facingRight, otherwise at (x+37, y+9).
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    graphics.drawImage(bossImages[0xc], enemyX[actor] + 0x23, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    graphics.drawImage(bossImages[0xc], enemyX[actor] + 0x23, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else {
                                    graphics.drawImage(bossImages[0xc], enemyX[actor] + 0x23, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        } else if (chestY[actor] == 1) {
                            // Type 5, chestY 1 variant, with drawMirrored offsets such as (x+20,
                            // y+20) for the still frame.
                            if (enemyState[actor] == 0) {
                                drawMirrored(graphics, bossImages[0x0], enemyX[actor] + 0x14, enemyY[actor] + 0x14, 0);
                            } else if (enemyState[actor] == 1) {
                                // Forward-and-back loop 1, 2, 3, 2, 1 at x offsets 0x1a, 0x1e,
                                // 0x19, 0x1e and 0x1a.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0x1], enemyX[actor] + 0x1a, enemyY[actor] + 0x12, 0);
                                } else if (ladderX[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0x2], enemyX[actor] + 0x1e, enemyY[actor] + 0x10, 0);
                                } else if (ladderX[actor] < 4) {
                                    drawMirrored(graphics, bossImages[0x3], enemyX[actor] + 0x19, enemyY[actor] + 0x12, 0);
                                } else if (ladderX[actor] < 5) {
                                    drawMirrored(graphics, bossImages[0x2], enemyX[actor] + 0x1e, enemyY[actor] + 0x10, 0);
                                } else {
                                    drawMirrored(graphics, bossImages[0x1], enemyX[actor] + 0x1a, enemyY[actor] + 0x12, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Five-tick state-2 sequence matching the chestY 0 frame order,
                                // with its own drawMirrored offsets.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0x4], enemyX[actor] + 0x7, enemyY[actor] + 0x13, 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0x5], enemyX[actor] + 0x14, enemyY[actor] + 0x3, 0);
                                    drawMirrored(graphics, bossImages[0x6], enemyX[actor] + 0x0, enemyY[actor] + 0x3, 0);
                                } else if (ladderY[actor] < 4) {
                                    drawMirrored(graphics, bossImages[0x5], enemyX[actor] + 0x14, enemyY[actor] + 0x3, 0);
                                    drawMirrored(graphics, bossImages[0x7], enemyX[actor] + 0x1a, enemyY[actor] + 0x3, 0);
                                } else if (ladderY[actor] < 5) {
                                    drawMirrored(graphics, bossImages[0x5], enemyX[actor] + 0x14, enemyY[actor] + 0x3, 0);
                                } else {
                                    // Returns to state 0 showing that state's frame at (x+20,
                                    // y+20).
                                    drawMirrored(graphics, bossImages[0x0], enemyX[actor] + 0x14, enemyY[actor] + 0x14, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0x8], enemyX[actor] + 0xc, enemyY[actor] + 0xa, 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0x9], enemyX[actor] + 0x1f, enemyY[actor] + 0x20, 0);
                                    drawMirrored(graphics, bossImages[0xa], enemyX[actor] + 0x1f, enemyY[actor], 0);
                                } else if (ladderY[actor] < 4) {
                                    drawMirrored(graphics, bossImages[0x9], enemyX[actor] + 0x1f, enemyY[actor] + 0x20, 0);
                                    drawMirrored(graphics, bossImages[0xb], enemyX[actor] + 0x4f, enemyY[actor] + 0xe, 0);
                                } else if (ladderY[actor] < 5) {
                                    drawMirrored(graphics, bossImages[0x9], enemyX[actor] + 0x1f, enemyY[actor] + 0x20, 0);
                                } else {
                                    drawMirrored(graphics, bossImages[0x0], enemyX[actor] + 0x14, enemyY[actor] + 0x14, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws bossImages[0xc] through drawMirrored at (x+28,
                                // y+11); the unmirrored overlay sits at (x+10, y+7) or (x+7, y+5).
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0xc], enemyX[actor] + 0x1c, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0xc], enemyX[actor] + 0x1c, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, bossImages[0xc], enemyX[actor] + 0x1c, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    objectJ[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 6:
                        // Type 6, drawImage variant, from bossImagesB.
                        if (chestY[actor] == 0) {
                            if (enemyState[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (133,
                                // 69).
                                graphics.drawImage(bossImagesB[0x0], enemyX[actor] + 0x21, enemyY[actor] + 0x13, 0);
                            } else if (enemyState[actor] == 1) {
                                // Type 6 loops over four ticks instead of five, with frames 1, 2,
                                // 3, then 1 with a reset, so the counter never reaches 5.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    graphics.drawImage(bossImagesB[0x1], enemyX[actor] + 0x24, enemyY[actor] + 0x13, 0);
                                } else if (ladderX[actor] < 3) {
                                    graphics.drawImage(bossImagesB[0x2], enemyX[actor] + 0x23, enemyY[actor] + 0x13, 0);
                                } else if (ladderX[actor] < 4) {
                                    graphics.drawImage(bossImagesB[0x3], enemyX[actor] + 0x23, enemyY[actor] + 0x13, 0);
                                } else {
                                    // The reset tick draws frame 1 at (x+34, y+18), one pixel away
                                    // on each axis from the (x+36, y+19) used for frame 1 on tick
                                    // 1.
                                    graphics.drawImage(bossImagesB[0x1], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Four-tick state-2 sequence: frame 5; then frames 6 and 7; then
                                // frames 8 and 9; then frame 8 alone with a reset.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    graphics.drawImage(bossImagesB[0x5], enemyX[actor] + 0x20, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    graphics.drawImage(bossImagesB[0x6], enemyX[actor] + 0xf, enemyY[actor] + 0x8, 0);
                                    graphics.drawImage(bossImagesB[0x7], enemyX[actor] + 0x0, enemyY[actor] + 0xa, 0);
                                } else if (ladderY[actor] < 4) {
                                    graphics.drawImage(bossImagesB[0x8], enemyX[actor] + 0x23, enemyY[actor] + 0x9, 0);
                                    graphics.drawImage(bossImagesB[0x9], enemyX[actor] + 0x9, enemyY[actor], 0);
                                } else {
                                    // The sequence ends on frame 8, not on the state-0 frame, so
                                    // the change back to the still pose shows on the next draw.
                                    graphics.drawImage(bossImagesB[0x8], enemyX[actor] + 0x23, enemyY[actor] + 0x9, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws bossImagesB[4] at (x+35, y+7), with overlay
                                // positions matching type 5.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    graphics.drawImage(bossImagesB[0x4], enemyX[actor] + 0x23, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    graphics.drawImage(bossImagesB[0x4], enemyX[actor] + 0x23, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else {
                                    graphics.drawImage(bossImagesB[0x4], enemyX[actor] + 0x23, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        } else if (chestY[actor] == 1) {
                            // Type 6, chestY 1 variant; the still frame goes through drawMirrored
                            // at (x+19, y+19).
                            if (enemyState[actor] == 0) {
                                drawMirrored(graphics, bossImagesB[0x0], enemyX[actor] + 0x13, enemyY[actor] + 0x13, 0);
                            } else if (enemyState[actor] == 1) {
                                // Four-tick loop 1, 2, 3, 1, with every frame at the same (x+21,
                                // y+19) offset.
                                ladderX[actor]++;
                                if (ladderX[actor] < 2) {
                                    drawMirrored(graphics, bossImagesB[0x1], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                } else if (ladderX[actor] < 3) {
                                    drawMirrored(graphics, bossImagesB[0x2], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                } else if (ladderX[actor] < 4) {
                                    drawMirrored(graphics, bossImagesB[0x3], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                } else {
                                    drawMirrored(graphics, bossImagesB[0x1], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                    ladderX[actor] = 0;
                                }
                            } else if (enemyState[actor] == 2) {
                                // Four-tick state-2 sequence with the same frame order as the
                                // drawImage variant and drawMirrored offsets.
                                ladderY[actor]++;
                                if (ladderY[actor] < 2) {
                                    drawMirrored(graphics, bossImagesB[0x5], enemyX[actor] + 0x18, enemyY[actor], 0);
                                } else if (ladderY[actor] < 3) {
                                    drawMirrored(graphics, bossImagesB[0x6], enemyX[actor] + 0x1c, enemyY[actor] + 0x8, 0);
                                    drawMirrored(graphics, bossImagesB[0x7], enemyX[actor] + 0x8, enemyY[actor] + 0xa, 0);
                                } else if (ladderY[actor] < 4) {
                                    drawMirrored(graphics, bossImagesB[0x8], enemyX[actor] + 0x9, enemyY[actor] + 0x9, 0);
                                    drawMirrored(graphics, bossImagesB[0x9], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else {
                                    drawMirrored(graphics, bossImagesB[0x8], enemyX[actor] + 0x9, enemyY[actor] + 0x9, 0);
                                    ladderY[actor] = 0;
                                    enemyState[actor] = 0;
                                }
                            } else if (enemyState[actor] == 3) {
                                // State 3 draws bossImagesB[4] through drawMirrored at (x+0, y+7),
                                // with the overlay unmirrored.
                                objectJ[actor]++;
                                if (objectJ[actor] < 2) {
                                    drawMirrored(graphics, bossImagesB[0x4], enemyX[actor], enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (objectJ[actor] < 3) {
                                    drawMirrored(graphics, bossImagesB[0x4], enemyX[actor], enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, bossImagesB[0x4], enemyX[actor], enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(iconImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        comboTimer2++;
                                    }
                                    bonusTimer2++;
                                    enemyState[actor] = 0;
                                    objectJ[actor] = 0;
                                }
                            }
                        }
                        // cross lines through the actor's position
                        graphics.setColor(0x5EC41);
                        // The two horizontal segments meet at the actor and together span x 0 to
                        // screenWidth at enemyY; the two vertical ones span y 0 to screenHeight.
                        // They are drawn after the sprite, so they cross over it. They are drawn
                        // for every chestY and enemyState value, even when no sprite was drawn.
                        // The colour set above is not restored and stays in effect for whatever
                        // the caller draws next with this Graphics.
                        graphics.drawLine(0x0, enemyY[actor], enemyX[actor], enemyY[actor]);
                        graphics.drawLine(enemyX[actor], enemyY[actor], screenWidth, enemyY[actor]);
                        graphics.drawLine(enemyX[actor], 0x0, enemyX[actor], enemyY[actor]);
                        graphics.drawLine(enemyX[actor], enemyY[actor], enemyX[actor], screenHeight);
                        // Only type 6 reaches the guide lines; every other case breaks before
                        // drawing them.
                        break;
                }
            } else {
                // inactive actors are drawn only on even blink ticks
                switch (enemyType[actor]) {
                    case 1:
                        // Type 1 still frame: baseSprites[8] at (x, y+30), with the same offsets
                        // for both chestY values. No tick counter changes here.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (chestY[actor] == 0) {
                                graphics.drawImage(baseSprites[0x8], enemyX[actor] + 0x0, enemyY[actor] + 0x1e, 0);
                            } else if (chestY[actor] == 1) {
                                drawMirrored(graphics, baseSprites[0x8], enemyX[actor] + 0x0, enemyY[actor] + 0x1e, 0);
                            }
                        }
                        break;
                    case 2:
                        // Type 2 still frame: armSprites[8] at (x+10, y+40), shown on even
                        // blinkTimer values only.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (chestY[actor] == 0) {
                                graphics.drawImage(armSprites[0x8], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            } else if (chestY[actor] == 1) {
                                drawMirrored(graphics, armSprites[0x8], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            }
                        }
                        break;
                    case 3:
                        // Type 3 still frame: barrelFrames[7], at the same (x+10, y+40) offsets as
                        // type 2.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (chestY[actor] == 0) {
                                graphics.drawImage(barrelFrames[0x7], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            } else if (chestY[actor] == 1) {
                                drawMirrored(graphics, barrelFrames[0x7], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            }
                        }
                        break;
                    case 4:
                        // Type 4 still frame: bgLayer3Images[7]. The drawImage variant places it
                        // at x+20 and the drawMirrored variant at x+0, both at y+40.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (chestY[actor] == 0) {
                                graphics.drawImage(bgLayer3Images[0x7], enemyX[actor] + 0x14, enemyY[actor] + 0x28, 0);
                            } else if (chestY[actor] == 1) {
                                drawMirrored(graphics, bgLayer3Images[0x7], enemyX[actor], enemyY[actor] + 0x28, 0);
                            }
                        }
                        break;
                    case 5:
                        // Type 5 still frame: bossImages[0xd] at (x+20, y+50) in both variants.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (chestY[actor] == 0) {
                                graphics.drawImage(bossImages[0xd], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            } else if (chestY[actor] == 1) {
                                drawMirrored(graphics, bossImages[0xd], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            }
                        }
                        break;
                    case 6:
                        // Type 6 still frame: bossImagesB[0xa] at (x+20, y+50). Unlike the living
                        // branch, no guide lines are drawn for an actor that is not alive.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (chestY[actor] == 0) {
                                graphics.drawImage(bossImagesB[0xa], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            } else if (chestY[actor] == 1) {
                                drawMirrored(graphics, bossImagesB[0xa], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            }
                        }
                        break;
                }
            }
        }
    }

}
