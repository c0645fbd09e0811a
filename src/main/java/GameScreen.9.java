/*
 * Runs the enemies of a side-view action screen: ten fixed enemy slots live in parallel arrays
 * indexed by slot number, and updateEnemies moves each slot forward by one tick. A slot's
 * behaviour is picked first by enemyType and then by enemyPhase, and enemyTimer, enemyDir and
 * enemyAnim carry its state from one tick to the next. The player is read through the static
 * playerX and playerY and the attackLeft and attackRight flags. Enemies either follow the player's
 * height and react when their body box meets the player's attack box, or react to plain nearness.
 * A slot is freed by setting its type back to zero after a ten-tick death count.
 */
import engine.ui.BaseCanvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;

/**
 * Extends BaseCanvas and also implements Runnable and CommandListener. Every enemy array below is
 * indexed by the same slot number, 0 to 9, so all of them must stay in step for a slot to behave
 * consistently.
 */
public class GameScreen extends BaseCanvas implements Runnable, CommandListener {
    public boolean gameActive;
    public boolean[] optionFlags;
    public int gameValue;
    public int gameCounter;
    /**
     * Set to true by updateEnemies on any tick that starts with remainingEnemies at zero; nothing
     * in that method ever sets it back to false.
     */
    public boolean levelCleared;
    /**
     * Only read here, as the level-clear test; enemies are still moved on the tick it reads zero.
     */
    public int remainingEnemies;
    /**
     * When set, types 2, 3, 4 and 6 entering from the right test their body box against an attack
     * box that ends at playerX + 6 and reaches 40 pixels to its left, so it spans playerX - 34 to
     * playerX + 6.
     */
    public boolean attackLeft;
    /**
     * When set, the same branches test against an attack box from playerX + 42 to playerX + 82; if
     * both flags are set, the right-hand test is tried first and the left-hand one only when it
     * fails.
     */
    public boolean attackRight;
    /**
     * Per-slot animation code. This update writes 0 while an enemy stands, 1 while it walks and 2
     * while it overlaps or is near the player; it never writes 3 or 4, but while a slot holds
     * either value, types 1 to 6 skip all movement for that tick.
     */
    public int[] enemyAnim;
    /**
     * Per-slot behaviour stage: 0 is the walk in from the entry side, 1 the patrol-and-follow
     * loop, 2 the scripted pull-back of types 2 to 6; types 9 and 10 use 0 to 3 for the four legs
     * of their loop.
     */
    public int[] enemyPhase;
    /**
     * Half of it ends every phase-0 walk-in, and screenWidth - 40 is the right patrol limit for
     * most branches.
     */
    public int screenWidth;
    /**
     * Read only by types 9 and 10, less their image height, as the lowest y of their loop.
     */
    public int screenHeight;
    /**
     * Elements 8 and 9 must be loaded before a type 9 or type 10 enemy is updated, because their
     * height and a third of their width set that type's loop limits.
     */
    public Image[] enemyImages;
    /**
     * Static, so every GameScreen shares one value; boxes are built as fixed offsets from it, for
     * example the right attack box spans playerX + 42 to playerX + 82.
     */
    public static int playerX;
    /**
     * Also static; the alignment tests compare playerY + 60 with a line on the enemy, and the
     * follow code steers each type toward its own fixed offset from it.
     */
    public static int playerY;
    /**
     * Selects the behaviour branch. 0 marks a free slot that reaches the default case and does
     * nothing; types 7, 8 and anything above 10 also do nothing here.
     */
    public int[] enemyType;
    /**
     * A slot with a nonzero type and this flag false is counted down as dying instead of being
     * moved.
     */
    public boolean[] enemyAlive;
    /**
     * Left edge from which each type's body box offset is measured, for example enemyX + 30 for
     * types 2 and 3 facing left.
     */
    public int[] enemyX;
    /**
     * Top edge; each type adds its own offsets, for example 17 for the body top and 52 for the
     * alignment line of types 2 and 3.
     */
    public int[] enemyY;
    // Side an enemy entered from (0 = right, 1 = left); a tick counter for types 9 and 10
    public int[] enemySide;
    /**
     * Per-slot tick counter reused by every phase. Type 1 clears it on leaving phase 0, but types
     * 2 to 6 enter phase 2 with the count still at 8, 9 or 10, which shortens the first standing
     * part of the pull-back.
     */
    public int[] enemyTimer;
    /**
     * Counts ticks after the slot stopped being alive; on reaching 10 the slot's type is cleared
     * to 0.
     */
    public int[] enemyDeathTimer;
    /**
     * Patrol direction in phase 1: 0 steps left and 1 steps right; any other value leaves x
     * unchanged. It only changes when a patrol limit is reached, never on an overlap.
     */
    public int[] enemyDir;

    // Advances every enemy slot by one tick: movement, attacks and death timers
    private void updateEnemies() {
        // Checked before any slot moves, so the flag is raised on the first tick the count reads
        // zero, even while slots are still running their death count.
        if (remainingEnemies == 0) {
            levelCleared = true;
        }
        // Fixed count of ten slots; every per-slot array must hold at least ten elements or this
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 10; i++) {
            // Type 0 is excluded so free slots never run a death count; a free slot reaches the
            // switch below and hits the default case.
            if (enemyType[i] != 0 && !enemyAlive[i]) {
                enemyDeathTimer[i]++;
                // With the count starting from 0, the slot is freed on the tenth dying tick; until
                // then its type, position and frame stay as they were.
                if (enemyDeathTimer[i] >= 10) {
                    enemyType[i] = 0;
                }
            } else {
                // Inside this switch every side-0 path ends with continue, which jumps straight to
                // the next slot so the side-1 test below it is never reached; side-1 paths end
                // with break, which leaves only the inner switch and then the case.
                switch (enemyType[i]) {
                    case 1:
                        // Type 1 entering from the right: phase 0 walks left 2 pixels per tick to
                        // the middle, then stands and shows frame 2; phase 1 patrols and follows
                        // the player's height.
                        if (enemySide[i] == 0 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            // Only phases 0 and 1 exist for type 1; any other value does nothing
                            // for the tick.
                            switch (enemyPhase[i]) {
                                case 0:
                                    // Example with screenWidth 240 and enemyX 200: stepping 2 per
                                    // tick, x reaches 120 after 40 ticks and is no longer greater
                                    // than the half, so the wait below begins.
                                    if (enemyX[i] > screenWidth / 2) {
                                        enemyAnim[i] = 1;
                                        enemyX[i] -= 2;
                                        // continue ends this slot's tick, so the timer only starts
                                        // counting once the enemy is at or left of the middle.
                                        continue;
                                    }
                                    // From whatever value the slot carries in: ticks 1 to 29 show
                                    // frame 0, tick 30 switches to frame 2, ticks 31 to 49 change
                                    // nothing, and tick 50 clears the timer and starts phase 1.
                                    enemyTimer[i]++;
                                    if (enemyTimer[i] < 30) {
                                        enemyAnim[i] = 0;
                                        continue;
                                    }
                                    if (enemyTimer[i] == 30) {
                                        enemyAnim[i] = 2;
                                        continue;
                                    }
                                    if (enemyTimer[i] == 50) {
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    continue;
                                case 1:
                                    // Phase 1 is an 80-tick cycle: ticks 1 to 49 walk and follow,
                                    // tick 50 stands with frame 0, tick 65 shows frame 2, and tick
                                    // 80 starts the count again.
                                    enemyTimer[i]++;
                                    if (enemyTimer[i] < 50) {
                                        if (enemyDir[i] == 0) {
                                            enemyAnim[i] = 1;
                                            // The turn happens on the tick after x falls below 0,
                                            // so the enemy reaches -1 first; the right limit works
                                            // the same way, turning once x exceeds screenWidth -
                                            // 40.
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        } else if (enemyDir[i] == 1) {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                        // Steps one pixel per tick toward playerY + 24; once level
                                        // it steps down, so y then alternates between playerY + 24
                                        // and playerY + 25.
                                        if (enemyY[i] > playerY + 24) {
                                            enemyY[i]--;
                                            continue;
                                        }
                                        enemyY[i]++;
                                        continue;
                                    }
                                    // Ticks 51 to 64 and 66 to 79 hit none of these checks, so the
                                    // enemy stands still with the last frame it was given.
                                    if (enemyTimer[i] == 50) {
                                        enemyAnim[i] = 0;
                                        continue;
                                    }
                                    if (enemyTimer[i] == 65) {
                                        enemyAnim[i] = 2;
                                        continue;
                                    }
                                    // Resetting to 0 instead of changing phase means type 1 never
                                    // leaves phase 1 in this method; the next tick starts another
                                    // 49-tick walk.
                                    if (enemyTimer[i] == 80) {
                                        enemyTimer[i] = 0;
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                        // Mirror of the side-0 path for an enemy entering from the left; phase 1
                        // is the same cycle with the same limits.
                        if (enemySide[i] == 1 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    // Stops once x is no longer below half the width; for example
                                    // from x -40 with screenWidth 240 it takes 80 ticks to reach
                                    // 120.
                                    if (enemyX[i] < screenWidth / 2) {
                                        enemyAnim[i] = 1;
                                        enemyX[i] += 2;
                                        break;
                                    }
                                    enemyTimer[i]++;
                                    if (enemyTimer[i] < 30) {
                                        enemyAnim[i] = 0;
                                        break;
                                    }
                                    if (enemyTimer[i] == 30) {
                                        enemyAnim[i] = 2;
                                        break;
                                    }
                                    // As on the right-hand entry, phase 1 starts with the timer
                                    // cleared, so its first patrol tick reads 1.
                                    if (enemyTimer[i] == 50) {
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    break;
                                case 1:
                                    enemyTimer[i]++;
                                    if (enemyTimer[i] < 50) {
                                        if (enemyDir[i] == 0) {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        } else if (enemyDir[i] == 1) {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                        if (enemyY[i] > playerY + 24) {
                                            enemyY[i]--;
                                            break;
                                        }
                                        enemyY[i]++;
                                        break;
                                    }
                                    if (enemyTimer[i] == 50) {
                                        enemyAnim[i] = 0;
                                        break;
                                    }
                                    if (enemyTimer[i] == 65) {
                                        enemyAnim[i] = 2;
                                        break;
                                    }
                                    if (enemyTimer[i] == 80) {
                                        enemyTimer[i] = 0;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        // Types 2 and 3 share one branch. Entering from the right they rush left 4
                        // pixels per tick and switch to phase 1, with frame 0, on the tick they
                        // reach the middle.
                        if (enemySide[i] == 0 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] -= 4;
                                    // Uses <=, so with screenWidth 240 an enemy starting at 200
                                    // stops at 120 after 20 ticks, while one starting at 201 ends
                                    // at 117 after 21 ticks.
                                    if (enemyX[i] <= screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    continue;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Right-hand overlap test. The first term needs playerY +
                                        // 60 within 4 of enemyY + 52, i.e. enemyY from playerY + 4
                                        // to playerY + 12; the rest intersects the enemy body, x
                                        // from enemyX + 30 width 21 and y from enemyY + 17 height
                                        // 35, with the attack box, x from playerX + 42 width 40
                                        // and y from playerY + 25 height 19.
                                        if (attackRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 42 + 40
                                                && enemyX[i] + 30 + 21 > playerX + 42 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            // The count is not cleared when the overlap stops, so
                                            // counting from 0 the eighth overlapping tick in
                                            // total, not in a row, moves the enemy to phase 2.
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 6
                                                && enemyX[i] + 30 + 21 > playerX + 6 - 40 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 35 > playerY + 25 + 19) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            // No overlap: walk left 1 pixel per tick and turn once
                                            // the body edge enemyX + 30 is below 0, that is once
                                            // enemyX is below -30.
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] + 30 < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        // Facing right, the body box is measured from enemyX
                                        // itself instead of enemyX + 30, with the same width,
                                        // height and alignment band.
                                        if (attackRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
                                                && enemyX[i] < playerX + 42 + 40 && enemyX[i] + 21 > playerX + 42
                                                && enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
                                                && enemyX[i] < playerX + 6 && enemyX[i] + 21 > playerX + 6 - 40
                                                && enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            // Turns back once enemyX + 30 exceeds screenWidth -
                                            // 40, so the right limit for enemyX is screenWidth -
                                            // 70.
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] + 30 > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // Runs on every phase-1 tick, overlap or not: y steps one
                                    // pixel toward playerY + 8, the middle of the 4-to-12
                                    // alignment band, and once level alternates between playerY +
                                    // 8 and playerY + 9.
                                    if (enemyY[i] + 17 > playerY + 25) {
                                        enemyY[i]--;
                                        continue;
                                    }
                                    enemyY[i]++;
                                    continue;
                                case 2:
                                    // Pull-back after the eighth overlap. The timer enters at 8,
                                    // so the first tick reads 9: ticks 9 to 19 stand, 20 to 34
                                    // move 4 left per tick (60 pixels), 35 to 49 move 4 down (60
                                    // pixels), and tick 50 clears the timer and returns to phase
                                    // 1.
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 20) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 35) {
                                            enemyAnim[i] = 1;
                                            enemyX[i] -= 4;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyY[i] += 4;
                                            continue;
                                        }
                                        // Clearing the timer means the next phase 1 needs eight
                                        // fresh overlap ticks, and the vertical follow resumes
                                        // from wherever the pull-back left y.
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        continue;
                                    }
                                    // Facing right the same schedule moves 3 pixels per tick,
                                    // still leftward and then downward: 45 pixels each way over 15
                                    // ticks.
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 20) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 35) {
                                            enemyAnim[i] = 1;
                                            enemyX[i] -= 3;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyY[i] += 3;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                        // Types 2 and 3 entering from the left walk in at 2 pixels per tick,
                        // patrol at 3 pixels per tick and follow playerY itself at 2 pixels per
                        // tick.
                        if (enemySide[i] == 1 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] += 2;
                                    // Uses > where the right-hand entry uses <=, so x stops just
                                    // past the middle: from 0 with screenWidth 240 it ends at 122
                                    // after 61 ticks.
                                    if (enemyX[i] > screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    break;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Same overlap tests, thresholds and body offsets as the
                                        // side-0 branch: 30 facing left, 0 facing right.
                                        if (attackRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 42 + 40
                                                && enemyX[i] + 30 + 21 > playerX + 42 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 6
                                                && enemyX[i] + 30 + 21 > playerX + 6 - 40 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 35 > playerY + 25 + 19) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            // Limits use enemyX directly with a 3-pixel step, so x
                                            // can reach -3 before turning at the left, and
                                            // screenWidth - 37 before turning at the right.
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i] -= 3;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        if (attackRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
                                                && enemyX[i] < playerX + 42 + 40 && enemyX[i] + 21 > playerX + 42
                                                && enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
                                                && enemyX[i] < playerX + 6 && enemyX[i] + 21 > playerX + 6 - 40
                                                && enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i] += 3;
                                            }
                                        }
                                    }
                                    // Follows playerY at 2 pixels per tick; once close, y
                                    // alternates between playerY and playerY + 2 if the gap was
                                    // even, or between playerY - 1 and playerY + 1 if it was odd.
                                    if (enemyY[i] > playerY) {
                                        enemyY[i] -= 2;
                                        break;
                                    }
                                    enemyY[i] += 2;
                                    break;
                                case 2:
                                    // Slower pull-back. Entering at 8: ticks 9 to 29 stand, 30 to
                                    // 49 step one pixel left (20 pixels), 50 to 79 step one pixel
                                    // down (30 pixels), and tick 80 clears the timer and returns
                                    // to phase 1; both facings take the same steps.
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        break;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 4:
                        // Type 4 from the right walks in at 2 pixels per tick, then uses
                        // attack-flag tests with its own body box and the 30/50/80 pull-back
                        // instead of the 20/35/50 one of types 2 and 3.
                        if (enemySide[i] == 0 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] -= 2;
                                    if (enemyX[i] <= screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    continue;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Facing left the body box is 21 wide and 34 tall at
                                        // enemyX + 33, enemyY + 17; the alignment band is the
                                        // same, enemyY from playerY + 4 to playerY + 12.
                                        if (attackRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 33 < playerX + 42 + 40
                                                && enemyX[i] + 33 + 21 > playerX + 42 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 34 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            // Same eighth-overlap threshold as types 2 and 3, with
                                            // the count likewise kept across breaks in the
                                            // overlap.
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 33 < playerX + 6
                                                && enemyX[i] + 33 + 21 > playerX + 6 - 40 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 34 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            // Turns when the body edge enemyX + 33 drops below 6,
                                            // that is once enemyX is below -27.
                                            if (enemyX[i] + 33 < 6) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        // Facing right the body box moves to enemyX + 3, 30 pixels
                                        // left of where it sits while facing left.
                                        if (attackRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 3 < playerX + 42 + 40
                                                && enemyX[i] + 3 + 21 > playerX + 42 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 34 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 3 < playerX + 6
                                                && enemyX[i] + 3 + 21 > playerX + 6 - 40 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 34 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            // The right turn ignores the box offset and uses
                                            // enemyX against screenWidth - 40.
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // Same vertical follow as types 2 and 3: one pixel per tick
                                    // toward playerY + 8.
                                    if (enemyY[i] + 17 > playerY + 25) {
                                        enemyY[i]--;
                                        continue;
                                    }
                                    enemyY[i]++;
                                    continue;
                                case 2:
                                    // Pull-back entered with the timer at 8: ticks 9 to 29 stand,
                                    // 30 to 49 move 1 left, 50 to 79 move 1 down, and tick 80
                                    // clears the timer and returns to phase 1.
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        continue;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                        // Type 4 from the left does not read the attack flags: it reacts to plain
                        // nearness to the player and follows playerY itself.
                        if (enemySide[i] == 1 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] += 2;
                                    if (enemyX[i] > screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    break;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Facing left it reacts when x is within 19 pixels of
                                        // playerX either way and y within 4 of playerY; for
                                        // example enemyX 110 with playerX 100 gives 10, under 20.
                                        if (Math.abs(enemyX[i] - playerX) < 20 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            // Turn limits use enemyX directly: below 0 facing
                                            // left, above screenWidth - 40 facing right.
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        // Facing right the reference point is enemyX + 55 and the
                                        // window narrows to 9 pixels: with playerX 100, enemyX
                                        // from 36 to 54 qualifies.
                                        if (Math.abs(enemyX[i] + 55 - playerX) < 10 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // One pixel per tick toward playerY, alternating between
                                    // playerY and playerY + 1 once level, which keeps the 4-pixel
                                    // y window of the nearness test met.
                                    if (enemyY[i] > playerY) {
                                        enemyY[i]--;
                                        break;
                                    }
                                    enemyY[i]++;
                                    break;
                                case 2:
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        break;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 5:
                        // Type 5 shares type 4's walk-in and pull-back but uses nearness tests on
                        // both sides, with a ten-tick lead-in on some facings.
                        if (enemySide[i] == 0 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] -= 2;
                                    if (enemyX[i] <= screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    continue;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Right-hand entry facing left: the same 19-pixel window
                                        // as type 4, moving to phase 2 on the eighth counted tick.
                                        if (Math.abs(enemyX[i] - playerX) < 20 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        // Facing right the x window is wider, within 24 pixels of
                                        // enemyX + 55, and the phase change waits until the count
                                        // reaches 10.
                                        if (Math.abs(enemyX[i] + 55 - playerX) < 25 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] < 7) {
                                                enemyAnim[i] = 2;
                                            } else if (enemyTimer[i] < 10) {
                                                enemyAnim[i] = 2;
                                            } else {
                                                // The frame is not written on this tick, so frame 2
                                                // from the tick before stays until phase 2 writes
                                                // frame 0.
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // Same one-pixel follow of playerY as type 4 from the left.
                                    if (enemyY[i] > playerY) {
                                        enemyY[i]--;
                                        continue;
                                    }
                                    enemyY[i]++;
                                    continue;
                                case 2:
                                    // The timer enters at 8 or 10 depending on facing, so the
                                    // standing part lasts 21 or 19 ticks before the 20-pixel
                                    // leftward and 30-pixel downward moves.
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        continue;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                        // From the left both facings use the ten-tick lead-in; facing left keeps
                        // the 19-pixel window and facing right the narrower 9-pixel one of type 4.
                        if (enemySide[i] == 1 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] += 2;
                                    if (enemyX[i] > screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    break;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        if (Math.abs(enemyX[i] - playerX) < 20 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] < 7) {
                                                enemyAnim[i] = 2;
                                            } else if (enemyTimer[i] < 10) {
                                                enemyAnim[i] = 2;
                                            } else {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        if (Math.abs(enemyX[i] + 55 - playerX) < 10 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] < 7) {
                                                enemyAnim[i] = 2;
                                            } else if (enemyTimer[i] < 10) {
                                                enemyAnim[i] = 2;
                                            } else {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // Same one-pixel follow of playerY as the right-hand entry.
                                    if (enemyY[i] > playerY) {
                                        enemyY[i]--;
                                        break;
                                    }
                                    enemyY[i]++;
                                    break;
                                case 2:
                                    // Same schedule as the right-hand entry, here always entered
                                    // with the timer at 10, so the enemy stands for ticks 11 to
                                    // 29.
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        break;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 6:
                        // Type 6 is a larger enemy: from the right it uses attack-flag tests with
                        // larger offsets, from the left nearness tests with a ninth-tick phase
                        // change.
                        if (enemySide[i] == 0 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] -= 2;
                                    if (enemyX[i] <= screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    continue;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Alignment compares playerY + 60 with enemyY + 66, so
                                        // enemyY must lie from playerY - 10 to playerY - 2; the
                                        // body box is 25 wide at enemyX + 47 and 38 tall at enemyY
                                        // + 29.
                                        if (attackRight && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 47 < playerX + 42 + 40
                                                && enemyX[i] + 47 + 25 > playerX + 42 && enemyY[i] + 29 < playerY + 25 + 19
                                                && enemyY[i] + 29 + 38 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 47 < playerX + 6
                                                && enemyX[i] + 47 + 25 > playerX + 6 - 40 && enemyY[i] + 29 < playerY + 25 + 19
                                                && enemyY[i] + 29 + 38 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            // Patrol limits use enemyX directly here, unlike the
                                            // offset limits of types 2 to 4.
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        // Facing right the body box moves to enemyX + 32 and is 24
                                        // wide, with the same height and alignment band.
                                        if (attackRight && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 32 < playerX + 42 + 40
                                                && enemyX[i] + 32 + 24 > playerX + 42 && enemyY[i] + 29 < playerY + 25 + 19
                                                && enemyY[i] + 29 + 38 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (attackLeft && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 32 < playerX + 6
                                                && enemyX[i] + 32 + 24 > playerX + 6 - 40 && enemyY[i] + 29 < playerY + 25 + 19
                                                && enemyY[i] + 29 + 38 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // Steers enemyY toward playerY - 6, the middle of the
                                    // alignment band, alternating between playerY - 6 and playerY
                                    // - 5 once there.
                                    if (enemyY[i] + 6 > playerY) {
                                        enemyY[i]--;
                                        continue;
                                    }
                                    enemyY[i]++;
                                    continue;
                                case 2:
                                    // Same 30/50/80 pull-back as types 4 and 5, entered with the
                                    // timer at 8.
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        continue;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            continue;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            continue;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                        if (enemySide[i] == 1 && enemyAnim[i] != 4 && enemyAnim[i] != 3) {
                            switch (enemyPhase[i]) {
                                case 0:
                                    enemyAnim[i] = 1;
                                    enemyX[i] += 2;
                                    if (enemyX[i] > screenWidth / 2) {
                                        enemyPhase[i] = 1;
                                        enemyAnim[i] = 0;
                                    }
                                    break;
                                case 1:
                                    if (enemyDir[i] == 0) {
                                        // Same nearness windows as type 4 from the left, but the
                                        // phase change needs the count above 8, so the pull-back
                                        // enters at 9 and stands for ticks 10 to 29.
                                        if (Math.abs(enemyX[i] - playerX) < 20 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 8) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] < 0) {
                                                enemyDir[i] = 1;
                                            } else {
                                                enemyX[i]--;
                                            }
                                        }
                                    } else if (enemyDir[i] == 1) {
                                        if (Math.abs(enemyX[i] + 55 - playerX) < 10 && Math.abs(enemyY[i] - playerY) < 5) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 8) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else {
                                            enemyAnim[i] = 1;
                                            if (enemyX[i] > screenWidth - 40) {
                                                enemyDir[i] = 0;
                                            } else {
                                                enemyX[i]++;
                                            }
                                        }
                                    }
                                    // Follows playerY one pixel per tick, as the other
                                    // nearness-based branches do.
                                    if (enemyY[i] > playerY) {
                                        enemyY[i]--;
                                        break;
                                    }
                                    enemyY[i]++;
                                    break;
                                case 2:
                                    if (enemyDir[i] == 0) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                        break;
                                    }
                                    if (enemyDir[i] == 1) {
                                        enemyTimer[i]++;
                                        if (enemyTimer[i] < 30) {
                                            enemyAnim[i] = 0;
                                            break;
                                        }
                                        if (enemyTimer[i] < 50) {
                                            enemyAnim[i] = 1;
                                            enemyX[i]--;
                                            break;
                                        }
                                        if (enemyTimer[i] < 80) {
                                            enemyAnim[i] = 1;
                                            enemyY[i]++;
                                            break;
                                        }
                                        enemyTimer[i] = 0;
                                        enemyPhase[i] = 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    // Types 9 and 10 do not check enemyAnim, enemyDir or enemyTimer; they move
                    // every tick and use enemySide as their own tick counter.
                    case 9:
                        // Patrols a rectangle and fires every 10 ticks
                        switch (enemyPhase[i]) {
                            case 0:
                                // Leg 0: one pixel left per tick; it switches on the tick x
                                // reaches half the width.
                                enemyX[i]--;
                                if (enemyX[i] <= screenWidth / 2) {
                                    enemyPhase[i] = 1;
                                }
                                break;
                            case 1:
                                // Leg 1: up to y 100. Each leg only tests its own limit, so an
                                // enemy already at or above 100 here switches after a single step.
                                enemyY[i]--;
                                if (enemyY[i] <= 100) {
                                    enemyPhase[i] = 2;
                                }
                                break;
                            case 2:
                                enemyY[i]++;
                                // The lowest y is screenHeight less the image height, which keeps
                                // the whole image on screen; for example screenHeight 320 and a
                                // 60-pixel image turn at y 260.
                                if (enemyY[i] >= screenHeight - enemyImages[8].getHeight()) {
                                    enemyPhase[i] = 3;
                                }
                                break;
                            case 3:
                                enemyX[i]++;
                                // The right wall is screenWidth less a third of the image width,
                                // in integer division; for example a 90-pixel image on a 240-wide
                                // screen turns once x passes 210, and leg 0 then starts again at
                                // that height.
                                if (enemyX[i] > screenWidth - enemyImages[8].getWidth() / 3) {
                                    enemyPhase[i] = 0;
                                }
                                break;
                            default:
                                break;
                        }
                        // enemySide counts ticks here; counting from 0 the call happens on ticks
                        // 10, 20, 30 and so on, and for type 9 this method never resets the count.
                        enemySide[i]++;
                        if (enemySide[i] % 10 == 0) {
                            // Passes the enemy's x and a y 17 pixels below its top, together with
                            // the fixed arguments 0, -5 and 0.
                            spawnProjectile(0, enemyX[i], enemyY[i] + 17, -5, 0);
                        }
                        break;
                    case 10:
                        // Type 10 runs the same loop, measured with enemyImages[9], and makes no
                        // spawnProjectile call.
                        switch (enemyPhase[i]) {
                            case 0:
                                enemyX[i]--;
                                if (enemyX[i] <= screenWidth / 2) {
                                    enemyPhase[i] = 1;
                                }
                                break;
                            case 1:
                                enemyY[i]--;
                                if (enemyY[i] <= 100) {
                                    enemyPhase[i] = 2;
                                }
                                break;
                            case 2:
                                enemyY[i]++;
                                if (enemyY[i] >= screenHeight - enemyImages[9].getHeight()) {
                                    enemyPhase[i] = 3;
                                }
                                break;
                            case 3:
                                enemyX[i]++;
                                if (enemyX[i] > screenWidth - enemyImages[9].getWidth() / 3) {
                                    enemyPhase[i] = 0;
                                }
                                break;
                            default:
                                break;
                        }
                        // enemySide is a tick counter for type 10 as well; nothing else in this
                        // method reads it for this type.
                        enemySide[i]++;
                        // Ticks that leave the count below 1500 break here; on the tick it reaches
                        // 1500 the count is set back to 0.
                        if (enemySide[i] < 300 || enemySide[i] < 1500) {
                            break;
                        }
                        enemySide[i] = 0;
                        break;
                    // Types 0, 7, 8 and any value above 10 are left untouched.
                    default:
                        break;
                }
            }
        }
    }
}
