/*
 * Runs a full-screen game canvas: a worker thread started in the constructor repeatedly reads
 * input, advances game logic and asks for repaints, while paint dispatches on the static gameState
 * to draw loading, menu, help, logo, in-game and completion screens. While bootStage is below 1,
 * both run and paint take a separate splash path instead: run paces frames until splashElapsed
 * reaches splashDuration and then calls endSplash and startGame, and each paint converts one entry
 * of encodedStrings in place. Shots, blasts, drops, traps, items, actors, clouds and sparks are
 * kept as parallel fixed-size arrays indexed by slot, and the update and draw code share them.
 * In-game screens draw inside a 240x280 area shifted 20 pixels down, between two framed bars.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import game.ui.BaseCanvas;

/**
 * Both the Runnable loop and the canvas callbacks read and write the same public fields, so update
 * and draw code work on one shared game state.
 */
public class GameScreen extends BaseCanvas implements Runnable, CommandListener {
   public boolean active;
   public boolean[] slotUsed;
   public int[] slotValues;
   public boolean[] slotFlags;
   public int baseLine;
   public boolean ready;
   public Image[] titleImages;
   public Image arrowImage;
   public Image[] markImages;
   public byte[] directionBytes;
   public int[] pointX;
   public int[] pointY;
   public int[] pointState;
   public Image[] lifeImages;
   public byte playerDirection;
   public byte playerAction;
   public int playerWidth;
   public int playerHeight;
   public Image[] playerFrames;
   public Image[] weaponImages;
   public Image[] weaponIcons;
   public boolean musicOn;
   public int arrowTimer;
   public boolean moving;
   public boolean jumping;
   public int mapPosition;
   public int[] actorFrameCounts;
   public int[] effectFrameCounts;
   public int[] bonusFrameCounts;
   public Image[] bulletImages;
   public int bulletCount;
   public Image[] explosionImages;
   public int explosionFrame;
   public int[] shotX;
   public int[] shotY;
   public boolean[] shotActive;
   public int[] shotSpeedX;
   public int[] shotSpeedY;
   public int[] shotType;
   public int[] shotTimer;
   public boolean[] blastActive;
   public int[] blastX;
   public int[] blastY;
   public int[] blastFrame;
   public boolean firstFrame;
   public Image[] tileImages;
   public byte[] levelOrder;
   public Image[] doorImages;
   public boolean showArrow;
   private MapFile map;
   public boolean playerBehind;
   public int[] objectTypes;
   public Image[] coinImages;
   public Image[] keyImages;
   public int score;
   public boolean gameStarted;
   public boolean[] dropActive;
   public int[] dropX;
   public int[] dropY;
   public int[] dropType;
   public boolean[] trapActive;
   public int[] trapX;
   public int[] trapY;
   public int[] trapType;
   public int[] trapTimer;
   public int[] keyStates;
   public boolean leftPressed;
   public boolean rightPressed;
   public int[] starX;
   public int[] starY;
   public int combo;
   public int[] lifeX;
   public int[] lifeY;
   public int[] bonusValues;
   public Image[] pauseImages;
   public boolean paused;
   /**
    * Frame counter that run raises once per game tick; the logo timing in case 6 and the arrow
    * blinking in case 8 read it.
    */
   private int tick;
   private Image netImage;
   private Image spImage;
   private Font font;
   private InputStream midiStream;
   public static Player midiPlayer;
   public boolean fireHeld;
   public boolean jumpHeld;
   public boolean canFire;
   public int[] itemX;
   public int[] itemY;
   public int[] itemType;
   public int[] itemState;
   public int[] itemFrame;
   public int[] itemTimer;
   public int[] itemSpeedX;
   public int[] itemSpeedY;
   public int[] itemWidth;
   public int[] itemHeight;
   public int[] itemDirection;
   public int[] itemHealth;
   public int[] itemTargetX;
   public int[] itemTargetY;
   public int[] itemDelay;
   public int[] itemStep;
   public int[] itemCount;
   public int[] itemValue;
   public int[] itemOffsetX;
   public int[] itemOffsetY;
   public int[] itemRange;
   public int[] itemPhase;
   public byte difficulty;
   public byte menuIndex;
   public boolean hintVisible;
   public boolean dying;
   public int stage;
   public boolean levelLoaded;
   public MainMidlet midlet;
   public Display display;
   public Thread gameThread;
   public Random random;
   public int screenWidth;
   public int screenHeight;
   public int barHeight;
   public int fontHeight;
   public int halfWidth;
   /**
    * Static screen selector read by paint and drawScreen; the values handled are 0, 2, 5, 6, 7, 8,
    * 9, 10, 15 and 77, and any other value draws nothing.
    */
   public static int gameState;
   /**
    * Minimum number of milliseconds between two game ticks in the run loop.
    */
   public static int frameDelay;
   /**
    * Drives the loading bar width as (loadProgress - 6) * 280 / 16 + 1, so 6 gives a 1-pixel bar
    * and 22 gives 281 pixels.
    */
   public static int loadProgress;
   public InputStream levelStream;
   public RecordStore recordStore;
   public Image[] menuImages;
   public Image[] enemyImages;
   public Image[] monsterImages;
   public Image[] birdImages;
   public Image[] fishImages;
   public Image[] effectImages;
   public Image[] itemImages;
   public Image[] iconImages;
   public Image[] bannerImages;
   public Image loadingBarImage;
   /**
    * Static player position; the player's depth row used for draw ordering is playerY + 24.
    */
   public static int playerY;
   public boolean[] cloudActive;
   public int[] cloudX;
   public int[] cloudY;
   public int[] cloudSpeed;
   public int[] cloudType;
   public int[] cloudFrame;
   public int[] actorTypes;
   public boolean[] actorAlive;
   public int[] actorState;
   public int[] actorX;
   public int[] actorY;
   /**
    * Indexed by actor type, not by slot: the depth test reads actorHeights[actorTypes[actor]].
    */
   public int[] actorWidths;
   public int[] actorHeights;
   public int[] actorFrame;
   public int[] actorHealth;
   public int[] actorSpeed;
   public int[] actorDirection;
   public int[] actorTimer;
   public int[] actorScore;
   public boolean[] sparkActive;
   public int[] sparkX;
   public int[] sparkY;
   public int[] sparkSpeedX;
   public int[] sparkSpeedY;
   public int[] sparkFrame;
   public int[] sparkType;
   public static int levelId;
   public static int timeLimit;
   public static boolean levelCleared;
   public static boolean gameOver;
   public static int levelStartTimer;
   public int canvasWidth;
   public int canvasHeight;
   public String scrollText;
   public int textSpeed;
   public int textY;
   public String[] clearTextChars;
   public boolean textDone;
   public int textDelay;
   /**
    * Entries are replaced in place during the splash, one per paint, up to index 19.
    */
   private static String[] encodedStrings;
   private int decodeIndex = 0;
   private int frameInterval;
   private long splashDuration;
   /**
    * Static, so splash time already counted carries over to any other instance of this class.
    */
   private static long splashElapsed;
   private Image splashImage;
   /**
    * A value below 1 sends both paint and run down the splash path instead of normal game drawing
    * and the game loop.
    */
   private static int bootStage;

   public GameScreen(Display display, MainMidlet midlet) {
      slotUsed = new boolean[5];
      slotValues = new int[5];
      slotFlags = new boolean[5];
      titleImages = new Image[3];
      markImages = new Image[2];
      directionBytes = new byte[4];
      pointX = new int[10];
      pointY = new int[10];
      pointState = new int[10];
      lifeImages = new Image[3];
      playerFrames = new Image[34];
      weaponImages = new Image[4];
      weaponIcons = new Image[4];
      // Per-type frame tables; entry 0 is 0 in each of them.
      actorFrameCounts = new int[]{0, 3, 4, 3, 3, 4, 4, 4, 9};
      effectFrameCounts = new int[]{0, 3, 3, 3, 4, 3, 4, 5, 5, 0};
      bonusFrameCounts = new int[]{0, 3, 3, 3, 5, 4, 4, 3, 9, 0};
      bulletImages = new Image[3];
      explosionImages = new Image[8];
      shotX = new int[20];
      shotY = new int[20];
      shotActive = new boolean[20];
      shotSpeedX = new int[20];
      shotSpeedY = new int[20];
      shotType = new int[20];
      shotTimer = new int[20];
      blastActive = new boolean[20];
      blastX = new int[20];
      blastY = new int[20];
      blastFrame = new int[20];
      tileImages = new Image[100];
      levelOrder = new byte[]{4, 14, 9, 3, 5, 2, 1};
      doorImages = new Image[3];
      objectTypes = new int[20];
      coinImages = new Image[5];
      keyImages = new Image[4];
      dropActive = new boolean[20];
      dropX = new int[20];
      dropY = new int[20];
      dropType = new int[20];
      trapActive = new boolean[20];
      trapX = new int[20];
      trapY = new int[20];
      trapType = new int[20];
      trapTimer = new int[20];
      keyStates = new int[4];
      leftPressed = false;
      rightPressed = false;
      starX = new int[30];
      starY = new int[30];
      lifeX = new int[5];
      lifeY = new int[5];
      bonusValues = new int[10];
      pauseImages = new Image[2];
      paused = false;
      tick = 0;
      fireHeld = false;
      jumpHeld = false;
      canFire = true;
      itemX = new int[20];
      itemY = new int[20];
      itemType = new int[20];
      itemState = new int[20];
      itemFrame = new int[20];
      itemTimer = new int[20];
      itemSpeedX = new int[20];
      itemSpeedY = new int[20];
      itemWidth = new int[20];
      itemHeight = new int[20];
      itemDirection = new int[20];
      itemHealth = new int[20];
      itemTargetX = new int[20];
      itemTargetY = new int[20];
      itemDelay = new int[20];
      itemStep = new int[20];
      itemCount = new int[20];
      itemValue = new int[20];
      itemOffsetX = new int[20];
      itemOffsetY = new int[20];
      itemRange = new int[20];
      itemPhase = new int[20];
      difficulty = 1;
      menuIndex = 0;
      hintVisible = false;
      levelLoaded = false;
      fontHeight = Font.getDefaultFont().getHeight();
      menuImages = new Image[7];
      enemyImages = new Image[9];
      monsterImages = new Image[9];
      birdImages = new Image[8];
      fishImages = new Image[8];
      effectImages = new Image[14];
      itemImages = new Image[11];
      iconImages = new Image[3];
      bannerImages = new Image[2];
      cloudActive = new boolean[30];
      cloudX = new int[30];
      cloudY = new int[30];
      cloudSpeed = new int[30];
      cloudType = new int[30];
      cloudFrame = new int[30];
      actorTypes = new int[20];
      actorAlive = new boolean[20];
      actorState = new int[20];
      actorX = new int[20];
      actorY = new int[20];
      actorWidths = new int[20];
      actorHeights = new int[20];
      actorFrame = new int[20];
      actorHealth = new int[20];
      actorSpeed = new int[20];
      actorDirection = new int[20];
      actorTimer = new int[20];
      actorScore = new int[20];
      sparkActive = new boolean[30];
      sparkX = new int[30];
      sparkY = new int[30];
      sparkSpeedX = new int[30];
      sparkSpeedY = new int[30];
      sparkFrame = new int[30];
      sparkType = new int[30];
      scrollText = "\u53cd\u5bf9\u5e7f\u6cdb\u4f46\u662f\u5e7f\u6cdb\u8c46\u8150\u5e72\u5730\u65b9\u611f\u5230\u7ffb\u8ddf\u6597\u7ffb\u8ddf\u6597\u98ce\u683c\u6cd5\u5730\u65b9\u5e7f\u6cdb\u5730\u65b9\u5e7f\u6cdb\u53cd\u5bf9\u5e7f\u6cdb\u4f46\u662f\u5e7f\u6cdb\u8c46\u8150\u5e72\u5730\u65b9\u611f\u5230\u7ffb\u8ddf\u6597\u7ffb\u8ddf\u6597\u98ce\u683c\u6cd5\u5730\u65b9\u5e7f\u6cdb\u5730\u65b9\u5e7f\u6cdb";
      textSpeed = 10;
      textY = 60;
      // One string per character.
      clearTextChars = new String[]{"\u4efb", "\u52a1", "\u5b8c", "\u6210", "\u8fdb", "\u5165", "\u4e0b", "\u4e00", "\u5173"};
      textDone = false;
      textDelay = 20;
      // Full-screen mode is set before getWidth and getHeight are read, so the stored canvas size
      // reflects the full-screen area.
      setFullScreenMode(true);
      canvasWidth = getWidth();
      canvasHeight = getHeight();
      baseLine = 160;
      map = new MapFile("1.map");
      showArrow = true;
      // Layout uses this fixed 240x280 play area rather than the measured canvasWidth and
      // canvasHeight.
      screenWidth = 240;
      screenHeight = 280;
      barHeight = 20;
      playerWidth = 48;
      playerHeight = 33;
      itemX[0] = 0;
      firstFrame = true;
      // If either the resource or the player creation fails, the exception is only printed and
      // construction continues with musicOn still set to true.
      try {
         midiStream = openResource(getClass(), "/1.mid");
         midiPlayer = Manager.createPlayer(midiStream, "audio/midi");
      } catch (MediaException e) {
         System.out.println(e.toString());
      } catch (IOException e) {
         System.out.println("2");
      }
      musicOn = true;
      gameStarted = false;
      score = 0;
      combo = 0;
      timeLimit = 15000;
      dying = false;
      this.display = null;
      gameThread = null;
      random = new Random();
      halfWidth = screenWidth / 2;
      levelStream = null;
      recordStore = null;
      this.midlet = midlet;
      this.display = display;
      stage = 1;
      gameThread = new Thread(this);
      gameThread.start();
      initGame();
   }

   /**
    * Chooses between the splash frame and the normal screens, and for in-game screens it frames
    * the play area before delegating to drawScreen.
    */
   public void paint(Graphics graphics) {
      // splash phase: decode one string per frame while showing the splash image
      if (bootStage < 1) {
         // At most 20 entries are converted, one per splash frame; later frames only redraw the
         // splash image.
         if (decodeIndex < 20) {
            encodedStrings[decodeIndex] = decode(encodedStrings[decodeIndex]);
            decodeIndex++;
         }
         graphics.setColor(0);
         graphics.fillRect(0, 0, getWidth(), getHeight());
         graphics.setColor(16777215);
         if (splashImage != null) {
            // Anchor 3 is HCENTER | VCENTER, so the image is centered on the canvas.
            graphics.drawImage(splashImage, getWidth() / 2, getHeight() / 2, 3);
         }
         return;
      }
      // Logo, loading, menu, help and about screens (6, 0, 7, 2, 5, 10) draw on the untranslated
      // canvas; every other state gets the bars.
      if (gameState != 6 && gameState != 0 && gameState != 2 && gameState != 7 && gameState != 10 && gameState != 5) {
         // in-game screens get a framed bar above and below the play area
         graphics.translate(0, 20);
         graphics.setColor(-1);
         // Each bar is filled white and then filled black, inset by one pixel, leaving a white
         // line along its top and bottom edges.
         graphics.setClip(0, -barHeight, screenWidth, barHeight);
         graphics.fillRect(0, -barHeight, screenWidth, barHeight);
         graphics.setColor(0);
         graphics.fillRect(0, -barHeight + 1, screenWidth, barHeight - 2);
         graphics.setColor(-1);
         graphics.setClip(0, screenHeight, screenWidth, barHeight);
         graphics.fillRect(0, screenHeight, screenWidth, barHeight);
         graphics.setColor(0);
         graphics.fillRect(0, screenHeight + 1, screenWidth, barHeight - 2);
         // The clip is narrowed back to the play area so nothing drawn by drawScreen spills into
         // the bars.
         graphics.setClip(0, 0, screenWidth, screenHeight);
         drawScreen(graphics);
      } else {
         drawScreen(graphics);
      }
   }

   /**
    * Draws one frame of the screen chosen by gameState; the logo case also moves gameState forward
    * based on tick.
    */
   public void drawScreen(Graphics graphics) {
      switch (gameState) {
         case 0:
            // Entering the loading screen drops the logo images and requests garbage collection
            // before the bar image is loaded lazily.
            if (netImage != null) {
               netImage = null;
            }
            if (spImage != null) {
               spImage = null;
            }
            System.gc();
            try {
               if (loadingBarImage == null) {
                  loadingBarImage = Image.createImage("/gogo.png");
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
            graphics.setColor(0);
            graphics.fillRect(0, 0, screenWidth, screenHeight + 50);
            graphics.setColor(-1);
            // Anchor 17 is TOP | HCENTER, which centers the text horizontally at the given point.
            graphics.drawString("\u8f7d\u5165\u4e2d", screenWidth / 2, (screenHeight - 50) / 2 + 30, 17);
            graphics.setColor(255);
            // Bar top is (280 - 50) / 2 + 50 + 11 = 176; with loadProgress 14 the width is (14 -
            // 6) * 280 / 16 + 1 = 141.
            graphics.fillRect(0, (screenHeight - 50) / 2 + 50 + 11, (loadProgress - 6) * 280 / 16 + 1, 15);
            graphics.drawImage(loadingBarImage, 0, (screenHeight - 50) / 2 + 50 + 11, 0);
            graphics.setColor(16777215);
            break;
         case 2:
            drawMenu(graphics);
            break;
         case 5:
            drawHelp(graphics);
            break;
         case 6:
            try {
               if (netImage == null) {
                  netImage = Image.createImage("/net.png");
               }
               if (spImage == null) {
                  spImage = Image.createImage("/sp.png");
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
            // Proportional face, plain style, small size.
            font = Font.getFont(64, 0, 8);
            graphics.setFont(font);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, -20, screenWidth, screenHeight);
            // logo sequence: first image, then second image, then loading
            if (tick < 20) {
               graphics.setColor(255, 0, 0);
               graphics.drawImage(netImage, (getWidth() - netImage.getWidth()) / 2,
                     (getHeight() - netImage.getHeight()) / 2, 0);
               break;
            }
            if (tick < 40) {
               graphics.setColor(255, 0, 0);
               graphics.drawImage(spImage, (getWidth() - spImage.getWidth()) / 2,
                     (getHeight() - spImage.getHeight()) / 2, 0);
               break;
            }
            // At tick 40 or 41 the state moves to 0; the branch after it, which frees the logos
            // and moves to state 2, runs only when this case is reached at tick 42 or later.
            if (tick < 42) {
               setGameState(0);
               break;
            }
            netImage = null;
            spImage = null;
            System.gc();
            setGameState(2);
            break;
         case 7:
            try {
               if (loadingBarImage == null) {
                  loadingBarImage = Image.createImage("/gogo.png");
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
            graphics.setColor(0);
            graphics.fillRect(0, 0, screenWidth, screenHeight + 50);
            graphics.setColor(-1);
            graphics.drawString("\u8f7d\u5165\u4e2d", screenWidth / 2, (screenHeight - 50) / 2 + 30, 17);
            graphics.setColor(255);
            graphics.fillRect(0, (screenHeight - 50) / 2 + 50 + 11, (loadProgress - 6) * 280 / 16 + 1, 15);
            graphics.drawImage(loadingBarImage, 0, (screenHeight - 50) / 2 + 50 + 11, 0);
            graphics.setColor(16777215);
            break;
         case 8:
            // While paused, only the pause message below is drawn.
            if (!paused) {
               drawBackground(graphics);
               // The map's current position is copied before drawMap so the draw helpers see this
               // frame's value.
               this.mapPosition = map.position;
               drawMap(graphics);
               if (showArrow) {
                  // The arrow is drawn on even ticks only, which makes it blink.
                  if (tick % 2 == 0) {
                     graphics.drawImage(arrowImage, screenWidth - arrowImage.getWidth() - 3, screenHeight / 2, 0);
                  }
                  arrowTimer = 0;
               }
               // Every active slot overwrites playerBehind, so only the last active actor decides
               // it. Example: playerY 100 gives 160; an actor at y 120 whose type height is 30
               // gives 150, and since 160 > 150 the player is not behind.
               for (int actor = 0; actor < 20; actor++) {
                  if (actorTypes[actor] != 0) {
                     if (playerY + 36 + 24 > actorY[actor] + actorHeights[actorTypes[actor]]) {
                        playerBehind = false;
                     } else {
                        playerBehind = true;
                     }
                  }
               }
               // draw actors and player row by row so nearer ones overlap farther ones
               if (!playerBehind) {
                  // Rows run from 80 up to screenHeight - 1, and each actor is drawn on the row
                  // equal to its y. Actors or a player whose row lies outside that range are not
                  // drawn.
                  for (int row = 80; row < screenHeight; row++) {
                     for (int actor = 0; actor < 20; actor++) {
                        if (actorTypes[actor] != 0 && actorY[actor] == row) {
                           drawActor(actor, graphics);
                        }
                     }
                     if (playerY + 24 == row) {
                        drawPlayer(graphics);
                     }
                  }
               } else {
                  // When the player is behind, the player is drawn first and every actor
                  // afterwards, so actors cover the player.
                  for (int row = 80; row < screenHeight; row++) {
                     if (playerY + 24 == row) {
                        drawPlayer(graphics);
                     }
                  }
                  for (int row = 80; row < screenHeight; row++) {
                     for (int actor = 0; actor < 20; actor++) {
                        if (actorTypes[actor] != 0 && actorY[actor] == row) {
                           drawActor(actor, graphics);
                        }
                     }
                  }
               }
               // The foreground layer is drawn only on levels 1 and 4.
               if (levelId == 1 || levelId == 4) {
                  drawForeground(graphics);
               }
               drawEffects(graphics);
               // Whichever of the HUD and the markers is drawn second ends up on top; the order
               // swaps while the level-start timer is running.
               if (levelStartTimer > 0) {
                  drawHud(graphics);
                  drawMarkers(graphics);
               } else {
                  drawMarkers(graphics);
                  drawHud(graphics);
               }
               drawTips(graphics);
               // Game-over text is drawn in gray one pixel lower, then in white, which gives a
               // shadow. The break gives it priority over the level-start and level-cleared
               // messages.
               if (gameOver) {
                  graphics.setColor(8421504);
                  graphics.drawString("\u6e38\u620f\u7ed3\u675f", screenWidth / 2, screenHeight / 2 + 1, 17);
                  graphics.setColor(16777215);
                  graphics.drawString("\u6e38\u620f\u7ed3\u675f", screenWidth / 2, screenHeight / 2, 17);
                  break;
               }
               // The level-start message places levelId between two fixed strings and takes
               // priority over the level-cleared message.
               if (levelStartTimer > 0) {
                  graphics.setColor(255, 255, 255);
                  graphics.drawString("\u7b2c" + levelId + "\u5173\u5f00\u59cb", screenWidth / 2, screenHeight / 2 + 1, 17);
                  break;
               }
               if (levelCleared) {
                  graphics.setColor(255, 255, 255);
                  graphics.drawString("\u606d\u559c\u6b64\u5173\u4efb\u52a1\u5df2\u5b8c\u6210\uff01", screenWidth / 2,
                        screenHeight / 2 + 1, 17);
               }
               break;
            }
            graphics.setColor(16777215);
            graphics.drawString("\u6682\u505c\u6e38\u620f\uff0c\u53f3\u8f6f\u952e\u8fd4\u56de", screenWidth / 2,
                  screenHeight / 2 - 8, 17);
            break;
         // Drawn with the same one-pixel gray shadow as the game-over text.
         case 9:
            graphics.setColor(0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            graphics.setColor(8421504);
            graphics.drawString("\u606d\u559c\u60a8\uff01 \u6240\u6709\u4efb\u52a1\u5b8c\u6210\uff01", screenWidth / 2,
                  screenHeight / 2 + 1, 17);
            graphics.setColor(16777215);
            graphics.drawString("\u606d\u559c\u60a8\uff01 \u6240\u6709\u4efb\u52a1\u5b8c\u6210\uff01", screenWidth / 2,
                  screenHeight / 2, 17);
            break;
         case 10:
            drawAbout(graphics);
            break;
         case 15:
            graphics.setColor(0);
            graphics.fillRect(0, 0, screenWidth + 1, screenHeight + 1);
            graphics.setColor(255);
            // The two lines are drawn 8 pixels above and 8 pixels below the center.
            graphics.drawString("\u4efb\u52a1\u5b8c\u6210", screenWidth / 2, screenHeight / 2 - 8, 17);
            graphics.drawString("\u8fdb\u5165\u4e0b\u4e00\u5173", screenWidth / 2, screenHeight / 2 + 8, 17);
            break;
         case 77:
            drawIntro(graphics);
            break;
         default:
            break;
      }
   }

   /**
    * Runs either the timed splash loop or the endless game loop, depending on bootStage when the
    * thread starts.
    */
   public void run() {
      if (bootStage < 1) {
         // splash loop: run at a fixed frame interval until the splash time is used up
         while (splashElapsed < splashDuration) {
            // splashElapsed only advances while the canvas is shown, so time spent hidden does not
            // shorten the splash.
            if (isShown()) {
               long startTime = System.currentTimeMillis();
               updateSplash();
               repaint();
               serviceRepaints();
               int elapsed = (int) (System.currentTimeMillis() - startTime);
               // The frame sleeps for whatever remains of frameInterval; a frame that took longer
               // does not sleep.
               if (elapsed < frameInterval) {
                  try {
                     Thread.sleep(frameInterval - elapsed);
                  } catch (Exception e) {}
               }
               // Adds the nominal interval rather than the measured time, so the splash length is
               // counted in frames.
               splashElapsed += (long) frameInterval;
            }
         }
         // Any exception from startGame is ignored, and this thread then ends without entering the
         // game loop below.
         endSplash();
         try {
            startGame();
         } catch (Exception e) {}
         return;
      }
      // Starting from 0 makes the first time check pass at once, so the first tick runs right
      // away.
      long lastTime = 0L;
      try {
         while (true) {
            // The loop polls the clock and yields instead of sleeping, and it only acts once
            // frameDelay has passed.
            Thread.yield();
            try {
               if (System.currentTimeMillis() - lastTime >= frameDelay) {
                  lastTime = System.currentTimeMillis();
                  // Input is handled before the update so that key changes take effect in the same
                  // tick. tick increases after the update, and repaint only queues a paint.
                  handleInput();
                  updateGame();
                  tick++;
                  repaint();
               }
            } catch (Exception e) {}
         }
      } catch (Exception e) {
         return;
      }
   }

   /**
    * Commands are ignored; all input goes through handleInput in the game loop.
    */
   public void commandAction(Command command, Displayable displayable) {}
}
