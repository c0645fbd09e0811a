/*
 * Runs the game's per-tick logic on a canvas. spawnWave fills a fixed pool of 20 enemy slots
 * through createEnemy, using hard-coded per-wave positions. update2 reads the shared static key
 * flags, acts on whichever screen state gameState2 holds, and moves the player. Most key flags are
 * cleared after use, so each press acts once, but fireHeld stays set while gameState2 is 8.
 * moveHorizontal and moveVertical speed up the shared extraA and extraB velocities before adding
 * them to playerX and playerY, and resetState restores per-game counters before loadMap runs for a
 * new game.
 */
import game.ui.BaseCanvas;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/*
 * Game canvas: wave spawning, enemy slots, key handling and player movement.
 */
public class GameCanvas extends BaseCanvas implements Runnable, CommandListener {
  public boolean active;
  public byte bonusValue;
  public int[] slotData;
  public boolean[] slotFlags;
  public boolean hashKeyHeld;
  public byte fireTimer;
  public boolean fireRequested;
  public int[] stageData;
  public byte subState;
  public byte subStep;
  public boolean hasKey;
  public boolean cleared;
  public boolean autoFire;
  public boolean shotReady;
  public int shootDelay;
  public boolean shooting;
  public int tickCount;
  public int[] enemyFrame;
  public int[] pathX;
  public int[] pathY;
  public int[] pathStep;
  public byte animState;
  public boolean bonusActive;
  public boolean drawEnabled;
  private Background image2;
  public boolean facingLeft;
  public boolean facingRight;
  public boolean fireReady;
  public boolean exitReached;
  /**
   * Indexed by the same 20 slots as the enemy arrays; while the scene scrolls, update2 shifts
   * dropX left by 4 per step and frees the drop once dropX falls below -30.
   */
  public boolean[] dropActive;
  public int[] dropX;
  public int[] platformWidth;
  /**
   * While nonzero, this keeps a slot reserved in createEnemy even when its enemyType is 0; update2
   * resets it to 0 when the drop scrolls off.
   */
  public int[] dropKind;
  public int[] enemyState;
  public Image background;
  public Image arrowImage2;
  public boolean paused;
  private Image helpImage;
  private Image fontImage;
  public boolean isGamePauMenu;
  public static Player midiPlayer;
  public boolean helpShown;
  public boolean exitRequested;
  public boolean ammoReloading;
  public int[] enemyVX;
  public byte difficulty2;
  public int frameRate;
  public MainMidlet midlet;
  public int screenWidth;
  public int screenHeight;
  public static int gameState2;
  /**
   * Bit mask read only while gameState2 is 8, where single bits become the movement flags used on
   * the next tick.
   */
  public static int keyMask;
  public static boolean rightSoftPressed;
  public static boolean backPressed;
  public static boolean fireHeld;
  public static boolean gameOver;
  public static boolean downHeld;
  public static boolean cheatEnabled;
  public static boolean debugEnabled;
  public static int menuIndex;
  /**
   * Set to 3 each time a menu switches to state 10.
   */
  public static int pauseTicks;
  public static Image splashImage;
  public static int playerX;
  public static int playerY;
  /**
   * Horizontal step for playerX; moveHorizontal sets it to ±3 and then grows it by one per call in
   * the same direction, up to ±6.
   */
  public static int extraA;
  public static int extraB;
  /**
   * Parallel per-slot enemy arrays; createEnemy indexes them from 0 to 19, so each needs at least
   * 20 entries, and an enemyType of 0 marks the slot as holding no enemy.
   */
  public int[] enemyType;
  public boolean[] enemyAlive;
  public int[] bombY;
  public int[] enemyX;
  public int[] enemyY;
  public int[] enemyHeight;
  public int[] enemyWidth;
  public int[] enemyFlipX;
  public int[] counter;
  public int[] blinkTimer;
  public int[] enemyScore;
  public int[] droppedItemType;
  public int[] enemyHitFlash;
  public static int levelId;
  public static int score;
  public static int bonusTimer;
  public static int comboTimer;
  public static int bulletsLeft;
  public static boolean finished;
  /**
   * Raised by the right soft key in state 10 only while it is at most 0.
   */
  public static int exitCounter;

  /**
   * Spawns the enemies of the given wave.
   */
  public void spawnWave(int wave) {
    // Waves 1 to 14 each place three to seven enemies, and any other number spawns nothing. Starts
    // right of screenWidth pass 0 as the last argument and starts left of zero pass 1, and bigger
    // offsets place an enemy farther off screen.
    switch (wave) {
    case 1:
      // On a 240x320 screen, wave 1 places enemies at (255,120), (-50,170) and (260,220).
      createEnemy(1, screenWidth + 15, 120, 1, 0, 0);
      createEnemy(2, -50, screenHeight / 2 + 10, 3, 0, 1);
      createEnemy(4, screenWidth + 20, screenHeight - 100, 5, 0, 0);
      break;
    case 2:
      createEnemy(1, screenWidth + 15, 120, 0, 0, 0);
      createEnemy(1, -190, screenHeight / 2 + 30, 0, 0, 1);
      createEnemy(2, -60, screenHeight / 2 + 40, 0, 0, 1);
      break;
    case 3:
      createEnemy(1, screenWidth + 20, screenHeight / 2 + 58, 1, 0, 0);
      createEnemy(1, -60, screenHeight / 2 + 49, 0, 0, 1);
      createEnemy(3, screenWidth + 190, screenHeight / 2, 0, 0, 0);
      createEnemy(3, -230, screenHeight / 2 + 25, 0, 0, 1);
      break;
    case 4:
      createEnemy(2, screenWidth + 20, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(2, -30, screenHeight / 2 + 40, 0, 0, 1);
      createEnemy(4, -150, screenHeight / 2 + 10, 0, 0, 1);
      createEnemy(4, -140, screenHeight / 2 + 40, 0, 0, 1);
      break;
    case 5:
      createEnemy(2, screenWidth + 20, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(4, -100, screenHeight / 2 + 20, 0, 0, 1);
      createEnemy(4, -40, screenHeight / 2 + 40, 0, 0, 1);
      break;
    case 6:
      createEnemy(3, screenWidth + 20, screenHeight / 2, 1, 0, 0);
      createEnemy(3, -30, screenHeight / 2 + 25, 0, 0, 1);
      createEnemy(4, -150, screenHeight / 2 + 10, 0, 0, 1);
      break;
    case 7:
      createEnemy(4, screenWidth + 20, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(4, -30, screenHeight / 2 + 25, 0, 0, 1);
      createEnemy(2, screenWidth + 155, screenHeight / 2 + 40, 4, 0, 0);
      createEnemy(1, -190, screenHeight / 2 + 40, 0, 0, 1);
      break;
    case 8:
      createEnemy(4, screenWidth + 20, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(4, -150, screenHeight / 2 + 20, 1, 5, 1);
      createEnemy(3, screenWidth + 20, screenHeight / 2, 0, 0, 0);
      createEnemy(3, -30, screenHeight / 2 + 25, 0, 0, 1);
      break;
    case 9:
      createEnemy(3, screenWidth + 20, screenHeight / 2, 0, 0, 0);
      createEnemy(3, -30, screenHeight / 2 + 25, 0, 0, 1);
      createEnemy(1, -30, screenHeight / 2 + 25, 0, 0, 1);
      createEnemy(2, screenWidth + 180, screenHeight / 2 + 40, 0, 0, 0);
      break;
    case 10:
      createEnemy(2, screenWidth + 20, screenHeight / 2, 0, 0, 0);
      createEnemy(4, screenWidth + 500, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(1, screenWidth + 1000, 120, 4, 0, 0);
      createEnemy(5, -200, screenHeight / 2 + 10, 1, 0, 1);
      createEnemy(3, screenWidth + 2000, screenHeight / 2 - 9, 0, 0, 0);
      break;
    case 11:
      createEnemy(2, screenWidth + 20, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(4, -150, screenHeight / 2 + 40, 1, 0, 1);
      createEnemy(4, -140, screenHeight / 2 + 40, 4, 0, 1);
      createEnemy(3, screenWidth + 20, screenHeight / 2, 1, 0, 0);
      createEnemy(3, -30, screenHeight / 2 + 25, 0, 0, 1);
      break;
    case 12:
      createEnemy(4, screenWidth + 100, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(4, -100, screenHeight / 2 + 25, 0, 0, 1);
      createEnemy(1, screenWidth + 300, 120, 0, 0, 0);
      createEnemy(1, -400, screenHeight / 2 + 30, 0, 0, 1);
      createEnemy(3, -400, screenHeight / 2 + 10, 0, 0, 1);
      break;
    case 13:
      createEnemy(4, screenWidth + 20, screenHeight / 2 + 40, 1, 0, 0);
      createEnemy(1, -150, screenHeight / 2 + 50, 1, 0, 1);
      createEnemy(3, screenWidth + 20, screenHeight / 2 + 40, 0, 0, 0);
      break;
    case 14:
      // Seven enemies, the most of any wave; if earlier enemies or drops still hold slots, the
      // later calls find no free slot and create nothing.
      createEnemy(6, screenWidth + 20, screenHeight / 2 + 40, 0, 0, 0);
      createEnemy(4, screenWidth + 500, screenHeight / 2 + 60, 1, 0, 0);
      createEnemy(4, -500, screenHeight / 2 + 35, 0, 0, 1);
      createEnemy(1, screenWidth + 1000, 120, 4, 0, 0);
      createEnemy(1, -1000, screenHeight / 2 + 30, 0, 0, 1);
      createEnemy(3, screenWidth + 2000, screenHeight / 2 - 9, 0, 0, 0);
      createEnemy(3, -2000, screenHeight / 2 + 35, 0, 0, 1);
      break;
    default:
      break;
    }
  }

  /**
   * Places an enemy in the first free slot.
   * 
   * @param enemyType2
   *          --> ID type
   * @param enemyStartX
   * @param startY
   * @param dropType
   * @param mode
   * @param orientation
   */
  public void createEnemy(int enemyType2, int enemyStartX, int startY,
      int dropType, int mode, int orientation) {
    // Lookup tables indexed by enemyType2, with entry 0 for the empty type. The width table has 16
    // entries and the others 15, so enemyType2 must be 0 to 14 or an
    // ArrayIndexOutOfBoundsException is thrown.
    int[] spriteHeightList = { 0, 44, 54, 90, 51, 60, 24, 131, 122, 88, 200,
        22, 100, 65, 103 };
    int[] spriteWidthList = { 0, 40, 26, 60, 60, 55, 24, 110, 61, 88, 52, 95,
        27, 62, 42, 58 };
    int[] sprite_score = { 0, 100, 200, 300, 300, 400, 400, 400, 500, 500,
        1000, 1000, 10000, 10000, 10000 };
    int[] BULLET_HP = { 0, 40, 50, 50, 60, 120, 200, 50, 50, 20, 15, 15, 300,
        300, 300 };

    // Only the first free slot is filled before returning; when all 20 are taken, the call has no
    // effect.
    for (int ik = 0; ik < 20; ik++) {
      // A slot is free when it holds no enemy and no pending drop
      if (enemyType[ik] == 0 && dropKind[ik] == 0) {
        enemyType[ik] = enemyType2;
        enemyAlive[ik] = true;
        this.blinkTimer[ik] = 0;
        this.enemyHeight[ik] = spriteHeightList[enemyType2];
        this.enemyWidth[ik] = spriteWidthList[enemyType2];
        this.enemyFlipX[ik] = 0;
        this.counter[ik] = 0;
        this.enemyVX[ik] = 0;
        this.bombY[ik] = 1;
        this.enemyScore[ik] = sprite_score[enemyType2];
        this.enemyX[ik] = enemyStartX;
        this.enemyY[ik] = startY;
        // bombY and enemyHitFlash both start from the same BULLET_HP entry, for example 60 for
        // type 4.
        this.bombY[ik] = BULLET_HP[enemyType2];
        this.enemyHitFlash[ik] = BULLET_HP[enemyType2];
        // A nonzero drop type also keeps this slot out of the free test above until update2 clears
        // it.
        this.dropKind[ik] = dropType;
        this.enemyState[ik] = mode;
        // Receives the orientation argument, which every spawnWave call passes as 0 or 1.
        this.droppedItemType[ik] = orientation;
        this.enemyFrame[ik] = 0;
        switch (enemyType2) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
          // For types 1 to 7, a start at or right of mid-screen gets enemyFlipX 0 and a start at
          // or left of x=0 gets 1; starts in between keep the 0 set above. With screenWidth 240,
          // x=-50 gives 1 and x=255 gives 0.
          if (enemyX[ik] >= screenWidth / 2) {
            this.enemyFlipX[ik] = 0;
            this.enemyVX[ik] = 0;
          } else if (enemyX[ik] <= 0) {
            this.enemyFlipX[ik] = 1;
            this.enemyVX[ik] = 0;
          }
          break;
        default:
          break;
        }
        return;
      }
    }
  }

  // Handles key flags, menus and player movement
  public void update2() {
    // Each hashKeyHeld press handled while active spends one bonusValue; below zero active turns
    // off, otherwise animState becomes 9.
    if (active && hashKeyHeld) {
      hashKeyHeld = false;
      bonusValue--;
      if (bonusValue < 0) {
        active = false;
      } else {
        animState = 9;
      }
    }
    // debugEnabled pushes the player right. From rest while facing left it first sets facingRight,
    // and from rest otherwise animState becomes 1. Then, unless animState is 2 or 7, it either
    // scrolls the scene or moves the player by 3.
    if (debugEnabled && bulletsLeft > 0) {
      if (animState == 0 && facingLeft) {
        facingRight = true;
        facingLeft = false;
      } else if (animState == 0) {
        animState = 1;
      }
      // From 30 px left of center onward, while drawEnabled holds, the scene moves instead of the
      // player: the background offset drops by 8 and each active drop slides 4 left.
      if (drawEnabled && playerX >= screenWidth / 2 - 30
          && (animState == 0 || animState != 2 && animState != 2 && animState != 7)) {
        // Scroll the background and the drops with it
        image2.extra -= 8;
        for (int mt = 0; mt < 20; mt++) {
          if (dropActive[mt]) {
            dropX[mt] -= 4;
            if (dropX[mt] < -30) {
              dropActive[mt] = false;
              dropKind[mt] = 0;
            }
          }
        }
        // A whole screen has scrolled when the offset is a multiple of screenWidth. Starting from
        // 0 with screenWidth 240, this happens after 30 steps of 8, which stops scrolling and
        // calls chooseWave. With screenWidth 220 the test first passes at 440, two screens.
        if (-image2.extra % screenWidth == 0) {
          drawEnabled = false;
          chooseWave();
        }
      } else if (animState != 2 && animState != 2 && animState != 7) {
        moveHorizontal(3);
      }
    }
    // cheatEnabled pushes the player left. From rest while facing right it only turns to face
    // left; otherwise, unless animState is 2 or 7, it sets animState 1 and moves by -3.
    if (cheatEnabled && bulletsLeft > 0) {
      if (animState == 0 && facingRight) {
        facingRight = false;
        facingLeft = true;
      } else if (animState == 0 || animState != 2 && animState != 2
          && animState != 7) {
        animState = 1;
        moveHorizontal(-3);
      }
    }
    // Because | binds tighter than &&, this reads as (gameOver | downHeld) && bulletsLeft > 0 &&
    // ...; gameOver moves the player up by 3 and downHeld moves it down by 3.
    if (gameOver | downHeld && bulletsLeft > 0
        && (animState == 0 || animState != 2 && animState != 2 && animState != 7)) {
      animState = 1;
      if (gameOver) {
        moveVertical(-3);
      } else if (downHeld) {
        moveVertical(3);
      }
    }
    // The right soft key acts by screen state, then clears its flag and returns, so no other key
    // is handled on the same tick.
    if (rightSoftPressed) {
      switch (gameState2) {
      case 2:
        // isGamePauMenu picks between two menus. Without it, there are five items from 0 to 4;
        // with it, there are six from 0 to 5, where item 0 goes to state 8 and the others shift
        // down by one.
        if (!isGamePauMenu) {
          switch (menuIndex) {
          case 0:
            // Images are released and System.gc runs before resetState and loadMap, so their
            // memory can be reclaimed before the new map loads.
            if (splashImage != null) {
              splashImage = null;
            }
            if (arrowImage2 != null) {
              arrowImage2 = null;
            }
            if (background != null) {
              background = null;
            }
            if (helpImage != null) {
              helpImage = null;
            }
            if (fontImage != null) {
              fontImage = null;
            }
            System.gc();
            resetState();
            loadMap();
            setScreenState(7);
            break;
          case 1:
            pauseTicks = 3;
            setScreenState(10);
            break;
          case 2:
            setScreenState(5);
            break;
          case 3:
            // helpShown is the music switch here: toggling it to false stops music and toggling it
            // to true starts it.
            helpShown = !helpShown;
            if (!helpShown) {
              stopMusic();
            } else {
              startMusic();
            }
            break;
          case 4:
            // Exit item: when music is on, the player is stopped, deallocated and closed first,
            // and a MediaException from stop is ignored so shutdown goes on.
            if (helpShown) {
              try {
                midiPlayer.stop();
              } catch (MediaException e) {
              }
              midiPlayer.deallocate();
              midiPlayer.close();
              hasKey = false;
              cleared = false;
            }
            try {
              // Any exception from destroyApp or notifyDestroyed is swallowed.
              midlet.destroyApp(false);
              ((MIDlet) midlet).notifyDestroyed();
            } catch (Exception e) {
            }
            break;
          default:
            break;
          }
          break;
        }
        switch (menuIndex) {
        case 0:
          if (splashImage != null) {
            splashImage = null;
          }
          if (arrowImage2 != null) {
            arrowImage2 = null;
          }
          if (background != null) {
            background = null;
          }
          if (helpImage != null) {
            helpImage = null;
          }
          if (fontImage != null) {
            fontImage = null;
          }
          System.gc();
          setScreenState(8);
          break;
        case 1:
          if (splashImage != null) {
            splashImage = null;
          }
          if (arrowImage2 != null) {
            arrowImage2 = null;
          }
          if (background != null) {
            background = null;
          }
          if (helpImage != null) {
            helpImage = null;
          }
          if (fontImage != null) {
            fontImage = null;
          }
          System.gc();
          resetState();
          loadMap();
          setScreenState(7);
          break;
        case 2:
          pauseTicks = 3;
          setScreenState(10);
          break;
        case 3:
          setScreenState(5);
          break;
        case 4:
          helpShown = !helpShown;
          if (!helpShown) {
            stopMusic();
          } else {
            startMusic();
          }
          break;
        case 5:
          if (helpShown) {
            try {
              midiPlayer.stop();
            } catch (MediaException e) {
            }
            midiPlayer.deallocate();
            midiPlayer.close();
            hasKey = false;
            cleared = false;
          }
          try {
            midlet.destroyApp(false);
            ((MIDlet) midlet).notifyDestroyed();
          } catch (Exception e) {
          }
          break;
        default:
          break;
        }
        break;
      case 8:
        // In state 8 the key opens the six-item menu in state 2 and clears paused, unless finished
        // is set.
        if (!finished) {
          if (paused) {
            paused = false;
          }
          isGamePauMenu = true;
          setScreenState(2);
        }
        break;
      case 9:
        // Returns to the five-item menu in state 2.
        if (paused) {
          paused = false;
        }
        isGamePauMenu = false;
        setScreenState(2);
        break;
      case 10:
        // Repeated presses cannot raise exitCounter above 1.
        if (exitCounter <= 0) {
          exitCounter++;
        }
        break;
      case 15:
        // State 15 restarts the game and loads the map before entering state 7.
        restartGame();
        loadMap();
        setScreenState(7);
        break;
      case 77:
        setScreenState(2);
        break;
      default:
        break;
      }
      rightSoftPressed = false;
      return;
    }
    // Back returns states 4, 5 and 10 to state 2 and states 16 and 17 to state 10, and toggles
    // paused in state 8 unless finished; it also ends the tick early.
    if (backPressed) {
      switch (gameState2) {
      case 4:
      case 5:
        setScreenState(2);
        break;
      case 8:
        if (!finished) {
          paused = !paused;
        }
        break;
      case 10:
        setScreenState(2);
        break;
      case 16:
      case 17:
        setScreenState(10);
        break;
      default:
        break;
      }
      backPressed = false;
      return;
    }
    // Fire repeats the right soft key's menu actions in states 2, 9 and 15 but keeps the images
    // loaded; in state 8 it sets animState to 2.
    if (fireHeld) {
      switch (gameState2) {
      case 2:
        if (!isGamePauMenu) {
          switch (menuIndex) {
          case 0:
            resetState();
            loadMap();
            setScreenState(7);
            break;
          case 1:
            pauseTicks = 3;
            setScreenState(10);
            break;
          case 2:
            setScreenState(5);
            break;
          case 3:
            helpShown = !helpShown;
            if (!helpShown) {
              stopMusic();
            } else {
              startMusic();
            }
            break;
          case 4:
            if (helpShown) {
              try {
                midiPlayer.stop();
              } catch (MediaException e) {
              }
              midiPlayer.deallocate();
              midiPlayer.close();
              hasKey = false;
              cleared = false;
            }
            try {
              midlet.destroyApp(false);
              ((MIDlet) midlet).notifyDestroyed();
            } catch (Exception e) {
            }
            break;
          default:
            break;
          }
          break;
        }
        switch (menuIndex) {
        case 0:
          setScreenState(8);
          break;
        case 1:
          resetState();
          loadMap();
          setScreenState(7);
          break;
        case 2:
          pauseTicks = 3;
          setScreenState(10);
          break;
        case 3:
          setScreenState(5);
          break;
        case 4:
          helpShown = !helpShown;
          if (!helpShown) {
            stopMusic();
          } else {
            startMusic();
          }
          break;
        case 5:
          if (helpShown) {
            try {
              midiPlayer.stop();
            } catch (MediaException e) {
            }
            midiPlayer.deallocate();
            midiPlayer.close();
            hasKey = false;
            cleared = false;
          }
          try {
            midlet.destroyApp(false);
            ((MIDlet) midlet).notifyDestroyed();
          } catch (Exception e) {
          }
          break;
        default:
          break;
        }
        break;
      case 8:
        if (animState == 0) {
        }
        animState = 2;
        break;
      case 9:
        if (paused) {
          paused = false;
        }
        isGamePauMenu = false;
        setScreenState(2);
        break;
      case 15:
        restartGame();
        loadMap();
        setScreenState(7);
        break;
      default:
        break;
      }
      // While playing, fire stays held until released
      if (gameState2 != 8) {
        fireHeld = false;
      }
    }
    // Once fire is released, shooting stops; if autoFire was on, it is turned off, shootDelay goes
    // to 0 and shotReady is set.
    if (!fireHeld) {
      shooting = false;
      if (autoFire) {
        shooting = false;
        autoFire = false;
        shootDelay = 0;
        shotReady = true;
      }
    }
    // gameOver also moves the menu cursor up in states 3, 4 and 9, stopping at 0. It is cleared
    // every tick, so in state 8 the key mask must set it again for upward movement to continue.
    if (gameOver) {
      switch (gameState2) {
      case 3:
        if (menuIndex > 0) {
          menuIndex--;
        }
        break;
      case 4:
      case 9:
        if (menuIndex > 0) {
          menuIndex--;
        }
        break;
      default:
        break;
      }
      gameOver = false;
    }
    // In states 4 and 9 the cursor wraps from 2 back to 0; in state 3 it stops at 3.
    if (downHeld) {
      switch (gameState2) {
      case 3:
        if (menuIndex < 3) {
          menuIndex++;
        }
        break;
      case 4:
        if (menuIndex == 2) {
          menuIndex = 0;
        } else if (menuIndex < 3) {
          menuIndex++;
        }
        break;
      case 9:
        if (menuIndex == 2) {
          menuIndex = 0;
        } else if (menuIndex < 3) {
          menuIndex++;
        }
        break;
      default:
        break;
      }
      downHeld = false;
    }
    // Moves the cursor up with wrap: from 0 it jumps to the last item, which is 4 in the five-item
    // menu and in state 15, and 5 in the six-item menu.
    if (cheatEnabled) {
      switch (gameState2) {
      case 2:
        if (!isGamePauMenu) {
          if (menuIndex == 0) {
            menuIndex = 4;
          } else if (menuIndex > -1) {
            menuIndex--;
          }
        } else {
          if (menuIndex == 0) {
            menuIndex = 5;
          } else if (menuIndex > -1) {
            menuIndex--;
          }
        }
        break;
      case 15:
        if (menuIndex == 0) {
          menuIndex = 4;
        } else if (menuIndex > -1) {
          menuIndex--;
        }
        break;
      default:
        break;
      }
      cheatEnabled = false;
    }
    // Moves the cursor down, wrapping from the last item back to 0.
    if (debugEnabled) {
      switch (gameState2) {
      case 2:
        if (!isGamePauMenu) {
          if (menuIndex == 4) {
            menuIndex = 0;
          } else if (menuIndex < 5) {
            menuIndex++;
          }
        } else {
          if (menuIndex == 5) {
            menuIndex = 0;
          } else if (menuIndex < 5) {
            menuIndex++;
          }
        }
        break;
      case 15:
        if (menuIndex == 4) {
          menuIndex = 0;
        } else if (menuIndex < 5) {
          menuIndex++;
        }
        break;
      default:
        break;
      }
      debugEnabled = false;
    }
    switch (gameState2) {
    case 8:
      // Translate the raw key mask into movement and direction flags
      if (bulletsLeft > 0 && !paused && 0 == (keyMask & 0x20000)
          && 0 == (keyMask & 0x80000)) {
        if (0 != (keyMask & 0x800000)) {
          moveHorizontal(-3);
          moveVertical(3);
        } else if (0 != (keyMask & 0x2000000)) {
          moveHorizontal(2);
          moveVertical(2);
        } else {
          if (0 != (keyMask & 0x40000)) {
            gameOver = true;
          }
          if (0 != (keyMask & 0x100000)) {
            cheatEnabled = true;
          }
          if (0 != (keyMask & 0x400000)) {
            debugEnabled = true;
          }
          if (0 != (keyMask & 0x1000000)) {
            downHeld = true;
          }
        }
      }
      // Keeps the player within x 0 to screenWidth-25 and y 80 to screenHeight-60, which is 0 to
      // 215 and 80 to 260 on a 240x320 screen; this clamp runs even while paused.
      if (playerX < 0) {
        playerX = 0;
      }
      if (playerX > screenWidth - 25) {
        playerX = screenWidth - 25;
      }
      if (playerY < 80) {
        playerY = 80;
      }
      if (playerY >= screenHeight - 60) {
        playerY = screenHeight - 60;
      }
      break;
    default:
      break;
    }
    // A fire request is used only when fireReady is set and finished is not; it resets fireTimer
    // and, if the player was at rest, starts animState 7.
    if (fireRequested && fireReady && !finished) {
      fireReady = false;
      fireRequested = false;
      fireTimer = 0;
      if (animState == 0) {
        animState = 7;
      }
    }
  }

  /**
   * A move against the current direction, or from rest, snaps extraA to ±3, and each further move
   * the same way adds 1 up to ±6 before playerX is shifted. Three right moves from rest shift 3, 4
   * and then 5 px, and a direction of 0 reapplies extraA unchanged.
   */
  public void moveHorizontal(int direction) {
    if (direction < 0) {
      if (extraA >= 0)
        extraA = -3;
      else if (extraA > -6)
        extraA--;
    }
    if (direction > 0) {
      if (extraA <= 0)
        extraA = 3;
      else if (extraA < 6)
        extraA++;
    }
    playerX += extraA;
  }

  /**
   * Uses the same scheme for extraB but starts at ±2, so four downward moves from rest shift
   * playerY by 2, 3, 4 and 5 px, capped at 6.
   */
  public void moveVertical(int direction) {
    if (direction < 0) {
      if (extraB >= 0)
        extraB = -2;
      else if (extraB > -6)
        extraB--;
    }
    if (direction > 0) {
      if (extraB <= 0)
        extraB = 2;
      else if (extraB < 6)
        extraB++;
    }
    playerY += extraB;
  }

  /**
   * Reset state of games
   */
  public void resetState() {
    // Sets level 1, score 0, difficulty2 3 and frameRate 1, clears the bonus and exit flags, then
    // calls resetState2. The menus call it before loadMap when starting a new game.
    levelId = 1;
    score = 0;
    active = false;
    bonusValue = 0;
    bonusTimer = 0;
    bonusActive = false;
    exitReached = false;
    // update2 allows movement only while bulletsLeft is positive, so a new game starts with 10.
    bulletsLeft = 10;
    comboTimer = 0;
    difficulty2 = 3;
    frameRate = 1;
    platformWidth[0] = 0;
    ammoReloading = true;
    exitRequested = false;
    resetState2();
  }
}
