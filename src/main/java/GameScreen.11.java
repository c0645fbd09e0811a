/*
 * Resolves combat between the player, up to 20 enemy slots and 30 bullet slots, and animates one
 * on-screen tip at a time. Each slot's data sits at the same index across parallel arrays. The
 * player's strike is tested against each enemy's box, and hits go to damageEnemy, which lowers
 * bombY and, once it goes negative, retires the slot and records where the enemy died. Enemies
 * whose bombRadius is 2 are tested the other way and call hurtPlayer, and live bullets touching
 * the player are removed. All state is shared fields, so the order in which these methods are
 * called decides which values each check sees.
 */
import game.core.BaseCanvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

/**
 * Holds all game state as public fields; playerX, playerY, countdown, bossDefeated and bulletsLeft
 * are static, so they are shared by every instance.
 */
public class GameScreen extends BaseCanvas implements Runnable, CommandListener {

    // 检测玩家攻击是否命中敌人
private void updateEnemyAttacks() {
        // Checks each of the 20 enemy slots against the player's current attack; the hit boxes
        // differ by enemyType and by chestY, and every hit goes through damageEnemy, which decides
        // whether the enemy survives.
        for(int i = 0; i < 20; i++) {
            // A slot is skipped when bombRadius is 4, which damageEnemy writes when an enemy dies,
            // or when enemyType is 0, an empty slot; the non-short-circuit | evaluates both plain
            // reads.
            boolean skip = false;
            skip = skip | this.bombRadius[i] == 4;
            skip = skip | this.enemyType[i] == 0;
            if(!skip && this.enemyAlive2[i]) {
                    // Types 1 to 6 share one pattern: animState 7 damages with no position test,
                    // while animState 2 or 6 needs the depth test, then horizontal overlap, then
                    // vertical overlap. A break inside these blocks leaves the switch, not the for
                    // loop, so the remaining facing and chestY checks for this enemy are skipped
                    // and the next slot is examined.
                    switch(this.enemyType[i]) {
                    case 1:
                            // hintVisible is raised after damageEnemy returns, so it is consumed
                            // by the next damageEnemy call, whichever enemy that is.
                            if(animState == 7) {
                                    damageEnemy(i);
                                    hintVisible = true;
                            }
                            // The depth test needs playerY + 60 and enemyY + 40 within 4 pixels:
                            // playerY 100 gives 160 and enemyY 118 gives 158, a difference of 2,
                            // so it passes; enemyY 125 gives 165, a difference of 5, and fails.
                            if(animState == 2 || animState == 6) {
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                // Facing right, the strike spans x from playerX + 42 to playerX +
                                // 82, and the type 1 box for chestY 0 spans enemyX + 17 to enemyX
                                // + 32. With playerX 100 and enemyX 150 these are 142..182 and
                                // 167..182; since 142 < 182 and 182 > 167, they overlap.
                                if(playerX + 42 < enemyX[i] + 17 + 15 && playerX + 42 + 40 > enemyX[i] + 17) {
                                    // Vertically the strike spans playerY + 25 to playerY + 44 and
                                    // the type 1 box spans enemyY + 12 to enemyY + 52; the
                                    // comparisons are strict, so boxes that only touch at an edge
                                    // do not count.
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        // bombRadius is set to 3 before the call, and damageEnemy
                                        // rewrites it to 3, or to 4 if the enemy dies.
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                // Facing left, the strike spans playerX - 34 to playerX + 6, the
                                // right-facing box mirrored across the sprite.
                                if(playerX + 6 - 40 < enemyX[i] + 17 + 15 && playerX + 6 > enemyX[i] + 17) {
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            // chestY 1 moves the type 1 box 10 pixels left, to enemyX + 7 through
                            // enemyX + 22, so each chestY value needs its own pair of facing
                            // checks.
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                if(playerX + 42 < enemyX[i] + 7 + 15 && playerX + 42 + 40 > enemyX[i] + 7) {
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 7 + 15 && playerX + 6 > enemyX[i] + 7) {
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        // The last check in each case has no break because the
                                        // case's own break follows straight after.
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 2:
                    case 3:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    hintVisible = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Types 2 and 3 share one box: depth reference enemyY + 52, 21 wide
                            // and 35 high from enemyY + 17, and x offset 30 for chestY 0 or 0 for
                            // chestY 1.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 30 + 21 && playerX + 42 + 40 > enemyX[i] + 30) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 30 + 21 && playerX + 6 > enemyX[i] + 30) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 21 && playerX + 42 + 40 > enemyX[i]) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 21 && playerX + 6 > enemyX[i]) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 4:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    hintVisible = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Type 4 keeps the depth reference of types 2 and 3 but uses x offsets
                            // 33 and 3, and its chestY 0 box is 34 high instead of 35.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 33 + 21 && playerX + 42 + 40 > enemyX[i] + 33) {
                                    if(playerY + 25 < enemyY[i] + 17 + 34 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 33 + 21 && playerX + 6 > enemyX[i] + 33) {
                                    if(playerY + 25 < enemyY[i] + 17 + 34 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 3 + 21 && playerX + 42 + 40 > enemyX[i] + 3) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 3 + 21 && playerX + 6 > enemyX[i] + 3) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 5:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    hintVisible = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Type 5 uses depth reference enemyY + 60, a box 24 wide and 40 high
                            // from enemyY + 20, and x offsets 45 or 23.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 42 < enemyX[i] + 45 + 24 && playerX + 42 + 40 > enemyX[i] + 45) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 45 + 24 && playerX + 6 > enemyX[i] + 45) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 42 < enemyX[i] + 23 + 24 && playerX + 42 + 40 > enemyX[i] + 23) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 23 + 24 && playerX + 6 > enemyX[i] + 23) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 6:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    hintVisible = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Type 6 uses depth reference enemyY + 66, a box 38 high from enemyY +
                            // 29, and x offset 47 with width 25 for chestY 0 or 32 with width 24
                            // for chestY 1; as the last case it needs no closing break.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 42 < enemyX[i] + 47 + 25 && playerX + 42 + 40 > enemyX[i] + 47) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 47 + 25 && playerX + 6 > enemyX[i] + 47) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 42 < enemyX[i] + 32 + 24 && playerX + 42 + 40 > enemyX[i] + 32) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 32 + 24 && playerX + 6 > enemyX[i] + 32) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.bombRadius[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                    }
            }
        }
    }

    // 检测处于攻击状态的敌人是否击中玩家
private void updatePlayerAttacks() {
        // Lets attacking enemies hurt the player: only slots with bombRadius 2, a non-zero
        // enemyType and enemyAlive2 true are tested. Only types 2, 3, 4 and 6 have checks; types 1
        // and 5 reach the empty break under default.
        for(int i = 0; i < 20; i++) {
            if(this.bombRadius[i] == 2 && this.bombRadius[i] != 4 && this.enemyType[i] != 0 && this.enemyAlive2[i]) {
                    if(this.bombRadius[i] == 2) {
                    switch(this.enemyType[i]) {
                    case 1:
                    default:
                            break;
                    case 2:
                    case 3:
                            // Each check reuses the player's facing-dependent strike box as the
                            // area where an attacking enemy's box does damage; hurtPlayer runs at
                            // most once per enemy per call, because a hit leaves the switch.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 30 < playerX + 42 + 40 && enemyX[i] + 30 + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 30 < playerX + 6 && enemyX[i] + 30 + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25 + 19) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] < playerX + 42 + 40 && enemyX[i] + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] < playerX + 6 && enemyX[i] + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                        hurtPlayer();
                                    }
                                }
                            }
                            break;
                    case 4:
                            // Type 4 boxes here use x offset 33 for chestY 0 and 3 for chestY 1,
                            // 21 wide and 34 high from enemyY + 17.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 33 < playerX + 42 + 40 && enemyX[i] + 33 + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 33 < playerX + 6 && enemyX[i] + 33 + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 3 < playerX + 42 + 40 && enemyX[i] + 3 + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 3 < playerX + 6 && enemyX[i] + 3 + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                    }
                                }
                            }
                            break;
                    case 6:
                            // Type 6 boxes use depth reference enemyY + 66, x offset 47 and width
                            // 25 for chestY 0, offset 32 and width 24 for chestY 1, and are 38
                            // high from enemyY + 29.
                            if(facingRight && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 47 < playerX + 42 + 40 && enemyX[i] + 47 + 25 > playerX + 42) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 47 < playerX + 6 && enemyX[i] + 47 + 25 > playerX + 6 - 40) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingRight && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 32 < playerX + 42 + 40 && enemyX[i] + 32 + 24 > playerX + 42) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && chestY[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 32 < playerX + 6 && enemyX[i] + 32 + 24 > playerX + 6 - 40) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                    }
                                }
                            }
                    }
                    }
            }
        }
    }

    // 子弹与玩家碰撞检测
private void checkBulletHits() {
        // Tests each of the 30 bullet slots against the player while countdown is below 1; only
        // live bullets of kind 0 or 1 can hit. The player's target box is 15 by 19 and starts at
        // playerX + 42 facing right or playerX + 6 facing left; a bullet's box is 27 by 6.
        for(int i = 0; i < 30; i++) {
            if(countdown < 1 && facingRight) {
                    boolean isMagic = this.bulletKind[i] == 1 | this.bulletKind[i] == 0;
                    if(isMagic && bulletAlive[i]) {
                            // This prefilter runs before the box test: bulletY must be within 19
                            // pixels of playerY + 40, so with playerY 100 only bulletY 121 to 159
                            // go on.
                            if(Math.abs(playerY + 40 - bulletY[i]) < 20) {
                                    if(bulletX[i] < playerX + 42 + 15 && bulletX[i] + 27 > playerX + 42) {
                                            if(bulletY[i] < playerY + 25 + 19 && bulletY[i] + 6 > playerY + 25) {
                                                    // The bullet is removed and animState becomes 3.
                                                    // bulletsLeft drops only when frameTick is even, so
                                                    // with frameTick 4 a hit costs one and with
                                                    // frameTick 5 it costs nothing. frameTick is not
                                                    // changed here, so every hit in one call shares the
                                                    // same parity.
                                                    bulletAlive[i] = false;
                                                    animState = 3;
                                                    if(frameTick % 2 == 0) {
                                                            bulletsLeft--;
                                                    }
                                            }
                                    }
                            }
                    }
            }
            // 上面命中后子弹已失效，这里不会再次命中
            if(countdown < 1 && facingLeft) {
                    boolean isMagic = this.bulletKind[i] == 1 | this.bulletKind[i] == 0;
                    if(isMagic && bulletAlive[i]) {
                            if(Math.abs(playerY + 40 - bulletY[i]) < 20) {
                                    // Facing left only moves the target box to start at playerX +
                                    // 6; the vertical test matches the right-facing one.
                                    if(bulletX[i] < playerX + 6 + 15 && bulletX[i] + 27 > playerX + 6) {
                                            if(bulletY[i] < playerY + 25 + 19 && bulletY[i] + 6 > playerY + 25) {
                                                    bulletAlive[i] = false;
                                                    animState = 3;
                                                    if(frameTick % 2 == 0) {
                                                            bulletsLeft--;
                                                    }
                                            }
                                    }
                            }
                    }
            }
        }
    }

    // 更新各计时器与关卡进度
private void updateTimers() {
        // heroDirY counts calls while comboTimer2 is positive; once it passes 40, which takes 41
        // counted calls from 0, both are reset.
        if(this.comboTimer2 > 0) {
            this.heroDirY++;
        }
        if(this.heroDirY > 40) {
            this.heroDirY = 0;
            this.comboTimer2 = 0;
        }
        // This test runs after the reset, so animState is not forced on the call that clears
        // comboTimer2; on every other call with comboTimer2 above 3 it is set to 6, whatever it
        // held before.
        if(this.comboTimer2 > 3) {
            this.animState = 6;
        }
        // heroDirX counts a bonus period whose length scales with bonusTimer2: with bonusTimer2 5
        // the limit is 15, so both reset when heroDirX reaches 16.
        if(this.bonusTimer2 > 0) {
            this.heroDirX++;
        }
        if(this.heroDirX > this.bonusTimer2 * 3) {
            this.heroDirX = 0;
            this.bonusTimer2 = 0;
        }
        // level is capped at 10, and reaching the cap sets musicOn, which stops the level timer
        // below; from level 9, 41 more calls raise it to 10 and the call after that sets musicOn.
        if(this.level >= 10) {
            this.level = 10;
            this.musicOn = true;
        }
        // While musicOn is false, level rises by one every 41 calls.
        if(!this.musicOn) {
            this.levelTimer++;
            if(this.levelTimer > 40) {
                this.levelTimer = 0;
                this.level++;
            }
        }
    }

    // 伤害敌人并处理死亡
private void damageEnemy(int i) {
        // bombY acts as remaining health and loses 2 per hit: an enemy at bombY 3 drops to 1 and
        // stays at bombRadius 3, and the next hit takes it to -1 and kills it.
        this.bombY[i] -= 2;
        if(hintVisible) {
            this.bombRadius[i] = 4;
            hintVisible = false;
        }
        // The else branch covers exactly bombY below 0, the enemy's death.
        if(this.bombY[i] >= 0) {
            this.bombRadius[i] = 3;
        } else if(this.bombY[i] < 0) {
            this.bombRadius[i] = 4;
            // A non-zero bombTimer makes the dying enemy release a projectile from enemyX + 20,
            // enemyY + 27.
            if(this.bombTimer[i] != 0) {
                this.projActive[i] = true;
                this.projX[i] = enemyX[i] + 20;
                this.projY[i] = enemyY[i] + 27;
            }
            // Death retires the slot: enemyAlive2 false and bombRadius 4 both make the hit loops
            // skip it, so it cannot be damaged or counted again. enemyKind decides what is passed
            // to addScore.
            this.enemyCount--;
            this.enemyAlive2[i] = false;
            addScore(this.enemyKind[i]);
            this.enemyDying[i] = true;
            // monsterDir, monsterFrame and monsterHp take enemyKind, enemyX and enemyY at the
            // moment of death, alongside the enemyDying flag.
            this.monsterDir[i] = this.enemyKind[i];
            this.monsterFrame[i] = enemyX[i];
            this.monsterHp[i] = enemyY[i];
            // Killing a type 5 or type 6 enemy sets the static bossDefeated; bonusActive is set on
            // every death.
            if(this.enemyType[i] == 5) {
                bossDefeated = true;
            }
            this.bonusActive = true;
            if(this.enemyType[i] == 6) {
                bossDefeated = true;
                this.bonusActive = true;
            }
        }
    }

    // 绘制游戏提示
private void drawTips(Graphics g) {
        // Animates at most one tip per call: the else-if chain picks the lowest index whose flags
        // entry is true, so later tips wait until earlier ones finish. keyTimer is the text's x
        // position; it slides left 3 pixels per call to screenWidth / 3, then right 3 per call
        // until it reaches screenWidth, where it is clamped and the flag is cleared.
        String[] txt = {"生命加强","怒气加强","攻击加强一倍" ,"得到奖励分数","按#键可以远程攻击"};
        if(flags[0]) {
                // With screenWidth 176 and a start of 176, the text moves left for 39 calls to 59,
                // which sets keyDown. The return leg starts in that same call, taking it to 62,
                // and it reaches 176 after 38 more calls.
                if(!keyDown[0] && keyTimer[0] > screenWidth / 3) {
                    keyTimer[0] -= 3;
                    if(keyTimer[0] <= screenWidth / 3 + 1) {
                        keyDown[0] = true;
                    }
                }
                if(keyDown[0] && keyTimer[0] <= screenWidth + 10) {
                    keyTimer[0] += 3;
                    if(keyTimer[0] >= screenWidth) {
                        keyTimer[0] = screenWidth;
                        keyDown[0] = false;
                        flags[0] = false;
                    }
                }
                // Drawing is clipped to a 20-pixel strip just below screenHeight, and the clip is
                // still set on return, so later drawing in the same paint is confined there unless
                // the caller resets it. Anchor 17 is Graphics.TOP | Graphics.HCENTER, so the text
                // is centred on keyTimer + 26.
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[0], keyTimer[0] + 26, screenHeight + 1, 17);
        }
        else if(flags[1]) {
                // Same slide as tip 0, with index 1 throughout; tips 2 and 3 below follow the same
                // pattern.
                if(!keyDown[1] && keyTimer[1] > screenWidth / 3) {
                    keyTimer[1] -= 3;
                    if(keyTimer[1] <= screenWidth / 3 + 1) {
                        keyDown[1] = true;
                    }
                }
                if(keyDown[1] && keyTimer[1] <= screenWidth + 10) {
                    keyTimer[1] += 3;
                    if(keyTimer[1] >= screenWidth) {
                        keyTimer[1] = screenWidth;
                        keyDown[1] = false;
                        flags[1] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[1], keyTimer[1] + 26, screenHeight + 1, 17);
        }
        else if(flags[2]) {
                if(!keyDown[2] && keyTimer[2] > screenWidth / 3) {
                    keyTimer[2] -= 3;
                    if(keyTimer[2] <= screenWidth / 3 + 1) {
                        keyDown[2] = true;
                    }
                }
                if(keyDown[2] && keyTimer[2] <= screenWidth + 10) {
                    keyTimer[2] += 3;
                    if(keyTimer[2] >= screenWidth) {
                        keyTimer[2] = screenWidth;
                        keyDown[2] = false;
                        flags[2] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[2], keyTimer[2] + 26, screenHeight + 1, 17);
        }
        else if(flags[3]) {
                if(!keyDown[3] && keyTimer[3] > screenWidth / 3) {
                    keyTimer[3] -= 3;
                    if(keyTimer[3] <= screenWidth / 3 + 1) {
                        keyDown[3] = true;
                    }
                }
                if(keyDown[3] && keyTimer[3] <= screenWidth + 10) {
                    keyTimer[3] += 3;
                    if(keyTimer[3] >= screenWidth) {
                        keyTimer[3] = screenWidth;
                        keyDown[3] = false;
                        flags[3] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[3], keyTimer[3] + 26, screenHeight + 1, 17);
        }
        else if(flags[4]) {
                if(!keyDown[4] && keyTimer[4] > screenWidth / 3) {
                    keyTimer[4] -= 3;
                    if(keyTimer[4] <= screenWidth / 3 + 1) {
                        keyDown[4] = true;
                    }
                }
                if(keyDown[4] && keyTimer[3] <= screenWidth + 10) {
                    keyTimer[4] += 3;
                    if(keyTimer[4] >= screenWidth) {
                        keyTimer[4] = screenWidth;
                        keyDown[4] = false;
                        flags[4] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                // Tip 4 also fills a rectangle before its colour is chosen, so the fill uses
                // whatever colour is current.
                g.fillRect(0, screenHeight - 35, screenWidth, 35);
                g.setColor(0xFFFFFF);
                g.drawString(txt[4], keyTimer[4] + 26, screenHeight + 1, 17);
        }
    }

/**
 * Layout size; drawTips draws its strip from screenHeight + 1 downward and uses screenWidth for
 * the slide limits.
 */
public int screenWidth,  screenHeight;
/**
 * playerX and playerY are the origin for every player box offset; countdown must be below 1 for
 * bullets to hit.
 */
public static int playerX,  playerY,  countdown;
/**
 * heroDirX and heroDirY serve in updateTimers as counters for the bonus and combo periods.
 */
public byte heroDirX;
public byte heroDirY;
/**
 * level runs up to 10. animState 2 and 6 arm the player's strike, 7 damages every live enemy of
 * types 1 to 6, 3 is set by a bullet hit, and 6 is forced while comboTimer2 is above 3.
 */
public byte level,  animState;
/**
 * These timers are bytes, so their values lie between -128 and 127.
 */
public byte comboTimer2;
public byte bonusTimer2;
/**
 * Both facing flags are tested independently in every hit check.
 */
public boolean facingLeft;
public boolean facingRight;
public boolean hintVisible;
public boolean exitReached;
/**
 * Set when a type 5 or type 6 enemy dies in damageEnemy.
 */
public static boolean bossDefeated;
public boolean inMenu;
public int lives,  levelCount;
public int levelTimer;
/**
 * Decremented once for each enemy killed in damageEnemy.
 */
public int enemyCount;
/**
 * Lowered by bullet hits only on even frameTick values.
 */
public static int bulletsLeft;
/**
 * Its parity decides whether a bullet hit costs bulletsLeft.
 */
private int frameTick;
public boolean ready;
/**
 * Once true, level progression in updateTimers stops.
 */
public boolean musicOn;
public boolean bonusActive;
/**
 * Per-tip arrays indexed 0 to 4: keyTimer is the text x position, flags marks a tip as showing,
 * and keyDown marks the return leg of its slide.
 */
public int[] keyTimer;
public boolean[] flags;
public boolean[] keyDown;
public int[] stepTimer;

/**
 * Enemy arrays are parallel and indexed by slot 0 to 19; enemyType 0 marks an empty slot, and
 * values 1 to 6 choose the hit boxes.
 */
public boolean[] enemyAlive2;// 敌人存活
public int[] enemyKind;
public int[] enemyType;
public int[] enemyX,  enemyY;
/**
 * Chooses between the two hit box offsets of each enemy type; only 0 and 1 are tested.
 */
public int[] chestY;
public int[] bulletX;//子弹的x,y坐标、类型、状态
public int[] bulletY;
/**
 * Bullet arrays are indexed 0 to 29; only bullets of kind 0 or 1 are tested against the player.
 */
public int[] bulletKind;
public boolean[] bulletAlive;
public boolean[] enemyDying;// 敌人死亡标记
/**
 * Death record written by damageEnemy from enemyKind, enemyX and enemyY.
 */
public int[] monsterDir;
public int[] monsterFrame;
public int[] monsterHp;
/**
 * Projectile released by a dying enemy whose bombTimer is non-zero.
 */
public boolean[] projActive;
public int[] projX;
public int[] projY;
public int[] bombTimer;
/**
 * Enemy attack state: 2 lets it hurt the player, 3 follows a hit it survived, and 4 is written
 * when it dies.
 */
public int[] bombRadius;
/**
 * Health-like value lowered by 2 per hit; once it goes below 0 the enemy dies.
 */
public int[] bombY;
public int[] shotTimer;
public int[] itemType;

}
