/*
 * Runs the game's per-frame logic as a state machine keyed by the static state field: staged image
 * loading at startup and before each level, a splash count, the in-game frame, and an intro
 * scroll. During play, update moves player shots in a 30-slot pool and tests them against 20 enemy
 * slots. It then handles item pickups, which share the enemy slot index, moves enemy shots,
 * applies contact damage, and finally decides whether the stage is cleared or the game is over.
 * Player shots enter through spawnPlayerShot and enemy shots through spawnItem, each taking the
 * first free slot of its pool. Points go through addScore, which clamps the score and tracks the
 * best; chooseWave picks the wave for the screen the map has scrolled to.
 */
import game.core.BaseCanvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;

/**
 * Game state lives in parallel arrays indexed by slot number; the static fields (state, player
 * position, score, timers) belong to the class, so every instance sees the same values.
 */
public class GameScreen extends BaseCanvas implements Runnable, CommandListener {
    public boolean shieldActive;
    /**
     * Set to 20, together with shieldActive, when a kind-5 item is picked up.
     */
    public byte shieldTime;
    public int[] counters;
    /**
     * Indexed by drop kind minus one (0..4); an entry turns true the first time an item of that
     * kind is collected and is not cleared in update.
     */
    public boolean[] itemSeen;
    public Image testImage;
    /**
     * Lowered by 2 per update in state 77 until it falls below -350, which switches to state 2.
     */
    public int introOffset;
    /**
     * Set to 10 when a kind-2 item is picked up.
     */
    public byte rapidFireTime;
    public boolean soundEnabled;
    public Image smallComboImage;
    public Image[] tImages;
    public Image goImage;
    public Image[] comboImages;
    public int[] offsets;
    public Image[] cloudImages;
    public byte mode;
    public Image[] playerImages;
    public Image[] enemyImages;
    public Image[] debrisImages;
    /**
     * Makes initStage run once: the first unpaused in-game frame after assets are loaded sets this
     * flag and calls initStage.
     */
    public boolean stageStarted;
    public boolean introDone;
    /**
     * Counts down by one every 11 unpaused in-game updates, paced by bonusTick; for example, a
     * value of 3 reaches 0 after 33 updates.
     */
    public int bonusTimer;
    public int bonusTick;
    public boolean stopFiring;
    public boolean firing;
    public int frameCount;
    /**
     * Per-screen enemy counts read by chooseWave for levels 1 and 4. scoreBonusAlt serves levels 2
     * and 5, and delayTable serves levels 3 and 6, all indexed by the number of screen widths
     * scrolled.
     */
    public int[] levelTable;
    public int[] scoreBonusAlt;
    public int[] delayTable;
    public Image[] mapImages;
    public Image shadeImage;
    /**
     * A life is spent only while lives is above 1, so running out of health on the last life ends
     * the game instead of taking lives to 0.
     */
    public int lives;
    public int selection;
    /**
     * Score popups use the killed enemy's slot index and start at the enemy's position with the
     * enemy's score value.
     */
    public boolean[] scorePopupActive;
    public int[] scorePopupValue;
    public int[] scorePopupX;
    public int[] scorePopupY;
    public int[] timers;
    /**
     * Bonus popups use the pickup's slot index and show the 700 or 800 points granted by item
     * kinds 1 and 4.
     */
    public boolean[] bonusPopupActive;
    public int[] bonusPopupValue;
    public int[] bonusPopupX;
    public int[] bonusPopupY;
    /**
     * Set to 3 whenever the player takes contact damage or hurtPlayer runs.
     */
    public byte animState;
    public Image[] sImages;
    public boolean finalBossDefeated;
    public boolean drawEnabled;
    /**
     * Set by chooseWave from the level's count table and lowered by one for each enemy killed by a
     * player shot.
     */
    public int enemyCount;
    /**
     * The negated extra value serves as the distance scrolled: levels 2 and 5 clear once it
     * reaches 1409, and chooseWave divides it by screenWidth to choose the wave.
     */
    private MapFile baseCanvas;
    public Image digitFont;
    public int[] positions;
    public Image[] itemImages;
    public Image[] iconImages;
    public boolean vibrationEnabled;
    public boolean showHelp;
    /**
     * Drop slots share the enemy index 0..19; a dropKind of 0 means the enemy leaves nothing, and
     * 1..5 select the pickup effect.
     */
    public boolean[] itemDropActive;
    public int[] dropX;
    public int[] dropY;
    public int[] dropTimer;
    public int[] dropKind;
    public int[] enemyState;
    public int[] animFrames;
    public int[] bulletTicks;
    public boolean paused;
    /**
     * Health is taken from a contact hit or a hurtPlayer call only when this value is even.
     */
    private int blinkTick;
    public boolean inGame;
    public boolean assetsLoaded;
    public boolean showGameOver;
    public boolean respawning;
    /**
     * Each player-shot hit removes shotPower + 1 health, so the 3 set by a kind-3 pickup deals 4
     * per hit.
     */
    public int shotPower;
    public int screenWidth;
    public int screenHeight;
    /**
     * Selects the branch of update: 0 startup loading, 1 splash, 7 level loading, 8 play, 77 intro
     * scroll; other values fall through to the default and do nothing here.
     */
    public static int state;
    /**
     * Progress counter for loading states 0 and 7. It rises once per successful update, and a
     * failed image load leaves it unchanged so the same step is retried.
     */
    public static int loadStep;
    public static int splashTimer;
    /**
     * Counts unpaused updates after a stage clear; at 20 the game leaves the level.
     */
    public static int clearTimer;
    public Image[] zImages0;
    public Image[] zImages1;
    public Image[] zImages2;
    public Image[] zImages3;
    public Image[] bossImages;
    public Image[] bossImagesB;
    public Image[] shotImages;
    public Image[] enemyShotImages;
    /**
     * Counts updates spent with health at 0; once it passes 10, a life is spent or the game ends.
     */
    public static int deathTimer;
    /**
     * Top-left of the player. Pickups test a 40x56 box from here, and contact damage tests a
     * 29-wide, 7-tall strip starting 9 below playerY.
     */
    public static int playerX;
    public static int playerY;
    public static int moveX;
    public static int moveY;
    /**
     * While above 0, contact damage is skipped; a respawn sets it to 10, and each unpaused update
     * lowers it by one.
     */
    public static int invincibleTime;
    /**
     * Player-shot pool of 30 slots. trapActive marks a live slot and trapX holds the frame index
     * 0..4 that sets the hit-box size. trapY is the position compared with enemyX and screenWidth,
     * moved by coinY; coinX is the position compared with enemyY and screenHeight, moved by ammoX.
     */
    public boolean[] trapActive;
    public int[] trapX;
    public int[] trapY;
    public int[] coinX;
    public int[] coinY;
    public int[] ammoX;
    public int cycleTimer;
    /**
     * Enemy pool. The shot test scans slots 0..19 and contact damage scans 0..9; type 0 is ignored
     * by hits, and killing type 7 or 8 clears the stage.
     */
    public int[] enemyType;
    public boolean[] enemyAlive;
    public int[] enemyHealth;
    public int[] enemyX;
    public int[] enemyY;
    public int[] enemyWidth;
    public int[] enemyHeight;
    public int[] enemyScore;
    /**
     * Enemy-shot pool of 30 slots filled by spawnItem: bulletKind chooses whether a shot moves,
     * bulletX and bulletY hold its position, and bossX and bossY its per-update velocity.
     */
    public boolean[] bulletAlive;
    public int[] bulletKind;
    public int[] bulletX;
    public int[] bulletY;
    public int[] bossX;
    public int[] bossY;
    public int[] bossHealth;
    public static int levelId;
    public static int score;
    public static int bestScore;
    /**
     * Serves as player health: contact hits subtract 1, reaching 0 starts the death countdown, a
     * respawn restores 10, and kind-1 pickups refill it up to 10.
     */
    public static int bulletsLeft;
    public static boolean stageCleared;
    public static boolean gameOver;
    /**
     * hitFlashTimer and bombTimer each drop by one per unpaused in-game update and stop at 0.
     */
    public static int hitFlashTimer;
    public static int bombTimer;
    public static int gameOverTimer;

    /**
     * Advances one frame for the current state. Each loading state does one step per call, so long
     * loads are spread across many frames.
     */
    public void update() {
        switch (state) {
            case 0:
                try {
                    // A loadStep of 0 only advances the counter, so the first call loads nothing.
                    if (loadStep != 0) {
                        // Steps 1 to 21 all run the first batch, and entries that are already
                        // non-null are skipped. Once one step succeeds, the remaining steps only
                        // pass time before the final batch.
                        if (loadStep >= 1 && loadStep < 22) {
                            if (testImage == null) {
                                testImage = Image.createImage("/test.png");
                            }
                            for (int i = 0; i < shotImages.length; i++) {
                                if (shotImages[i] == null) {
                                    shotImages[i] = Image.createImage(new StringBuffer().append("/tshot").append(i)
                                            .append(".png").toString());
                                }
                            }
                            for (int i = 0; i < comboImages.length; i++) {
                                if (comboImages[i] == null) {
                                    comboImages[i] = Image.createImage(new StringBuffer().append("/combo").append(i)
                                            .append(".png").toString());
                                }
                            }
                            for (int i = 0; i < tImages.length; i++) {
                                if (tImages[i] == null) {
                                    tImages[i] = Image.createImage(new StringBuffer().append("/t").append(i).append(".png")
                                            .toString());
                                }
                            }
                            if (smallComboImage == null) {
                                smallComboImage = Image.createImage("/scombo.png");
                            }
                            if (enemyShotImages[0] == null) {
                                enemyShotImages[0] = Image.createImage("/eshot0.png");
                            }
                            if (goImage == null) {
                                goImage = Image.createImage("/gogogo.png");
                            }
                            for (int i = 0; i < sImages.length; i++) {
                                if (sImages[i] == null) {
                                    sImages[i] = Image.createImage(new StringBuffer().append("/s").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < enemyImages.length; i++) {
                                if (enemyImages[i] == null) {
                                    enemyImages[i] = Image.createImage(new StringBuffer().append("/e").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < debrisImages.length; i++) {
                                if (debrisImages[i] == null) {
                                    debrisImages[i] = Image.createImage(new StringBuffer().append("/d").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < iconImages.length; i++) {
                                if (iconImages[i] == null) {
                                    iconImages[i] = Image.createImage(new StringBuffer().append("/icon").append(i)
                                            .append(".png").toString());
                                }
                            }
                            for (int i = 0; i < itemImages.length; i++) {
                                if (itemImages[i] == null) {
                                    itemImages[i] = Image.createImage(new StringBuffer().append("/item").append(i)
                                            .append(".png").toString());
                                }
                            }
                        } else {
                            // Step 22 and later load the shade image and the four z-frame sets,
                            // then mark assets as loaded and hand over to the intro scroll of
                            // state 77.
                            if (shadeImage == null) {
                                shadeImage = Image.createImage("/shade.png");
                            }
                            for (int i = 0; i < zImages0.length; i++) {
                                if (zImages0[i] == null) {
                                    zImages0[i] = Image.createImage(new StringBuffer().append("/z0").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < zImages1.length; i++) {
                                if (zImages1[i] == null) {
                                    zImages1[i] = Image.createImage(new StringBuffer().append("/z1").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < zImages2.length; i++) {
                                if (zImages2[i] == null) {
                                    zImages2[i] = Image.createImage(new StringBuffer().append("/z2").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < zImages3.length; i++) {
                                if (zImages3[i] == null) {
                                    zImages3[i] = Image.createImage(new StringBuffer().append("/z3").append(i).append(".png")
                                            .toString());
                                }
                            }
                            assetsLoaded = true;
                            setState(77);
                        }
                    }
                    loadStep++;
                    break;
                } catch (Exception e) {
                    break;
                }
            case 1:
                // The splash lasts 20 updates before switching to state 2.
                splashTimer++;
                if (splashTimer >= 20) {
                    setState(2);
                }
                break;
            case 7:
                try {
                    // As in state 0, step 0 only advances the counter.
                    if (loadStep != 0) {
                        // Steps 1 to 22 each run the branch for levelId; from step 23 on, play
                        // starts in state 8.
                        if (loadStep >= 1 && loadStep < 23) {
                            if (digitFont == null) {
                                digitFont = Image.createImage("/number.png");
                            }
                            for (int i = 0; i < playerImages.length; i++) {
                                if (playerImages[i] == null) {
                                    playerImages[i] = Image.createImage(new StringBuffer().append("/p").append(i).append(".png")
                                            .toString());
                                }
                            }
                            // Level 1 releases every map, boss and cloud image, then fills all
                            // slots from the map1, cloud and boss0 files. Because the branch runs
                            // on each step, the arrays are released and refilled each time.
                            if (levelId == 1) {
                                for (int i = 0; i < mapImages.length; i++) {
                                    if (mapImages[i] != null) {
                                        mapImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < bossImages.length; i++) {
                                    if (bossImages[i] != null) {
                                        bossImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < cloudImages.length; i++) {
                                    if (cloudImages[i] != null) {
                                        cloudImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < mapImages.length; i++) {
                                    if (mapImages[i] == null) {
                                        mapImages[i] = Image.createImage(new StringBuffer().append("/map1").append(i)
                                                .append(".png").toString());
                                    }
                                }
                                for (int i = 0; i < cloudImages.length; i++) {
                                    if (cloudImages[i] == null) {
                                        cloudImages[i] = Image.createImage(new StringBuffer().append("/cloud").append(i)
                                                .append(".png").toString());
                                    }
                                }
                                for (int i = 0; i < bossImages.length; i++) {
                                    if (bossImages[i] == null) {
                                        bossImages[i] = Image.createImage(new StringBuffer().append("/boss0").append(i)
                                                .append(".png").toString());
                                    }
                                }
                            } else if (levelId == 2) {
                                for (int i = 0; i < mapImages.length; i++) {
                                    if (mapImages[i] != null) {
                                        mapImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < bossImages.length; i++) {
                                    if (bossImages[i] != null) {
                                        bossImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < cloudImages.length; i++) {
                                    if (cloudImages[i] != null) {
                                        cloudImages[i] = null;
                                    }
                                }
                                // Dropping the references before gc lets the previous level's
                                // images be reclaimed before the new ones are created.
                                System.gc();
                                // Level 2 fills every map slot except the last and loads no cloud
                                // or boss frames.
                                for (int i = 0; i < mapImages.length - 1; i++) {
                                    if (mapImages[i] == null) {
                                        mapImages[i] = Image.createImage(new StringBuffer().append("/map2").append(i)
                                                .append(".png").toString());
                                    }
                                }
                            } else if (levelId == 3) {
                                // Level 3 keeps the last map slot, bossImages and cloudImages, and
                                // fills bossImagesB from the boss0 files.
                                for (int i = 0; i < mapImages.length - 1; i++) {
                                    if (mapImages[i] != null) {
                                        mapImages[i] = null;
                                    }
                                }
                                System.gc();
                                for (int i = 0; i < mapImages.length - 1; i++) {
                                    if (mapImages[i] == null) {
                                        mapImages[i] = Image.createImage(new StringBuffer().append("/map3").append(i)
                                                .append(".png").toString());
                                    }
                                }
                                for (int i = 0; i < bossImagesB.length; i++) {
                                    if (bossImagesB[i] == null) {
                                        bossImagesB[i] = Image.createImage(new StringBuffer().append("/boss0").append(i)
                                                .append(".png").toString());
                                    }
                                }
                            } else if (levelId == 4) {
                                // Level 4 releases all map slots but the last, plus bossImagesB,
                                // and then reuses frames from the level 1 and 2 sets in slots
                                // 0..2, so mapImages needs at least three entries.
                                for (int i = 0; i < mapImages.length - 1; i++) {
                                    if (mapImages[i] != null) {
                                        mapImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < bossImagesB.length; i++) {
                                    if (bossImagesB[i] != null) {
                                        bossImagesB[i] = null;
                                    }
                                }
                                System.gc();
                                mapImages[0] = Image.createImage("/map10.png");
                                mapImages[1] = Image.createImage("/map21.png");
                                mapImages[2] = Image.createImage("/map12.png");
                                for (int i = 0; i < cloudImages.length; i++) {
                                    if (cloudImages[i] == null) {
                                        cloudImages[i] = Image.createImage(new StringBuffer().append("/cloud").append(i)
                                                .append(".png").toString());
                                    }
                                }
                                for (int i = 0; i < bossImages.length; i++) {
                                    if (bossImages[i] == null) {
                                        bossImages[i] = Image.createImage(new StringBuffer().append("/boss0").append(i)
                                                .append(".png").toString());
                                    }
                                }
                            } else if (levelId == 5) {
                                // Level 5 releases all map, boss and cloud images and loads only
                                // map slots 0 and 1.
                                for (int i = 0; i < mapImages.length; i++) {
                                    if (mapImages[i] != null) {
                                        mapImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < bossImages.length; i++) {
                                    if (bossImages[i] != null) {
                                        bossImages[i] = null;
                                    }
                                }
                                for (int i = 0; i < cloudImages.length; i++) {
                                    if (cloudImages[i] != null) {
                                        cloudImages[i] = null;
                                    }
                                }
                                System.gc();
                                mapImages[0] = Image.createImage("/map20.png");
                                mapImages[1] = Image.createImage("/map31.png");
                            } else if (levelId == 6) {
                                // Level 6 keeps the last map slot, loads two frames into slots 0
                                // and 1, and fills bossImagesB.
                                for (int i = 0; i < mapImages.length - 1; i++) {
                                    if (mapImages[i] != null) {
                                        mapImages[i] = null;
                                    }
                                }
                                System.gc();
                                mapImages[0] = Image.createImage("/map30.png");
                                mapImages[1] = Image.createImage("/map11.png");
                                for (int i = 0; i < bossImagesB.length; i++) {
                                    if (bossImagesB[i] == null) {
                                        bossImagesB[i] = Image.createImage(new StringBuffer().append("/boss0").append(i)
                                                .append(".png").toString());
                                    }
                                }
                            }
                        } else {
                            // Step 23 and later mean the level's images are ready.
                            setState(8);
                        }
                    }
                    loadStep++;
                    break;
                } catch (Exception e) {
                    // Same retry rule as state 0: loadStep stays put after a failure.
                    break;
                }
            case 8:
                // The order within an unpaused frame matters. Setup and intro come first, then
                // scroll, timers, player shots, enemies, drops, player, pickups, enemy shots and
                // damage, and last the end checks that read flags set earlier in the same frame.
                if (!paused) {
                    if (assetsLoaded && !stageStarted) {
                        stageStarted = true;
                        initStage();
                    }
                    if (assetsLoaded && !introDone) {
                        updateIntro();
                    }
                    // Levels 2 and 5 end on distance rather than a boss kill: once the scrolled
                    // distance reaches 1409, the clear countdown below starts.
                    if ((levelId == 2 || levelId == 5) && -baseCanvas.extra >= 1409) {
                        stageCleared = true;
                    }
                    scrollMap();
                    // bonusTick must exceed 10, so each unit of bonusTimer lasts 11 updates.
                    if (bonusTimer > 0) {
                        bonusTick++;
                        if (bonusTick > 10) {
                            bonusTimer--;
                            bonusTick = 0;
                        }
                    }
                    if (stopFiring) {
                        firing = false;
                    }
                    // With health at 0, the game waits 11 updates before acting. A respawn clears
                    // movement, restores health to 10 and grants 10 updates of invincibility; on
                    // the last life, the game-over flags are set instead.
                    if (bulletsLeft <= 0) {
                        deathTimer++;
                        if (deathTimer > 10) {
                            deathTimer = 0;
                            if (lives > 1) {
                                lives--;
                                moveX = 0;
                                moveY = 0;
                                invincibleTime = 10;
                                bulletsLeft = 10;
                                respawning = true;
                            } else {
                                gameOver = true;
                                showGameOver = true;
                            }
                        }
                    }
                    if (invincibleTime > 0) {
                        invincibleTime--;
                    }
                    if (hitFlashTimer > 0) {
                        hitFlashTimer--;
                    }
                    if (bombTimer > 0) {
                        bombTimer--;
                    }
                    // player shots move twice per frame
                    for (int pass = 0; pass < 2; pass++) {
                        // Both passes scan all 30 slots, so a shot that dies in the first pass is
                        // skipped in the second.
                        for (int shot = 0; shot < 30; shot++) {
                            if (trapActive[shot]) {
                                trapY[shot] += coinY[shot];
                                coinX[shot] += ammoX[shot];
                                // A shot is retired once it passes -50 or screenWidth + 40 on the
                                // trapY axis, or 0 or screenHeight + 10 on the coinX axis.
                                if (trapY[shot] < -50) {
                                    trapActive[shot] = false;
                                }
                                if (trapY[shot] > screenWidth + 40) {
                                    trapActive[shot] = false;
                                }
                                if (coinX[shot] < 0) {
                                    trapActive[shot] = false;
                                }
                                if (coinX[shot] > screenHeight + 10) {
                                    trapActive[shot] = false;
                                }
                                // The hit-box comes from trapX, so a shot's frame must be 0..4;
                                // for example, frame 3 uses a box 28 along trapY and 46 along
                                // coinX.
                                int[] shotWidths = {14, 14, 14, 28, 72};
                                int[] shotHeights = {5, 5, 5, 46, 38};
                                for (int enemy = 0; enemy < 20; enemy++) {
                                    // A coinX distance under 16 to enemyY acts as a quick filter
                                    // before the box test; type 0 slots and dead enemies are
                                    // ignored. The enemy loop continues after a hit, so a shot
                                    // overlapping two enemies damages both in this pass.
                                    if (Math.abs(coinX[shot] - enemyY[enemy]) < 16 && enemyType[enemy] != 0 && enemyAlive[enemy]
                                            && trapY[shot] < enemyX[enemy] + enemyWidth[enemy]
                                            && trapY[shot] + shotWidths[trapX[shot]] > enemyX[enemy]
                                            && coinX[shot] < enemyHeight[enemy] + enemyY[enemy]
                                            && coinX[shot] + shotHeights[trapX[shot]] > enemyY[enemy]) {
                                        trapActive[shot] = false;
                                        // For example, shotPower 0 removes 1 health per hit, and
                                        // shotPower 3 removes 4.
                                        enemyHealth[enemy] -= shotPower + 1;
                                        if (enemyHealth[enemy] > 0) {
                                            // State 3 marks an enemy that survived a hit, and
                                            // state 4 one that was killed.
                                            enemyState[enemy] = 3;
                                        } else if (enemyHealth[enemy] <= 0) {
                                            enemyState[enemy] = 4;
                                            // The drop appears 10 past enemyX and 7 past enemyY,
                                            // and only for slots with a nonzero dropKind.
                                            if (dropKind[enemy] != 0) {
                                                itemDropActive[enemy] = true;
                                                dropX[enemy] = enemyX[enemy] + 10;
                                                dropY[enemy] = enemyY[enemy] + 7;
                                            }
                                            enemyCount--;
                                            enemyAlive[enemy] = false;
                                            addScore(enemyScore[enemy]);
                                            // The popup reuses the enemy's slot and starts where
                                            // the enemy was.
                                            scorePopupActive[enemy] = true;
                                            scorePopupValue[enemy] = enemyScore[enemy];
                                            scorePopupX[enemy] = enemyX[enemy];
                                            scorePopupY[enemy] = enemyY[enemy];
                                            // Killing type 7 ends the stage; type 8 also sets
                                            // finalBossDefeated, which decides where a level-6
                                            // clear leads.
                                            if (enemyType[enemy] == 7) {
                                                stageCleared = true;
                                            }
                                            if (enemyType[enemy] == 8) {
                                                stageCleared = true;
                                                finalBossDefeated = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // These run after the player-shot pass, so enemies killed this frame are
                    // already marked dead.
                    updateEnemies();
                    updateDrops();
                    updatePlayer();
                    // pick up dropped items
                    for (int i = 0; i < 20; i++) {
                        // Pickup compares a 9x9 item box at dropX/dropY with the player's 40x56
                        // box.
                        if (itemDropActive[i] && dropX[i] < playerX + 40 && dropX[i] + 9 > playerX
                                && dropY[i] < playerY + 56 && dropY[i] + 9 > playerY) {
                            itemDropActive[i] = false;
                            // At full health (10) the item turns into 700 points; at 7..9 health
                            // is capped at 10; below 7 it adds 3, so for example 5 becomes 8.
                            if (dropKind[i] == 1) {
                                if (bulletsLeft >= 10) {
                                    addScore(700);
                                    bonusPopupActive[i] = true;
                                    bonusPopupValue[i] = 700;
                                    bonusPopupX[i] = dropX[i];
                                    bonusPopupY[i] = dropY[i];
                                    if (!itemSeen[0]) {
                                        itemSeen[0] = true;
                                    }
                                } else if (bulletsLeft >= 7) {
                                    bulletsLeft = 10;
                                } else {
                                    bulletsLeft += 3;
                                }
                            }
                            // Kind 2 starts a rapid-fire time of 10.
                            if (dropKind[i] == 2) {
                                rapidFireTime = 10;
                                if (!itemSeen[1]) {
                                    itemSeen[1] = true;
                                }
                            }
                            // Kind 3 sets shotPower to 3, which makes each hit deal 4.
                            if (dropKind[i] == 3) {
                                shotPower = 3;
                                if (!itemSeen[2]) {
                                    itemSeen[2] = true;
                                }
                            }
                            // Kind 4 gives 800 points with a popup, and kind 5 turns on the shield
                            // for 20.
                            if (dropKind[i] == 4) {
                                addScore(800);
                                bonusPopupActive[i] = true;
                                bonusPopupValue[i] = 800;
                                bonusPopupX[i] = dropX[i];
                                bonusPopupY[i] = dropY[i];
                                if (!itemSeen[3]) {
                                    itemSeen[3] = true;
                                }
                            } else if (dropKind[i] == 5) {
                                shieldActive = true;
                                shieldTime = 20;
                                if (!itemSeen[4]) {
                                    itemSeen[4] = true;
                                }
                            }
                            // Clearing dropKind and dropTimer empties the slot, so the same enemy
                            // index cannot yield this item again.
                            itemDropActive[i] = false;
                            dropTimer[i] = 0;
                            dropKind[i] = 0;
                        }
                    }
                    // move enemy shots and drop those that left the screen
                    for (int i = 0; i < 30; i++) {
                        // Kinds 0, 1 and 3..9 move by their velocity; kind 2 and any other value
                        // keep their position but are still removed once out of bounds.
                        if (bulletAlive[i]) {
                            switch (bulletKind[i]) {
                                case 0:
                                    bulletX[i] += bossX[i];
                                    bulletY[i] += bossY[i];
                                    break;
                                case 1:
                                    bulletX[i] += bossX[i];
                                    bulletY[i] += bossY[i];
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    bulletX[i] += bossX[i];
                                    bulletY[i] += bossY[i];
                                    break;
                                default:
                                    break;
                            }
                            // A shot is retired at -40 or screenWidth + 20 horizontally, and at
                            // -40 or screenHeight + 30 vertically.
                            if (bulletX[i] <= -40) {
                                bulletAlive[i] = false;
                            }
                            if (bulletX[i] >= screenWidth + 20) {
                                bulletAlive[i] = false;
                            }
                            if (bulletY[i] <= -40) {
                                bulletAlive[i] = false;
                            }
                            if (bulletY[i] >= screenHeight + 30) {
                                bulletAlive[i] = false;
                            }
                        }
                    }
                    // Enemy shots are tested against the player after they have moved this frame.
                    checkEnemyShotHits();
                    if (bulletsLeft > 0) {
                        for (int i = 0; i < 10; i++) {
                            // Only slots 0..9 with type 5 or 6 in state 2 hurt on contact, and
                            // only once invincibility has run out. The player strip is 29 wide and
                            // 7 tall, starting 9 below playerY.
                            if (invincibleTime < 1 && (enemyType[i] == 5 || enemyType[i] == 6) && enemyState[i] == 2
                                    && playerX < enemyX[i] + enemyWidth[i] && playerX + 29 > enemyX[i]
                                    && playerY + 9 < enemyY[i] + enemyHeight[i] && playerY + 9 + 7 > enemyY[i]) {
                                animState = 3;
                                // Same rule as hurtPlayer: health drops only on even blinkTick
                                // values.
                                if (blinkTick % 2 == 0) {
                                    bulletsLeft--;
                                }
                            }
                        }
                    }
                    // Repeats with a period of 14: after each update the value runs 13 down to 1,
                    // then resets to 14.
                    cycleTimer--;
                    if (cycleTimer <= 0) {
                        cycleTimer = 14;
                    }
                    // With neither game over nor a clear, the frame ends here. A clear runs a
                    // 20-update countdown, and game over runs a 50-update countdown before the
                    // state changes.
                    if (!gameOver) {
                        if (!stageCleared) {
                            break;
                        }
                        clearTimer++;
                        if (clearTimer >= 20) {
                            if (levelId == 1 || levelId == 2 || levelId == 3 || levelId == 4 || levelId == 5 || levelId == 6) {}
                            System.gc();
                            // Only level 6 with the final boss defeated leaves play for state 9;
                            // every other clear goes to state 15.
                            if (levelId == 6 && finalBossDefeated) {
                                inGame = false;
                                setState(9);
                                break;
                            }
                            setState(15);
                        }
                        break;
                    }
                    // Game over waits 50 updates, then leaves play and returns to state 2.
                    gameOverTimer++;
                    if (gameOverTimer >= 50) {
                        inGame = false;
                        setState(2);
                    }
                    break;
                }
                // While paused, only the paused intro update runs, and only once assets are loaded
                // and the intro has finished.
                if (assetsLoaded && introDone) {
                    updateIntroPaused();
                }
                break;
            case 77:
                // Starting from 0, 176 updates bring introOffset to -352, and the next update
                // switches to state 2.
                if (introOffset < -350) {
                    setState(2);
                    break;
                }
                introOffset -= 2;
                break;
            default:
                break;
        }
    }

    /**
     * Picks the wave for the current screen. The scrolled distance divided by screenWidth indexes
     * both the level's wave table and its enemy-count table, and levels 1/4, 2/5 and 3/6 share
     * tables. For example, with screenWidth 240 and a distance of 500, index 2 spawns wave 3 on
     * level 1.
     */
    public void chooseWave() {
        int[] selected;
        switch (levelId) {
            case 1:
                selected = new int[]{0, 1, 3, 5, 6, 7, 8, 9, 10, 0, 0};
                break;
            case 2:
                selected = new int[]{0, 2, 6, 13, 7, 5, 9, 11, 12, 0};
                break;
            case 3:
                selected = new int[]{0, 1, 2, 6, 11, 8, 9, 5, 14, 0};
                break;
            case 4:
                selected = new int[]{0, 1, 3, 5, 6, 7, 8, 9, 10, 0, 0};
                break;
            case 5:
                selected = new int[]{0, 2, 6, 13, 7, 5, 9, 11, 12, 0};
                break;
            case 6:
                selected = new int[]{0, 1, 2, 6, 11, 8, 9, 5, 14, 0};
                break;
            default:
                selected = null;
                break;
        }
        // No wave is spawned while drawEnabled is true; the index has to stay within the table
        // length of 10 or 11.
        if (!drawEnabled) {
            spawnWave(selected[-baseCanvas.extra / screenWidth]);
            if (levelId == 1) enemyCount = levelTable[-baseCanvas.extra / screenWidth];
            else if (levelId == 2) enemyCount = scoreBonusAlt[-baseCanvas.extra / screenWidth];
            else if (levelId == 3) enemyCount = delayTable[-baseCanvas.extra / screenWidth];
            else if (levelId == 4) enemyCount = levelTable[-baseCanvas.extra / screenWidth];
            else if (levelId == 5) enemyCount = scoreBonusAlt[-baseCanvas.extra / screenWidth];
            else if (levelId == 6) enemyCount = delayTable[-baseCanvas.extra / screenWidth];
        }
    }

    /** Advance to next level and restart. Level wraps 7 -> 1. */
    public void nextStage() {
        // resetState2 runs after the increment, so it sees the new level.
        levelId++;
        if (levelId > 7) {
            levelId = 1;
        }
        resetState2();
    }

    /**
     * Clamps the score at 99999999, the largest 8-digit value, and raises bestScore whenever the
     * new score exceeds it; for example, 99999500 plus 700 stores 99999999.
     */
    public void addScore(int points) {
        score += points;
        if (score > 99999999) {
            score = 99999999;
        }
        if (bestScore < score) {
            bestScore = score;
        }
    }

    /** Player took a hit: show the hurt state and lose health on even blink ticks. */
    public void hurtPlayer() {
        // The contact-damage loop in update applies the same rule inline.
        animState = 3;
        if (blinkTick % 2 == 0) {
            bulletsLeft--;
        }
    }

    /**
     * Takes the first inactive slot of the 30; when all are live, the shot is dropped. frame goes
     * to trapX (hit-box index 0..4), originY to trapY and originX to coinX as the start, y to
     * coinY and x to ammoX as the step added on each move in update.
     */
    public void spawnPlayerShot(int frame, int y, int x, int originY, int originX) {
        for (int i = 0; i < 30; i++) {
            if (trapActive[i]) continue;
            trapActive[i] = true;
            trapX[i] = frame;
            trapY[i] = originY;
            coinX[i] = originX;
            coinY[i] = y;
            ammoX[i] = x;
            // Animation counters restart because a previous shot may have left values in this
            // slot.
            bulletTicks[i] = 0;
            animFrames[i] = 0;
            // Stopping after the first free slot means each call uses at most one slot.
            break;
        }
    }

    /**
     * Fills the first free slot of the enemy-shot pool: len becomes bulletKind, x and y the
     * position, and dx and dy the per-update velocity. Nothing happens when all 30 slots are
     * alive.
     */
    public void spawnItem(int len, int x, int y, int dx, int dy) {
        for (int i = 0; i < 30; i++) {
            if (bulletAlive[i]) continue;
            bulletAlive[i] = true;
            bulletKind[i] = len;
            bulletX[i] = x;
            bulletY[i] = y;
            bossX[i] = dx;
            bossY[i] = dy;
            // Clears a value a previous shot may have left in this slot.
            bossHealth[i] = 0;
            break;
        }
    }

}
