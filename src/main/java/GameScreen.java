/*
 * Declares the state of a canvas subclass that also acts as a Runnable and a CommandListener, so
 * one object can serve as a thread's task and receive command events. The state is kept as fields:
 * single images and image arrays, parallel int and boolean tables, byte and int counters, flags,
 * strings, input streams, a record store handle, a media player and random generators. Instance
 * fields belong to one screen object. Static fields are shared by every instance and keep their
 * values for as long as the class stays loaded.
 */
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import java.io.IOException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.Canvas;


/**
 * Because the class implements Runnable, an instance can be passed to a Thread and its run method
 * executed there. Because it implements CommandListener, it can be registered to receive command
 * actions.
 */
public class GameScreen extends Canvas implements Runnable, CommandListener {
	/**
	 * Most fields are public, so any class can read or change them directly; nothing here checks
	 * their ranges or keeps parallel tables the same length.
	 */
	public boolean rangedEnabled;
	/**
	 * Set to 20, together with rangedEnabled, when a kind-5 item is picked up.
	 */
	public byte rangedShots;
	/**
	 * Array fields start as null, so each one must be allocated before it is indexed, or a
	 * NullPointerException follows.
	 */
	/**
	 * Parallel to tipX: resetGame walks tipReturning's length and uses the same index into
	 * tipX, so tipX must be at least as long as tipReturning.
	 */
	public boolean[] tipReturning;
	/**
	 * Per-tip arrays indexed 0 to 4: tipX is the text x position, flags marks a tip as showing,
	 * and tipReturning marks the return leg of its slide.
	 */
	public int[] tipX;
	/**
	 * Indexed by drop kind minus one (0..4); an entry turns true the first time an item of that
	 * kind is collected and is not cleared in update.
	 */
	public boolean[] tipShown;
	public boolean hashKeyHeld;
	public Image frameCorner;
	/**
	 * Lowered by 2 per update in state 77 until it falls below -350, which switches to state 2.
	 */
	/**
	 * Vertical offset of the first intro line; each further line sits 20 pixels lower.
	 */
	public int introOffset;
	/**
	 * Set to 10 when a kind-2 item is picked up.
	 */
	/**
	 * Incremented only when a state-3 animation completes while animState equals 2. As a byte,
	 * each ++ wraps from 127 to -128, so after 128 increments from zero the value turns negative.
	 */
	/**
	 * These timers are bytes, so their values lie between -128 and 127.
	 */
	public byte rage;
	public int gameValue;
	/**
	 * Once true, skillGauge progression in updateTimers stops.
	 */
	public boolean skillReady;
	public Image smallComboImage;
	/**
	 * Indices 0 to 2 are read by the animState 3 sequence, so this array needs at least three
	 * entries.
	 */
	public Image[] playerHitImages;
	public Image goImage;
	public Image[] comboImages;
	/**
	 * Holds one shared counter per particle kind (indices 0 to 3), not one per particle, so every
	 * particle of a kind shows the same frame.
	 */
	// animation counters per particle kind
	public byte[] particleTicks;
	public int[] particleKind;
	public int[] particleX;
	/**
	 * For the 10 particles, particleY is the y coordinate, particleX the x coordinate and particleKind
	 * the kind 0 to 3.
	 */
	// 10 particles
	public int[] particleY;
	public Image[] cloudImages;
	/**
	 * comboTicks and rageTicks serve in updateTimers as counters for the bonus and combo periods.
	 */
	public byte comboTicks;
	public byte rageTicks;
	/**
	 * skillGauge runs up to 10. animState 2 and 6 arm the player's strike, 7 damages every live enemy of
	 * types 1 to 6, 3 is set by a bullet hit, and 6 is forced while rage is above 3.
	 */
	public byte skillGauge;
	/**
	 * Incremented once for every completed state-3 animation, for every actor type and both enemyDir
	 * variants, whatever animState holds. Being a byte, it wraps from 127 to -128 the same way as
	 * rage.
	 */
	public byte comboCount;
	public int playerWidth;
	public int playerHeight;
	/**
	 * Indices 0 to 33 are read in drawCharacter, so this array needs at least 34 entries.
	 */
	public Image[] playerFrames;
	/**
	 * Indices 0 to 2 are drawn as overlays during steps 21 to 23 of sequence 7.
	 */
	public Image[] blastImages;
	/**
	 * Indices 0 to 3 are drawn as overlays during steps 21 to 24 of sequence 7.
	 */
	public Image[] shotFrames;
	/**
	 * Makes loadMusic run once: the first unpaused in-game frame after assets are loaded sets this
	 * flag and calls loadMusic.
	 */
	/**
	 * Set before the player is created and cleared in hideNotify after the player is closed, so
	 * each show after a hide creates a new player.
	 */
	//背景音乐是否已加载
	public boolean musicLoaded;
	/**
	 * startMusic sets this even when starting throws, and stopMusic clears it; showNotify starts
	 * music only while it is false.
	 */
	//背景音乐是否正在播放
	public boolean musicPlaying;
	/**
	 * Counts down by one every 11 unpaused in-game updates, paced by bonusTick; for example, a
	 * value of 3 reaches 0 after 33 updates.
	 */
	public int arrowTimer;
	public int bonusTick;
	public boolean autoFire;
	public boolean shotReady;
	public int actionTimer;
	public boolean shooting;
	public int farLayerX;
	public int lastScrollX;
	/**
	 * Per-screen enemy counts read by chooseWave for levels 1 and 4. enemyCounts2 serves levels 2
	 * and 5, and enemyCounts3 serves levels 3 and 6, all indexed by the number of screen widths
	 * scrolled.
	 */
	public int[] enemyCounts1;
	public int[] enemyCounts2;
	public int[] enemyCounts3;
	public Image[] mapImages;
	public Image shadeImage;
	/**
	 * A life is spent only while lives is above 1, so running out of health on the last life ends
	 * the game instead of taking lives to 0.
	 */
	public int lives;
	public Image[] explosionImages;
	public int life;
	public int[] shotX;
	public int[] shotY;
	/**
	 * Score popups use the killed enemy's slot index and start at the enemy's position with the
	 * enemy's score value.
	 */
	// 敌人死亡标记
	public boolean[] scorePopupActive;
	/**
	 * Death record written by damageEnemy from enemyScore, enemyX and enemyY.
	 */
	public int[] scorePopupValue;
	public int[] scorePopupX;
	public int[] scorePopupY;
	public int[] shotTimer;
	/**
	 * Bonus popups use the pickup's slot index and show the 700 or 800 points granted by item
	 * kinds 1 and 4.
	 */
	public boolean[] bonusPopupActive;
	public int[] bonusPopupValue;
	public int[] bonusPopupX;
	public int[] bonusPopupY;
	public boolean firstFrame;
	public Image[] tileImages;
	/**
	 * Set to 3 whenever the player takes contact damage or hurtPlayer runs.
	 */
	/**
	 * Selects the player sequence. Values 0 and 1 loop until changed from outside, while 2, 3, 6,
	 * 7 and 9 play once and set it back to 0 themselves. Any other value draws nothing while
	 * health is positive.
	 */
	/**
	 * Read only at the end of each state-3 animation: the value 2 lets rage advance, and
	 * any other value leaves it unchanged.
	 */
	public byte animState;
	/**
	 * Signed byte offsets added to enemyY on the ticks of the type-4 state-8 animation; entries 0
	 * through 4 supply the five moving ticks. Java sign-extends a byte when adding it to an int,
	 * so a negative entry draws that tick above enemyY.
	 */
	public byte[] state8OffsetsY;
	/**
	 * Three overlay frames stacked on the body during state 3: index 0 on the first tick, 1 on the
	 * second and 2 on the last. They are always drawn with drawImage, even in the enemyDir 1
	 * branches that draw the body through drawMirrored. The array needs at least three entries.
	 */
	public Image[] enemyHitImages;
	public boolean finalBossDefeated;
	/**
	 * Set to true by updateEnemies on any tick that starts with enemyCount at zero; nothing
	 * in that method ever sets it back to false.
	 */
	public boolean waveCleared;
	/**
	 * Set by chooseWave from the level's count table and lowered by one for each enemy killed by a
	 * player shot.
	 */
	/**
	 * Only read here, as the level-clear test; enemies are still moved on the tick it reads zero.
	 */
	/**
	 * Decremented once for each enemy killed in damageEnemy.
	 */
	public int enemyCount;
	/**
	 * The component is private, unlike most fields here, so other classes can only reach it
	 * through this class's own code.
	 */
	/**
	 * The negated scrollX value serves as the distance scrolled: levels 2 and 5 clear once it
	 * reaches 1409, and chooseWave divides it by screenWidth to choose the wave.
	 */
	private MapFile mapData;
	// digit font strip (0-9)
	public Image digitFont;
	public boolean playerBehind;
	/**
	 * This flag is checked only after facingRight, so when both flags are true the right-facing
	 * frames are drawn. When both are false, nothing is drawn for the player.
	 */
	/**
	 * When set, types 2, 3, 4 and 6 entering from the right test their body box against an attack
	 * box that ends at playerX + 6 and reaches 40 pixels to its left, so it spans playerX - 34 to
	 * playerX + 6.
	 */
	/**
	 * Both facing flags are tested independently in every hit check.
	 */
	public boolean facingLeft;
	/**
	 * A single flag shared by every actor, not a per-actor array. It chooses which of two fixed
	 * offsets each state-3 overlay uses, so changing it moves the overlay of every actor drawn
	 * afterwards in the same frame.
	 */
	/**
	 * When set, the same branches test against an attack box from playerX + 42 to playerX + 82; if
	 * both flags are set, the right-hand test is tried first and the left-hand one only when it
	 * fails.
	 */
	public boolean facingRight;
	/**
	 * Step counters. Index 0 drives idle (and the left-facing animState 1 loop), 1 drives the
	 * right-facing animState 1 loop, 2 is shared by sequences 2, 6, 7 and 9, and 9 drives sequence
	 * 3, so the array needs at least ten entries. A counter is cleared only when its own sequence
	 * ends, so switching animState mid-sequence resumes from wherever the shared counter stands.
	 */
	public int[] playerAnimSteps;
	public Image[] dropImages;
	public Image[] hudIcons;
	public boolean doorOpen;
	public boolean animating;
	public boolean skillKeyHeld;
	public boolean flag18;
	public int skillTimer;
	public boolean exitReached;
	/**
	 * Drop slots share the enemy index 0..19; a dropKind of 0 means the enemy leaves nothing, and
	 * 1..5 select the pickup effect.
	 */
	/**
	 * Live flags for the 20-slot item group drawn by drawDrops; dropX, dropY and dropKind are
	 * indexed the same way.
	 */
	// 20 projectiles
	/**
	 * Projectile released by a dying enemy whose dropKind is non-zero.
	 */
	/**
	 * Indexed by the same 20 slots as the enemy arrays; while the scene scrolls, handleInput shifts
	 * dropX left by 4 per step and frees the drop once dropX falls below -30.
	 */
	public boolean[] dropActive;
	public int[] dropX;
	public int[] dropY;
	public int[] dropTimer;
	public boolean[] trapActive;
	/**
	 * While nonzero, this keeps a slot reserved in createEnemy even when its enemyType is 0; handleInput
	 * resets it to 0 when the drop scrolls off.
	 */
	public int[] dropKind;
	/**
	 * Per-actor animation selector. State 0 draws a still frame, 1 loops by itself, 2, 3 and 5 play
	 * once and set this back to 0, 5 is handled only for type 5 and 8 only for type 4. Any other
	 * value, or 5 or 8 on another type, draws nothing for a living actor on that tick.
	 */
	/**
	 * Per-slot animation code. This update writes 0 while an enemy stands, 1 while it walks and 2
	 * while it overlaps or is near the player, then 5 for type 5's second strike on most facings;
	 * it never writes 3 or 4, but while a slot holds either value, types 1 to 6 skip all movement
	 * for that tick.
	 */
	/**
	 * Enemy attack state: 2, and 5 for type 5, let it hurt the player, 3 follows a hit it survived,
	 * and 4 is written when it dies.
	 */
	public int[] enemyAnim;
	/**
	 * Tick counter for state 1. It is incremented before it is tested, so it runs 1 to 5 (1 to 4
	 * for type 6) and is reset to 0 on the last tick, which makes the loop repeat for as long as
	 * enemyAnim stays 1.
	 */
	public int[] walkStep;
	/**
	 * Tick counter for state 2. It is reset to 0 only together with enemyAnim on the final tick.
	 * If something else changes enemyAnim mid-sequence, the counter keeps its value, and the next
	 * state-2 run starts partway through.
	 */
	public int[] attackStep;
	public int[] keyStates;
	public boolean leftPressed;
	public boolean rightPressed;
	// animation frame counter
	public int[] playerShotFrame;
	public int[] starY;
	public int combo;
	public int[] lifeX;
	public int[] lifeY;
	public int[] bonusValues;
	public boolean hintShown;
	public Image menuLabels;
	public Image[] pauseImages;
	public Image menuArrows;
	public boolean arrowsShown;
	/**
	 * Set by showNotify and hideNotify according to gameState.
	 */
	//暂停标识
	public boolean paused;
	/**
	 * Like the component above, this private group is hidden from other classes, so only this
	 * class's code can change it.
	 */
	/**
	 * Frame counter that run raises once per game tick; the logo timing in case 6 and the arrow
	 * blinking in case 8 read it.
	 */
	/**
	 * Health is taken from a contact hit or a hurtPlayer call only when this value is even.
	 */
	/**
	 * Moved forward by key presses in state 6, where keyPressed jumps it to 20 and then to 40;
	 * resetGame sets it back to 0.
	 */
	/**
	 * Only its parity is read: the out-of-power frame is drawn when this value is even.
	 */
	/**
	 * Its parity picks between two images or between drawing and skipping, so the HUD icons blink
	 * whenever this value changes by one.
	 */
	// used for blink selection
	/**
	 * Its parity decides whether a bullet hit costs health.
	 */
	private int frameTick;
	private Image netLogo;
	private Image spLogo;
	private Font font;
	public boolean inGameMenu;
	private InputStream midiStream;
	/**
	 * The player is static, so one Player is shared by all instances; assigning it from any screen
	 * replaces the reference for every screen.
	 */
	/**
	 * Static, so every instance shares one player built from "/1.mid".
	 */
	public static Player midiPlayer;
	public boolean musicEnabled;
	public boolean showGameOver;
	public boolean respawning;
	/**
	 * Per-slot behaviour stage: 0 is the walk in from the entry side, 1 the patrol-and-follow
	 * loop, 2 the scripted pull-back of types 2 to 6; types 9 and 10 use 0 to 3 for the four legs
	 * of their loop.
	 */
	public int[] enemyPhase;
	/**
	 * Tick counter for state 3. It reaches 3 on the final tick, where it and enemyAnim return to
	 * 0. Like the other counters, it keeps a partial count if the state is changed elsewhere
	 * before that tick.
	 */
	public int[] hurtStep;
	/**
	 * Tick counter used only by the type-4 state-8 animation. The sixth increment ends the
	 * sequence and clears it.
	 */
	public int[] stepCounter;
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
	public byte difficulty2;
	public byte byteValue9;
	public boolean specialHit;
	public boolean dying;
	/**
	 * Each player-shot hit removes shotPower + 1 health, so the 3 set by a kind-3 pickup deals 4
	 * per hit.
	 */
	public int shotPower;
	public boolean levelLoaded;
	/**
	 * Instance references to the MIDlet, its Display, a worker Thread and a Random all start as
	 * null and hold nothing until assigned.
	 */
	public MainMidlet midlet;
	public Display display;
	public Thread gameThread;
	public Random random;
	/**
	 * Right end point of the horizontal guide line drawn through type-6 actors.
	 */
	/**
	 * Half of it ends every phase-0 walk-in, and screenWidth - 40 is the right patrol limit for
	 * most branches.
	 */
	/**
	 * Layout size; drawTips draws its strip from screenHeight + 1 downward and uses screenWidth for
	 * the slide limits.
	 */
	public int screenWidth;
	/**
	 * Bottom end point of the vertical guide line drawn through type-6 actors.
	 */
	/**
	 * Read only by types 9 and 10, less their image height, as the lowest y of their loop.
	 */
	public int screenHeight;
	/**
	 * Extra height added to the hint clip so text drawn below screenHeight can still appear.
	 */
	public int barHeight;
	public int fontHeight;
	public int halfWidth;
	/**
	 * These static counters and flags are shared by all GameScreen instances, so a new screen sees
	 * the values the previous one left behind.
	 */
	/**
	 * The state is a plain int, not an enum, so every reader and writer must agree on what each
	 * number means. Static initialization happens before any constructor runs, so the class is
	 * already in state 6 when the first instance is built.
	 */
	/**
	 * Static screen selector read by paint and drawScreen; the values handled are 0, 2, 5, 6, 7, 8,
	 * 9, 10, 15 and 77, and any other value draws nothing.
	 */
	/**
	 * Selects the branch of update: 0 startup loading, 1 splash, 7 level loading, 8 play, 77 intro
	 * scroll; other values fall through to the default and do nothing here.
	 */
	/**
	 * Current state number stored by setState; key presses and both switches in
	 * updateSoftKeyLabels branch on it.
	 */
	/**
	 * Only the values 2, 6, 7 and 8 change paused in showNotify and hideNotify.
	 */
	public static int gameState = 6;
	/**
	 * Starts at 50. Being static, one value is shared by every instance and by any thread that
	 * reads it.
	 */
	/**
	 * Minimum number of milliseconds between two game ticks in the run loop.
	 */
	public static int frameDelay = 50;
	/**
	 * Starts at 0 and is reset by nothing here, so a second load sequence in the same process
	 * begins from whatever value the last one left.
	 */
	/**
	 * Drives the loading bar width as (loadStep - 6) * 280 / 16 + 1, so 6 gives a 1-pixel bar
	 * and 22 gives 281 pixels.
	 */
	/**
	 * Progress counter for loading states 0 and 7. It rises once per successful update, and a
	 * failed image load leaves it unchanged so the same step is retried.
	 */
	public static int loadStep = 0;
	/**
	 * An int, so it can hold up to 32 separate bits if callers combine values with | and test them
	 * with &.
	 */
	/**
	 * Bit set of held keys. Digit keys use bit 16 plus the digit, so key 2 is 1<<18 = 262144 and
	 * key 8 is 1<<24 = 16777216; # uses 8 and * uses 1024. The arrow game actions reuse the bits
	 * of keys 2, 4, 6 and 8, and fire reuses key 5's bit.
	 */
	/**
	 * Bit mask read only while gameState is 8, where single bits become the movement flags used on
	 * the next tick.
	 */
	public static int keyMask = 0;
	/**
	 * Starts at 0. Unlike the boolean flags below it can hold any int, so callers compare it
	 * against specific values.
	 */
	public static int gameAction = 0;
	/**
	 * This and the boolean flags that follow all start false. Since they are static, setting one
	 * affects every instance until something clears it.
	 */
	public static boolean leftSoftPressed = false;
	public static boolean rightSoftPressed = false;
	public static boolean fireHeld = false;
	public static boolean upHeld = false;
	public static boolean downHeld = false;
	public static boolean leftHeld = false;
	public static boolean rightHeld = false;
	/**
	 * The cursor starts at the origin (0, 0). The shown code does not bound these values, so any
	 * range check falls to the code that moves the cursor.
	 */
	public static int splashTimer = 0;
	public static int cursorY = 0;
	/**
	 * Starts at 0, so a "clearTimer > 0" check passes at once on the first frame.
	 */
	/**
	 * Counts unpaused updates after a stage clear; at 20 the game leaves the level.
	 */
	public static int clearTimer = 0;
	/**
	 * Zero-based start. The same index into labels must stay below labels.length once that array
	 * is set.
	 */
	/**
	 * Index of the highlighted title item; drawTitle maps it to a 13-pixel-tall row of the menu
	 * strip.
	 */
	public static int menuIndex = 0;
	/**
	 * Set to 3 each time a menu switches to state 10.
	 */
	public static int pauseTicks = 0;
	/**
	 * Null until something assigns an array, so reading labels.length or labels[menuIndex] before
	 * then throws NullPointerException.
	 */
	public static String[] labels = null;
	/**
	 * A stream held here keeps its underlying resource until close is called on it; clearing the
	 * reference alone does not release it.
	 */
	public InputStream levelStream;
	/**
	 * Starts as an empty string, not null, so length() and string concatenation work before any
	 * label is set.
	 */
	/**
	 * Left soft-key text chosen by updateSoftKeyLabels; states 10 and 15 leave it as the previous
	 * state set it.
	 */
	public static String leftSoftLabel = "";
	/**
	 * Also starts empty, not null, so it can be drawn or measured without a null check.
	 */
	/**
	 * Second soft-key text from updateSoftKeyLabels; it is empty unless the state is 3-5, 10, 16,
	 * 17 or 21-26.
	 */
	public static String rightSoftLabel = "";
	/**
	 * A RecordStore from the MIDP record management API has to be open before records are read or
	 * written, and each open should be matched by a close.
	 */
	public RecordStore recordStore;
	/**
	 * Starts at 0 and is separate from levelId, so the furthest level reached and the current
	 * level can differ.
	 */
	public static int highestLevel = 0;
	public static Image titleImage;
	public Image[] menuImages;
	/**
	 * Type-1 frames; indices 0 through 8 are read, so the array needs nine non-null images.
	 * Graphics.drawImage throws NullPointerException for a null image.
	 */
	public Image[] enemy1Frames;
	/**
	 * Type-2 frames, indices 0 through 8. Index 6 is also drawn on the second state-2 tick for
	 * types 3 and 4, so this array must be loaded even when no type-2 actor is on screen.
	 */
	public Image[] enemy2Frames;
	/**
	 * Type-3 frames, indices 0 through 7. Index 6 is the state-3 body and index 7 is the blinking
	 * still frame.
	 */
	public Image[] enemy3Frames;
	/**
	 * Type-4 frames, indices 0 through 7. Index 7 serves both as the moving frame of state 8 and
	 * as the blinking still frame, and index 5 is the state-2 frame that also ends state 8.
	 */
	public Image[] enemy4Frames;
	/**
	 * Type-5 frames. Indices up to 0xd are read, including 0xc for the state-3 body and 0xd for
	 * the blinking still, so at least fourteen entries are needed.
	 */
	/**
	 * Elements 8 and 9 must be loaded before a type 9 or type 10 enemy is updated, because their
	 * height and a third of their width set that type's loop limits.
	 */
	public Image[] bossImages;
	/**
	 * Type-6 frames, indices 0 through 0xa (eleven entries). Index 0xa is the blinking still
	 * frame.
	 */
	public Image[] bossImagesB;
	public Image[] shotImages;
	public Image[] enemyShotImages;
	public Image loadingBarImage;
	/**
	 * The only flag here that starts true, so code that tests it on the first pass takes the
	 * first-run branch once unless something resets it.
	 */
	public static boolean firstRun = true;
	/**
	 * Counts updates spent with health at 0; once it passes 10, a life is spent or the game ends.
	 */
	public static int deathTimer = 0;
	/**
	 * Top-left of the player. Pickups test a 40x56 box from here, and contact damage tests a
	 * 29-wide, 7-tall strip starting 9 below playerY.
	 */
	/**
	 * Static, so every GameScreen shares one player position; every sprite offset in drawCharacter
	 * is added to this pair.
	 */
	/**
	 * Static, so every GameScreen shares one value; boxes are built as fixed offsets from it, for
	 * example the right attack box spans playerX + 42 to playerX + 82.
	 */
	/**
	 * playerX and playerY are the origin for every player box offset; invincibleTime must be below 1 for
	 * bullets to hit.
	 */
	public static int playerX;
	/**
	 * Static player position; the player's depth row used for draw ordering is playerY + 24.
	 */
	/**
	 * Also static; the alignment tests compare playerY + 60 with a line on the enemy, and the
	 * follow code steers each type toward its own fixed offset from it.
	 */
	public static int playerY;
	/**
	 * Horizontal step for playerX; moveHorizontal sets it to ±3 and then grows it by one per call in
	 * the same direction, up to ±6.
	 */
	public static int speedX;
	public static int speedY;
	/**
	 * While above 0, contact damage is skipped; a respawn sets it to 10, and each unpaused update
	 * lowers it by one.
	 */
	/**
	 * Only the lowest bit is read here. While health is positive, an odd value skips drawing
	 * the player entirely, and an even value draws one frame and advances one step.
	 */
	public static int invincibleTime = 0;
	public static int extraC;
	public static int extraD;
	public static int endY;
	/**
	 * Player-shot pool of 30 slots. playerShotActive marks a live slot and playerShotKind holds the
	 * frame index 0..4 that sets the hit-box size. playerShotX is the position compared with enemyX
	 * and screenWidth, moved by playerShotDx; playerShotY is the position compared with enemyY and
	 * screenHeight, moved by playerShotDy.
	 */
	/**
	 * Marks live effect slots; playerShotKind, playerShotX, playerShotY and playerShotFrame are read
	 * only where this is true, and all five arrays must have at least 30 entries.
	 */
	// 30 slots
	public boolean[] playerShotActive;
	/**
	 * Besides the draw type, playerShotX holds the x coordinate and playerShotY the y coordinate used when
	 * drawing the slot.
	 */
	// draw type 0-3
	public int[] playerShotKind;
	public int[] playerShotX;
	// Y pos
	public int[] playerShotY;
	public int[] playerShotDx;
	public int[] playerShotDy;
	public int cycleTimer;
	/**
	 * Enemy pool. The shot test scans slots 0..19 and contact damage scans 0..9; type 0 is ignored
	 * by hits, and killing type 7 or 8 clears the stage.
	 */
	/**
	 * Sprite-set selector with cases 1 to 6. A value of 0 skips the actor entirely, and any other
	 * value matches no case in either switch, so nothing is drawn and no counter moves.
	 */
	/**
	 * Selects the behaviour branch. 0 marks a free slot that reaches the default case and does
	 * nothing; types 7, 8 and anything above 10 also do nothing here.
	 */
	/**
	 * Parallel per-slot enemy arrays; createEnemy indexes them from 0 to 19, so each needs at least
	 * 20 entries, and an enemyType of 0 marks the slot as holding no enemy.
	 */
	public int[] enemyType;
	/**
	 * Chooses between the animated switch (true) and the blinking still-frame switch (false). The
	 * two switches never both run for one actor in one call.
	 */
	/**
	 * A slot with a nonzero type and this flag false is counted down as dying instead of being
	 * moved.
	 */
	/**
	 * Enemy arrays are parallel and indexed by slot 0 to 19; enemyType 0 marks an empty slot, and
	 * values 1 to 6 choose the hit boxes.
	 */
	// 敌人存活
	public boolean[] enemyAlive;
	/**
	 * Health-like value lowered by 2 per hit; once it goes below 0 the enemy dies.
	 */
	public int[] enemyHealth;
	/**
	 * Reference x for every frame of the actor; each image is placed at a fixed pixel offset from
	 * it, and type 6 also uses it as the crossing point of its guide lines.
	 */
	/**
	 * Left edge from which each type's body box offset is measured, for example enemyX + 30 for
	 * types 2 and 3 facing left.
	 */
	public int[] enemyX;
	/**
	 * Reference y, used the same way as enemyX, with the per-frame vertical offsets added to it.
	 */
	/**
	 * Top edge; each type adds its own offsets, for example 17 for the body top and 52 for the
	 * alignment line of types 2 and 3.
	 */
	public int[] enemyY;
	/**
	 * Indexed by actor type, not by slot: the depth test reads enemyHeight[enemyType[actor]].
	 */
	public int[] enemyWidth;
	public int[] enemyHeight;
	// Side an enemy entered from (0 = right, 1 = left); a tick counter for types 9 and 10
	public int[] enemySide;
	/**
	 * Per-slot tick counter reused by every phase. Type 1 clears it on leaving phase 0, but types
	 * 2 to 6 enter phase 2 with the count still at 8, 9 or 10, which shortens the first standing
	 * part of the pull-back.
	 */
	public int[] enemyTimer;
	/**
	 * Only its parity is read here. Java's % keeps the sign of the left operand, so -2 % 2 is 0
	 * and the frame shows, while -1 % 2 is -1 and the frame is hidden, the same as for positive
	 * odd values.
	 */
	/**
	 * Counts ticks after the slot stopped being alive; on reaching 10 the slot's type is cleared
	 * to 0.
	 */
	public int[] blinkTimer;
	public int[] enemyScore;
	/**
	 * Chooses the drawing variant: 0 uses graphics.drawImage with one offset table, 1 uses
	 * drawMirrored with a different table. Any other value draws nothing for a living actor and
	 * also skips the counter increments, because they sit inside these branches.
	 */
	/**
	 * Patrol direction in phase 1: 0 steps left and 1 steps right; any other value leaves x
	 * unchanged. It only changes when a patrol limit is reached, never on an overlap.
	 */
	/**
	 * Chooses between the two hit box offsets of each enemy type; only 0 and 1 are tested.
	 */
	public int[] enemyDir;
	public int[] enemyMaxHealth;
	/**
	 * Enemy-shot pool of 30 slots filled by spawnEnemyShot: bulletKind chooses whether a shot moves,
	 * bulletX and bulletY hold its position, and bulletDx and bulletDy its per-update velocity.
	 */
	// 30 projectiles
	public boolean[] bulletAlive;
	// type per projectile
	/**
	 * Bullet arrays are indexed 0 to 29; only bullets of kind 0 or 1 are tested against the player.
	 */
	public int[] bulletKind;
	//子弹的x,y坐标、类型、状态
	public int[] bulletX;
	public int[] bulletY;
	public int[] bulletDx;
	public int[] bulletDy;
	public int[] sparkType;
	/**
	 * Five timers, valid indices 0 to 4, all starting at 0. An index of 5 or a negative index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] bossTimer = new int[5];
	public static int difficulty = 0;
	/**
	 * Three flags, indices 0 to 2, all false at load. Like every static array here, the array
	 * object is shared, so a change through any reference is seen everywhere.
	 */
	/**
	 * setState reads index 1 when entering state 8, so the array must have at least two entries by
	 * then.
	 */
	public static boolean[] keyPressedArray = new boolean[3];
	/**
	 * Starts at 1, not 0, as does levelId below, so code that treats these as zero-based array
	 * indices must subtract one or allow an extra slot.
	 */
	public static int menuCol = 1;
	//当前关卡
	public static int levelId = 1;
	/**
	 * score, bestScore, combo, bonusTimer, killCount and highScore are separate counters that all
	 * start at 0. Nothing here links them, so any update of bestScore or highScore from score has
	 * to be done by the caller.
	 */
	public static int score = 0;
	public static int bestScore = 0;
	public static int bonusTimer = 0;
	public static int comboTimer = 0;
	public static int killCount = 0;
	public static int highScore = 0;
	/**
	 * Starts at 1, so the volume is not muted at load.
	 */
	public static int timeLimit = 1;
	/**
	 * Serves as player health: contact hits subtract 1, reaching 0 starts the death countdown, a
	 * respawn restores 10, and kind-1 pickups refill it up to 10.
	 */
	/**
	 * A value of zero or below switches drawCharacter to the blinking frame and stops every step
	 * counter from advancing.
	 */
	/**
	 * Lowered by bullet hits only on even frameTick values.
	 */
	public static int health;
	/**
	 * stageCleared and gameOver both start false and are independent flags, so code may see either
	 * one set without the other.
	 */
	/**
	 * Set when a type 5 or type 6 enemy dies in damageEnemy.
	 */
	public static boolean stageCleared = false;
	public static boolean gameOver = false;
	/**
	 * The boss phase, cooldown and shot count all start at 0. Because they are static, they carry
	 * over into the next fight unless the caller resets them.
	 */
	public static int bossPhase = 0;
	/**
	 * bossCooldown and levelStartTimer each drop by one per unpaused in-game update and stop at 0.
	 */
	public static int bossCooldown = 0;
	public static int levelStartTimer = 0;
	public static int endY2 = 0;
	public static int gameOverTimer = 0;
	/**
	 * Help page number read by drawHelp: 0 shows the story page, 1 shows the key list, and any
	 * other value draws only the frame.
	 */
	/**
	 * Raised by the right soft key in state 10 only while it is at most 0.
	 */
	public static int helpPage = 0;
	/**
	 * Starts at 0 and shares no state with the other counters.
	 */
	public static int shieldLevel = 0;
	/**
	 * Two ints, indices 0 and 1, both starting at 0.
	 */
	public static int[] positions = new int[2];
	public int canvasWidth;
	public int canvasHeight;
	public String scrollText;
	public int textSpeed;
	public int textY;
	public String[] clearTextChars;
	/**
	 * This static generator is shared by all instances, while the random field above belongs to
	 * one screen.
	 */
	/**
	 * Built with no explicit seed, so its sequence is not repeatable between runs. One generator
	 * is shared by all callers, so draws from different places interleave in one stream.
	 */
	public static Random random2 = new Random();
	public int hintTimer;
	public boolean textDone;
	public int menuLabelOffset;
	/**
	 * Private, with 20 slots that all hold null until filled, so a lookup into an unfilled slot
	 * returns null rather than a name.
	 */
	/**
	 * Entries are replaced in place during the splash, one per paint, up to index 19.
	 */
	private static String[] encodedStrings = new String[20];
	/**
	 * Sized to exactly 1083, the same number of writes the static block makes. The block fills
	 * indices 0 through 1082, so every slot is written by the time class loading ends.
	 */
	/**
	 * Holds the encrypted block until loadResources replaces it with the plaintext, then cleared
	 * to null once the image is built.
	 */
	private static byte[] encodedData = new byte[1083];
	/**
	 * An instance field that defaults to false in each new object, unlike the statics, which are
	 * shared by all instances.
	 */
	/**
	 * Defaults to null in each instance, so it has no length until an array is assigned.
	 */
	/**
	 * Setting this to 0 matches Java's default for int fields, so the initializer changes nothing
	 * at runtime.
	 */
	private int decodeIndex = 0;
	private int frameInterval;
	private long splashDuration;
	/**
	 * Static, so splash time already counted carries over to any other instance of this class.
	 */
	private static long splashElapsed;
	/**
	 * The static MIDlet reference outlives any single screen, unlike the instance midlet field.
	 */
	private static MIDlet mainMidlet;
	private Image splashImage;
	/**
	 * Every new instance starts this byte at 2, not at the default 0.
	 */
	/**
	 * Required value of a payload's first byte; decryptPayload rejects any payload that starts
	 * with another byte.
	 */
	private byte payloadVersion = 2;
	/**
	 * The buffer is final, so the same 256-byte array serves the whole life of the instance; its
	 * contents can still change, and it holds at most 256 bytes at a time.
	 */
	/**
	 * RC4 permutation of 0..255, rebuilt by initKey and stirred by every rc4Crypt call.
	 */
	private final byte[] rc4State = new byte[256];
	/**
	 * Saved RC4 index i, so that consecutive rc4Crypt calls continue one keystream.
	 */
	private int rc4I;
	/**
	 * Saved RC4 index j, paired with rc4I.
	 */
	private int rc4J;
	/**
	 * hash0..hash4 are the five 32-bit SHA-1 chaining words.
	 */
	private int hash0;
	private int hash1;
	private int hash2;
	private int hash3;
	private int hash4;
	/**
	 * Holds a bit count, not a byte count: processBlock adds 512 per block, and finishDigest adds
	 * 8 per pending byte.
	 */
	private long byteCount;
	private int bufferLength;
	private byte[] buffer;
	/**
	 * Scratch array for the 80-word message schedule; it is null after finishDigest until the next
	 * resetDigest.
	 */
	private int[] schedule;
	/**
	 * A private static that starts at 0, so it resets only when the class is loaded again.
	 */
	/**
	 * A value below 1 sends both paint and run down the splash path instead of normal game drawing
	 * and the game loop.
	 */
	/**
	 * While this is 1, the next hideNotify only moves it to 2 and returns, so that one hide
	 * neither pauses nor stops music.
	 */
	/**
	 * Gate for openResource, which returns null while the value is below 1; bumpInitCount raises
	 * it.
	 */
	private static int bootStage = 0;
	/**
	 * These seed pairs are static and not final, so any change made to them persists for every
	 * instance until the class is unloaded.
	 */
	private static int seedInt1 = -106482985;
	private static long seedLong1 = 2041162680;
	private static int seedInt2 = -1757983097;
	private static long seedLong2 = 318171201;
	private static int seedInt3 = -380046988;
	private static long seedLong3 = -1634563036;
	private static int seedInt4 = -136150828;
	private static long seedLong4 = -118880052;
	private static int seedInt5 = 299178279;
	private static long seedLong5 = -72193853;
	private static int seedInt6 = -746064438;
	private static long seedLong6 = 2041162680;
	private static int seedInt7 = 408513641;
	private static long seedLong7 = -1923111440;
	private static int seedInt8 = 183730398;
	private static long seedLong8 = -380046988;
	private static int seedInt9 = -1814324598;
	private static long seedLong9 = -136150828;
	private static int seedInt10 = 911820069;
	private static long seedLong10 = -1938690742;

    /*
     * Holds the game's shared state as static fields on a canvas that also acts as a Runnable and a
     * LCDUI CommandListener, so any code can read or change the state number, input flags, menu
     * cursor, scores, boss counters and level data through the class itself, without an instance. A
     * static initializer runs once, when the class is first loaded, and fills a private 1083-byte
     * table one slot at a time in source order. The only per-instance fields are a load flag and a
     * flag array, so nearly all state is shared by every instance and lasts as long as the class stays
     * loaded.
     */
    /**
     * Because the class implements Runnable, an instance can be handed to a Thread whose run() then
     * executes on that thread. As a CommandListener it gets commandAction callbacks from the LCDUI
     * display for soft-key commands, on the platform's event thread. Both paths work on the same
     * static fields below.
     */
    /**
     * Runs once, the first time the class is actively used, before any static access or
     * constructor completes. If any statement here throws, the JVM reports
     * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError, so
     * the whole class becomes unusable.
     */
    static 
    {
        // Fill the encoded data table in order
        int i = 0;
        // i is the write cursor. Each statement stores one value and then post-increments, so this
        // first write goes to index 0 and leaves i at 1. The slot a value lands in depends only on
        // its position in this sequence, not on any literal index.
        encodedData[i++] = (byte)2;
        // Each literal already lies in -128..127, so the (byte) cast keeps its value. A literal
        // outside that range would wrap by 256; for example, (byte)200 would store -56.
        encodedData[i++] = (byte)-68;
        encodedData[i++] = (byte)-126;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)-34;
        encodedData[i++] = (byte)-128;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)-86;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)107;
        encodedData[i++] = (byte)-87;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)-52;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)53;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)44;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)-122;
        encodedData[i++] = (byte)-108;
        encodedData[i++] = (byte)59;
        encodedData[i++] = (byte)-15;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)-100;
        encodedData[i++] = (byte)-53;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)-122;
        encodedData[i++] = (byte)-11;
        encodedData[i++] = (byte)46;
        encodedData[i++] = (byte)-120;
        encodedData[i++] = (byte)87;
        encodedData[i++] = (byte)114;
        encodedData[i++] = (byte)-95;
        encodedData[i++] = (byte)-108;
        encodedData[i++] = (byte)26;
        encodedData[i++] = (byte)85;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)-120;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)-114;
        encodedData[i++] = (byte)81;
        encodedData[i++] = (byte)-25;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)-20;
        encodedData[i++] = (byte)106;
        encodedData[i++] = (byte)-24;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)-11;
        encodedData[i++] = (byte)31;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)18;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)121;
        encodedData[i++] = (byte)-20;
        encodedData[i++] = (byte)-80;
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)0;
        encodedData[i++] = (byte)-61;
        encodedData[i++] = (byte)-71;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)-56;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)44;
        encodedData[i++] = (byte)-51;
        encodedData[i++] = (byte)-62;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)79;
        encodedData[i++] = (byte)108;
        encodedData[i++] = (byte)-45;
        encodedData[i++] = (byte)0;
        encodedData[i++] = (byte)14;
        encodedData[i++] = (byte)-85;
        encodedData[i++] = (byte)-124;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)-102;
        encodedData[i++] = (byte)116;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)-15;
        encodedData[i++] = (byte)-48;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)-8;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)-40;
        encodedData[i++] = (byte)-104;
        encodedData[i++] = (byte)-10;
        encodedData[i++] = (byte)60;
        encodedData[i++] = (byte)-124;
        encodedData[i++] = (byte)-107;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)-47;
        encodedData[i++] = (byte)105;
        encodedData[i++] = (byte)-13;
        encodedData[i++] = (byte)100;
        // This write fills index 100, because the first write went to index 0 and each write moves
        // the cursor by one.
        encodedData[i++] = (byte)-105;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)126;
        encodedData[i++] = (byte)105;
        encodedData[i++] = (byte)-62;
        encodedData[i++] = (byte)-21;
        encodedData[i++] = (byte)27;
        encodedData[i++] = (byte)31;
        encodedData[i++] = (byte)-120;
        encodedData[i++] = (byte)-111;
        encodedData[i++] = (byte)118;
        encodedData[i++] = (byte)-28;
        encodedData[i++] = (byte)91;
        encodedData[i++] = (byte)-86;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)-116;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)94;
        encodedData[i++] = (byte)-73;
        encodedData[i++] = (byte)105;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-110;
        encodedData[i++] = (byte)-89;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)-85;
        encodedData[i++] = (byte)16;
        encodedData[i++] = (byte)-75;
        encodedData[i++] = (byte)-64;
        encodedData[i++] = (byte)-66;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)27;
        encodedData[i++] = (byte)-43;
        encodedData[i++] = (byte)125;
        encodedData[i++] = (byte)18;
        encodedData[i++] = (byte)75;
        encodedData[i++] = (byte)-51;
        encodedData[i++] = (byte)120;
        encodedData[i++] = (byte)28;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)24;
        encodedData[i++] = (byte)102;
        encodedData[i++] = (byte)-61;
        encodedData[i++] = (byte)63;
        encodedData[i++] = (byte)43;
        encodedData[i++] = (byte)-12;
        encodedData[i++] = (byte)126;
        encodedData[i++] = (byte)14;
        encodedData[i++] = (byte)-87;
        encodedData[i++] = (byte)70;
        encodedData[i++] = (byte)54;
        encodedData[i++] = (byte)-72;
        encodedData[i++] = (byte)79;
        encodedData[i++] = (byte)87;
        encodedData[i++] = (byte)-48;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)12;
        encodedData[i++] = (byte)-10;
        encodedData[i++] = (byte)121;
        encodedData[i++] = (byte)89;
        encodedData[i++] = (byte)-17;
        encodedData[i++] = (byte)-81;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)6;
        encodedData[i++] = (byte)13;
        encodedData[i++] = (byte)-113;
        encodedData[i++] = (byte)-109;
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)-32;
        encodedData[i++] = (byte)44;
        encodedData[i++] = (byte)-65;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)-39;
        encodedData[i++] = (byte)-58;
        encodedData[i++] = (byte)100;
        encodedData[i++] = (byte)-62;
        encodedData[i++] = (byte)-106;
        encodedData[i++] = (byte)-62;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)-128;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)17;
        encodedData[i++] = (byte)97;
        encodedData[i++] = (byte)54;
        encodedData[i++] = (byte)57;
        encodedData[i++] = (byte)-83;
        encodedData[i++] = (byte)-98;
        encodedData[i++] = (byte)-19;
        encodedData[i++] = (byte)-113;
        encodedData[i++] = (byte)-82;
        encodedData[i++] = (byte)-38;
        encodedData[i++] = (byte)90;
        encodedData[i++] = (byte)-81;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)89;
        // This write fills index 200. Inserting or deleting a statement anywhere above shifts
        // every later value by one slot, and the final count would then no longer match the array
        // length.
        encodedData[i++] = (byte)26;
        encodedData[i++] = (byte)-81;
        encodedData[i++] = (byte)-57;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)-41;
        encodedData[i++] = (byte)37;
        encodedData[i++] = (byte)-72;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)114;
        encodedData[i++] = (byte)60;
        encodedData[i++] = (byte)123;
        encodedData[i++] = (byte)71;
        encodedData[i++] = (byte)40;
        encodedData[i++] = (byte)-127;
        encodedData[i++] = (byte)-18;
        encodedData[i++] = (byte)126;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)100;
        encodedData[i++] = (byte)-90;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)112;
        encodedData[i++] = (byte)-58;
        encodedData[i++] = (byte)11;
        encodedData[i++] = (byte)-83;
        encodedData[i++] = (byte)-65;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)8;
        encodedData[i++] = (byte)-112;
        encodedData[i++] = (byte)2;
        encodedData[i++] = (byte)-24;
        encodedData[i++] = (byte)-73;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)82;
        encodedData[i++] = (byte)107;
        encodedData[i++] = (byte)14;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)121;
        encodedData[i++] = (byte)-54;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)-31;
        encodedData[i++] = (byte)119;
        encodedData[i++] = (byte)90;
        encodedData[i++] = (byte)-58;
        encodedData[i++] = (byte)-74;
        encodedData[i++] = (byte)102;
        encodedData[i++] = (byte)-80;
        encodedData[i++] = (byte)115;
        encodedData[i++] = (byte)102;
        encodedData[i++] = (byte)-119;
        encodedData[i++] = (byte)75;
        encodedData[i++] = (byte)74;
        encodedData[i++] = (byte)-36;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)58;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)11;
        encodedData[i++] = (byte)90;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)-21;
        encodedData[i++] = (byte)24;
        encodedData[i++] = (byte)-11;
        encodedData[i++] = (byte)96;
        encodedData[i++] = (byte)41;
        encodedData[i++] = (byte)-95;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)-123;
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)52;
        encodedData[i++] = (byte)-89;
        encodedData[i++] = (byte)88;
        encodedData[i++] = (byte)-43;
        encodedData[i++] = (byte)72;
        encodedData[i++] = (byte)73;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)-41;
        encodedData[i++] = (byte)20;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)-30;
        encodedData[i++] = (byte)-125;
        encodedData[i++] = (byte)114;
        encodedData[i++] = (byte)-108;
        encodedData[i++] = (byte)57;
        encodedData[i++] = (byte)-67;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)62;
        encodedData[i++] = (byte)0;
        encodedData[i++] = (byte)93;
        encodedData[i++] = (byte)47;
        encodedData[i++] = (byte)41;
        encodedData[i++] = (byte)-15;
        encodedData[i++] = (byte)-69;
        encodedData[i++] = (byte)-65;
        encodedData[i++] = (byte)-12;
        encodedData[i++] = (byte)-59;
        // This write fills index 300. The block only stores values; it does not check or interpret
        // them, so any checks on the table's contents must happen where it is read.
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)-12;
        encodedData[i++] = (byte)11;
        encodedData[i++] = (byte)-89;
        encodedData[i++] = (byte)-111;
        encodedData[i++] = (byte)35;
        encodedData[i++] = (byte)-22;
        encodedData[i++] = (byte)16;
        encodedData[i++] = (byte)-58;
        encodedData[i++] = (byte)53;
        encodedData[i++] = (byte)83;
        encodedData[i++] = (byte)-83;
        encodedData[i++] = (byte)43;
        encodedData[i++] = (byte)-14;
        encodedData[i++] = (byte)70;
        encodedData[i++] = (byte)89;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)126;
        encodedData[i++] = (byte)-127;
        encodedData[i++] = (byte)-45;
        encodedData[i++] = (byte)-127;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)-124;
        encodedData[i++] = (byte)54;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)84;
        encodedData[i++] = (byte)0;
        encodedData[i++] = (byte)-47;
        encodedData[i++] = (byte)120;
        encodedData[i++] = (byte)51;
        encodedData[i++] = (byte)42;
        encodedData[i++] = (byte)64;
        encodedData[i++] = (byte)5;
        encodedData[i++] = (byte)61;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)-65;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)-56;
        encodedData[i++] = (byte)38;
        encodedData[i++] = (byte)-38;
        encodedData[i++] = (byte)-75;
        encodedData[i++] = (byte)32;
        encodedData[i++] = (byte)92;
        encodedData[i++] = (byte)76;
        encodedData[i++] = (byte)-89;
        encodedData[i++] = (byte)99;
        encodedData[i++] = (byte)-110;
        encodedData[i++] = (byte)-18;
        encodedData[i++] = (byte)-74;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)-119;
        encodedData[i++] = (byte)-94;
        encodedData[i++] = (byte)-69;
        encodedData[i++] = (byte)0;
        encodedData[i++] = (byte)-121;
        encodedData[i++] = (byte)-94;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)-67;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)-25;
        encodedData[i++] = (byte)115;
        encodedData[i++] = (byte)86;
        encodedData[i++] = (byte)-8;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)-95;
        encodedData[i++] = (byte)59;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)-56;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)-82;
        encodedData[i++] = (byte)50;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)-120;
        encodedData[i++] = (byte)14;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)-88;
        encodedData[i++] = (byte)29;
        encodedData[i++] = (byte)115;
        encodedData[i++] = (byte)-105;
        encodedData[i++] = (byte)-103;
        encodedData[i++] = (byte)6;
        encodedData[i++] = (byte)40;
        encodedData[i++] = (byte)57;
        encodedData[i++] = (byte)64;
        encodedData[i++] = (byte)-71;
        encodedData[i++] = (byte)95;
        encodedData[i++] = (byte)12;
        encodedData[i++] = (byte)89;
        encodedData[i++] = (byte)-86;
        encodedData[i++] = (byte)71;
        encodedData[i++] = (byte)-26;
        encodedData[i++] = (byte)12;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)-109;
        encodedData[i++] = (byte)43;
        encodedData[i++] = (byte)-25;
        encodedData[i++] = (byte)51;
        encodedData[i++] = (byte)125;
        encodedData[i++] = (byte)-105;
        // This write fills index 400. Declaration order matters here: encodedData is created in
        // its own field initializer before this static block runs, so the array already exists
        // when the writes start.
        encodedData[i++] = (byte)-13;
        encodedData[i++] = (byte)31;
        encodedData[i++] = (byte)-52;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)41;
        encodedData[i++] = (byte)61;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)-27;
        encodedData[i++] = (byte)98;
        encodedData[i++] = (byte)15;
        encodedData[i++] = (byte)-12;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)74;
        encodedData[i++] = (byte)-20;
        encodedData[i++] = (byte)-15;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)73;
        encodedData[i++] = (byte)80;
        encodedData[i++] = (byte)29;
        encodedData[i++] = (byte)-94;
        encodedData[i++] = (byte)-18;
        encodedData[i++] = (byte)-89;
        encodedData[i++] = (byte)92;
        encodedData[i++] = (byte)70;
        encodedData[i++] = (byte)-27;
        encodedData[i++] = (byte)-117;
        encodedData[i++] = (byte)-81;
        encodedData[i++] = (byte)94;
        encodedData[i++] = (byte)-4;
        encodedData[i++] = (byte)64;
        encodedData[i++] = (byte)-20;
        encodedData[i++] = (byte)88;
        encodedData[i++] = (byte)7;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)75;
        encodedData[i++] = (byte)45;
        encodedData[i++] = (byte)90;
        encodedData[i++] = (byte)-78;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)-77;
        encodedData[i++] = (byte)-28;
        encodedData[i++] = (byte)15;
        encodedData[i++] = (byte)95;
        encodedData[i++] = (byte)-50;
        encodedData[i++] = (byte)77;
        encodedData[i++] = (byte)-51;
        encodedData[i++] = (byte)97;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)8;
        encodedData[i++] = (byte)-105;
        encodedData[i++] = (byte)-21;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)61;
        encodedData[i++] = (byte)76;
        encodedData[i++] = (byte)-23;
        encodedData[i++] = (byte)20;
        encodedData[i++] = (byte)42;
        encodedData[i++] = (byte)-19;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)-13;
        encodedData[i++] = (byte)-85;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-85;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)9;
        encodedData[i++] = (byte)-52;
        encodedData[i++] = (byte)84;
        encodedData[i++] = (byte)102;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)-128;
        encodedData[i++] = (byte)-50;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)95;
        encodedData[i++] = (byte)-21;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)-9;
        encodedData[i++] = (byte)17;
        encodedData[i++] = (byte)88;
        encodedData[i++] = (byte)-32;
        encodedData[i++] = (byte)52;
        encodedData[i++] = (byte)-80;
        encodedData[i++] = (byte)22;
        encodedData[i++] = (byte)-14;
        encodedData[i++] = (byte)-66;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)56;
        encodedData[i++] = (byte)72;
        encodedData[i++] = (byte)-52;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)-83;
        encodedData[i++] = (byte)116;
        encodedData[i++] = (byte)105;
        encodedData[i++] = (byte)-24;
        encodedData[i++] = (byte)-13;
        encodedData[i++] = (byte)-29;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)-67;
        // This write fills index 500, near the middle of the 1083-slot table.
        encodedData[i++] = (byte)35;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)1;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)-126;
        encodedData[i++] = (byte)45;
        encodedData[i++] = (byte)118;
        encodedData[i++] = (byte)99;
        encodedData[i++] = (byte)-84;
        encodedData[i++] = (byte)90;
        encodedData[i++] = (byte)8;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)76;
        encodedData[i++] = (byte)18;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)-36;
        encodedData[i++] = (byte)-90;
        encodedData[i++] = (byte)-34;
        encodedData[i++] = (byte)40;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)91;
        encodedData[i++] = (byte)52;
        encodedData[i++] = (byte)59;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)-17;
        encodedData[i++] = (byte)-44;
        encodedData[i++] = (byte)87;
        encodedData[i++] = (byte)-116;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)-43;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)-50;
        encodedData[i++] = (byte)107;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-45;
        encodedData[i++] = (byte)74;
        encodedData[i++] = (byte)-19;
        encodedData[i++] = (byte)-128;
        encodedData[i++] = (byte)70;
        encodedData[i++] = (byte)-120;
        encodedData[i++] = (byte)-6;
        encodedData[i++] = (byte)30;
        encodedData[i++] = (byte)30;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)21;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)81;
        encodedData[i++] = (byte)122;
        encodedData[i++] = (byte)80;
        encodedData[i++] = (byte)47;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)106;
        encodedData[i++] = (byte)55;
        encodedData[i++] = (byte)118;
        encodedData[i++] = (byte)-72;
        encodedData[i++] = (byte)52;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)-39;
        encodedData[i++] = (byte)-10;
        encodedData[i++] = (byte)-75;
        encodedData[i++] = (byte)90;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)-25;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)-87;
        encodedData[i++] = (byte)32;
        encodedData[i++] = (byte)-11;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)68;
        encodedData[i++] = (byte)94;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)-75;
        encodedData[i++] = (byte)-69;
        encodedData[i++] = (byte)-96;
        encodedData[i++] = (byte)91;
        encodedData[i++] = (byte)64;
        encodedData[i++] = (byte)-41;
        encodedData[i++] = (byte)57;
        encodedData[i++] = (byte)-24;
        encodedData[i++] = (byte)121;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)-86;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)-125;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)55;
        encodedData[i++] = (byte)-16;
        encodedData[i++] = (byte)85;
        encodedData[i++] = (byte)119;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)-17;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)-125;
        encodedData[i++] = (byte)27;
        encodedData[i++] = (byte)119;
        encodedData[i++] = (byte)87;
        encodedData[i++] = (byte)12;
        encodedData[i++] = (byte)73;
        // This write fills index 600. Each statement is a single array store with no branches, so
        // every run of the block writes the same values in the same order.
        encodedData[i++] = (byte)-128;
        encodedData[i++] = (byte)46;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)42;
        encodedData[i++] = (byte)60;
        encodedData[i++] = (byte)80;
        encodedData[i++] = (byte)93;
        encodedData[i++] = (byte)40;
        encodedData[i++] = (byte)41;
        encodedData[i++] = (byte)-82;
        encodedData[i++] = (byte)-116;
        encodedData[i++] = (byte)-12;
        encodedData[i++] = (byte)-25;
        encodedData[i++] = (byte)56;
        encodedData[i++] = (byte)-94;
        encodedData[i++] = (byte)106;
        encodedData[i++] = (byte)-51;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)-117;
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)17;
        encodedData[i++] = (byte)99;
        encodedData[i++] = (byte)100;
        encodedData[i++] = (byte)-66;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)-65;
        encodedData[i++] = (byte)38;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)77;
        encodedData[i++] = (byte)8;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)1;
        encodedData[i++] = (byte)56;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)114;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-82;
        encodedData[i++] = (byte)30;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)96;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)21;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)94;
        encodedData[i++] = (byte)-107;
        encodedData[i++] = (byte)110;
        encodedData[i++] = (byte)86;
        encodedData[i++] = (byte)31;
        encodedData[i++] = (byte)-6;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)-102;
        encodedData[i++] = (byte)25;
        encodedData[i++] = (byte)-18;
        encodedData[i++] = (byte)63;
        encodedData[i++] = (byte)51;
        encodedData[i++] = (byte)-84;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)-90;
        encodedData[i++] = (byte)-72;
        encodedData[i++] = (byte)-56;
        encodedData[i++] = (byte)-77;
        encodedData[i++] = (byte)-77;
        encodedData[i++] = (byte)30;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)-37;
        encodedData[i++] = (byte)31;
        encodedData[i++] = (byte)-57;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)29;
        encodedData[i++] = (byte)117;
        encodedData[i++] = (byte)71;
        encodedData[i++] = (byte)20;
        encodedData[i++] = (byte)55;
        encodedData[i++] = (byte)-95;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)-61;
        encodedData[i++] = (byte)-17;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)-122;
        encodedData[i++] = (byte)23;
        encodedData[i++] = (byte)89;
        encodedData[i++] = (byte)17;
        encodedData[i++] = (byte)47;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)-9;
        encodedData[i++] = (byte)-45;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)-37;
        encodedData[i++] = (byte)-106;
        encodedData[i++] = (byte)56;
        encodedData[i++] = (byte)-80;
        encodedData[i++] = (byte)30;
        encodedData[i++] = (byte)-111;
        encodedData[i++] = (byte)94;
        encodedData[i++] = (byte)-76;
        encodedData[i++] = (byte)60;
        encodedData[i++] = (byte)-88;
        // This write fills index 700. Since encodedData is private, only code in this class can
        // read the finished table.
        encodedData[i++] = (byte)-107;
        encodedData[i++] = (byte)-90;
        encodedData[i++] = (byte)-123;
        encodedData[i++] = (byte)-79;
        encodedData[i++] = (byte)-93;
        encodedData[i++] = (byte)-109;
        encodedData[i++] = (byte)121;
        encodedData[i++] = (byte)39;
        encodedData[i++] = (byte)101;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)-127;
        encodedData[i++] = (byte)-66;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)10;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)117;
        encodedData[i++] = (byte)-107;
        encodedData[i++] = (byte)-77;
        encodedData[i++] = (byte)68;
        encodedData[i++] = (byte)4;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)9;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)-30;
        encodedData[i++] = (byte)-59;
        encodedData[i++] = (byte)-40;
        encodedData[i++] = (byte)-13;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)82;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)-64;
        encodedData[i++] = (byte)-51;
        encodedData[i++] = (byte)51;
        encodedData[i++] = (byte)-34;
        encodedData[i++] = (byte)17;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)86;
        encodedData[i++] = (byte)28;
        encodedData[i++] = (byte)-6;
        encodedData[i++] = (byte)-87;
        encodedData[i++] = (byte)99;
        encodedData[i++] = (byte)-31;
        encodedData[i++] = (byte)93;
        encodedData[i++] = (byte)-40;
        encodedData[i++] = (byte)114;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)-57;
        encodedData[i++] = (byte)-103;
        encodedData[i++] = (byte)24;
        encodedData[i++] = (byte)46;
        encodedData[i++] = (byte)-43;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)61;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)-35;
        encodedData[i++] = (byte)43;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)27;
        encodedData[i++] = (byte)-58;
        encodedData[i++] = (byte)11;
        encodedData[i++] = (byte)25;
        encodedData[i++] = (byte)60;
        encodedData[i++] = (byte)85;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)119;
        encodedData[i++] = (byte)-74;
        encodedData[i++] = (byte)116;
        encodedData[i++] = (byte)107;
        encodedData[i++] = (byte)-59;
        encodedData[i++] = (byte)-122;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)116;
        encodedData[i++] = (byte)113;
        encodedData[i++] = (byte)18;
        encodedData[i++] = (byte)82;
        encodedData[i++] = (byte)-113;
        encodedData[i++] = (byte)114;
        encodedData[i++] = (byte)-36;
        encodedData[i++] = (byte)58;
        encodedData[i++] = (byte)80;
        encodedData[i++] = (byte)62;
        encodedData[i++] = (byte)26;
        encodedData[i++] = (byte)-19;
        encodedData[i++] = (byte)-47;
        encodedData[i++] = (byte)-37;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)21;
        encodedData[i++] = (byte)-24;
        encodedData[i++] = (byte)41;
        encodedData[i++] = (byte)83;
        encodedData[i++] = (byte)-104;
        encodedData[i++] = (byte)-6;
        encodedData[i++] = (byte)76;
        encodedData[i++] = (byte)-60;
        encodedData[i++] = (byte)-50;
        encodedData[i++] = (byte)44;
        encodedData[i++] = (byte)-85;
        // This write fills index 800.
        encodedData[i++] = (byte)50;
        encodedData[i++] = (byte)71;
        encodedData[i++] = (byte)-117;
        encodedData[i++] = (byte)-47;
        encodedData[i++] = (byte)70;
        encodedData[i++] = (byte)38;
        encodedData[i++] = (byte)-21;
        encodedData[i++] = (byte)-110;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)15;
        encodedData[i++] = (byte)122;
        encodedData[i++] = (byte)103;
        encodedData[i++] = (byte)-69;
        encodedData[i++] = (byte)7;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)37;
        encodedData[i++] = (byte)-123;
        encodedData[i++] = (byte)-37;
        encodedData[i++] = (byte)118;
        encodedData[i++] = (byte)116;
        encodedData[i++] = (byte)-32;
        encodedData[i++] = (byte)-71;
        encodedData[i++] = (byte)110;
        encodedData[i++] = (byte)40;
        encodedData[i++] = (byte)-94;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)-50;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)-40;
        encodedData[i++] = (byte)1;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)37;
        encodedData[i++] = (byte)-122;
        encodedData[i++] = (byte)-104;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)106;
        encodedData[i++] = (byte)-57;
        encodedData[i++] = (byte)8;
        encodedData[i++] = (byte)-44;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)-81;
        encodedData[i++] = (byte)80;
        encodedData[i++] = (byte)101;
        encodedData[i++] = (byte)46;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)-93;
        encodedData[i++] = (byte)122;
        encodedData[i++] = (byte)117;
        encodedData[i++] = (byte)-97;
        encodedData[i++] = (byte)15;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)18;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)-90;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)-117;
        encodedData[i++] = (byte)85;
        encodedData[i++] = (byte)-99;
        encodedData[i++] = (byte)121;
        encodedData[i++] = (byte)35;
        encodedData[i++] = (byte)-2;
        encodedData[i++] = (byte)10;
        encodedData[i++] = (byte)57;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)-45;
        encodedData[i++] = (byte)123;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)83;
        encodedData[i++] = (byte)91;
        encodedData[i++] = (byte)-68;
        encodedData[i++] = (byte)-109;
        encodedData[i++] = (byte)-4;
        encodedData[i++] = (byte)-70;
        encodedData[i++] = (byte)5;
        encodedData[i++] = (byte)110;
        encodedData[i++] = (byte)16;
        encodedData[i++] = (byte)24;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)-46;
        encodedData[i++] = (byte)-117;
        encodedData[i++] = (byte)26;
        encodedData[i++] = (byte)-126;
        encodedData[i++] = (byte)9;
        encodedData[i++] = (byte)115;
        encodedData[i++] = (byte)12;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)-88;
        encodedData[i++] = (byte)39;
        encodedData[i++] = (byte)12;
        encodedData[i++] = (byte)-57;
        encodedData[i++] = (byte)-106;
        encodedData[i++] = (byte)-114;
        encodedData[i++] = (byte)82;
        encodedData[i++] = (byte)-40;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)-29;
        encodedData[i++] = (byte)-70;
        // This write fills index 900. At this point 182 slots remain, indices 901 through 1082.
        encodedData[i++] = (byte)77;
        encodedData[i++] = (byte)83;
        encodedData[i++] = (byte)55;
        encodedData[i++] = (byte)102;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)70;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)-82;
        encodedData[i++] = (byte)-4;
        encodedData[i++] = (byte)-14;
        encodedData[i++] = (byte)77;
        encodedData[i++] = (byte)-71;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-48;
        encodedData[i++] = (byte)97;
        encodedData[i++] = (byte)-124;
        encodedData[i++] = (byte)56;
        encodedData[i++] = (byte)-20;
        encodedData[i++] = (byte)119;
        encodedData[i++] = (byte)71;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)111;
        encodedData[i++] = (byte)48;
        encodedData[i++] = (byte)-44;
        encodedData[i++] = (byte)0;
        encodedData[i++] = (byte)-107;
        encodedData[i++] = (byte)10;
        encodedData[i++] = (byte)103;
        encodedData[i++] = (byte)-120;
        encodedData[i++] = (byte)24;
        encodedData[i++] = (byte)42;
        encodedData[i++] = (byte)19;
        encodedData[i++] = (byte)53;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)-44;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)93;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)112;
        encodedData[i++] = (byte)109;
        encodedData[i++] = (byte)99;
        encodedData[i++] = (byte)-62;
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)-106;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)27;
        encodedData[i++] = (byte)-33;
        encodedData[i++] = (byte)-67;
        encodedData[i++] = (byte)-102;
        encodedData[i++] = (byte)-72;
        encodedData[i++] = (byte)57;
        encodedData[i++] = (byte)-44;
        encodedData[i++] = (byte)-31;
        encodedData[i++] = (byte)-28;
        encodedData[i++] = (byte)6;
        encodedData[i++] = (byte)13;
        encodedData[i++] = (byte)101;
        encodedData[i++] = (byte)-82;
        encodedData[i++] = (byte)-93;
        encodedData[i++] = (byte)37;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)-9;
        encodedData[i++] = (byte)-98;
        encodedData[i++] = (byte)-28;
        encodedData[i++] = (byte)63;
        encodedData[i++] = (byte)-122;
        encodedData[i++] = (byte)68;
        encodedData[i++] = (byte)30;
        encodedData[i++] = (byte)-4;
        encodedData[i++] = (byte)-100;
        encodedData[i++] = (byte)92;
        encodedData[i++] = (byte)-45;
        encodedData[i++] = (byte)-37;
        encodedData[i++] = (byte)-40;
        encodedData[i++] = (byte)34;
        encodedData[i++] = (byte)-30;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)123;
        encodedData[i++] = (byte)50;
        encodedData[i++] = (byte)73;
        encodedData[i++] = (byte)-101;
        encodedData[i++] = (byte)-90;
        encodedData[i++] = (byte)-125;
        encodedData[i++] = (byte)-103;
        encodedData[i++] = (byte)126;
        encodedData[i++] = (byte)66;
        encodedData[i++] = (byte)104;
        encodedData[i++] = (byte)98;
        encodedData[i++] = (byte)-95;
        encodedData[i++] = (byte)-38;
        encodedData[i++] = (byte)33;
        encodedData[i++] = (byte)118;
        encodedData[i++] = (byte)95;
        encodedData[i++] = (byte)54;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)108;
        encodedData[i++] = (byte)-17;
        encodedData[i++] = (byte)127;
        encodedData[i++] = (byte)-63;
        encodedData[i++] = (byte)-32;
        // This write fills index 1000.
        encodedData[i++] = (byte)-71;
        encodedData[i++] = (byte)-30;
        encodedData[i++] = (byte)6;
        encodedData[i++] = (byte)-79;
        encodedData[i++] = (byte)-29;
        encodedData[i++] = (byte)78;
        encodedData[i++] = (byte)-116;
        encodedData[i++] = (byte)-5;
        encodedData[i++] = (byte)-71;
        encodedData[i++] = (byte)-100;
        encodedData[i++] = (byte)-42;
        encodedData[i++] = (byte)-91;
        encodedData[i++] = (byte)16;
        encodedData[i++] = (byte)32;
        encodedData[i++] = (byte)61;
        encodedData[i++] = (byte)7;
        encodedData[i++] = (byte)82;
        encodedData[i++] = (byte)-32;
        encodedData[i++] = (byte)-77;
        encodedData[i++] = (byte)-64;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)-125;
        encodedData[i++] = (byte)-18;
        encodedData[i++] = (byte)101;
        encodedData[i++] = (byte)65;
        encodedData[i++] = (byte)-126;
        encodedData[i++] = (byte)71;
        encodedData[i++] = (byte)69;
        encodedData[i++] = (byte)11;
        encodedData[i++] = (byte)-3;
        encodedData[i++] = (byte)21;
        encodedData[i++] = (byte)-63;
        encodedData[i++] = (byte)-12;
        encodedData[i++] = (byte)56;
        encodedData[i++] = (byte)-37;
        encodedData[i++] = (byte)116;
        encodedData[i++] = (byte)-127;
        encodedData[i++] = (byte)45;
        encodedData[i++] = (byte)-100;
        encodedData[i++] = (byte)94;
        encodedData[i++] = (byte)-8;
        encodedData[i++] = (byte)-116;
        encodedData[i++] = (byte)74;
        encodedData[i++] = (byte)1;
        encodedData[i++] = (byte)59;
        encodedData[i++] = (byte)-115;
        encodedData[i++] = (byte)-118;
        encodedData[i++] = (byte)-53;
        encodedData[i++] = (byte)-109;
        encodedData[i++] = (byte)-104;
        encodedData[i++] = (byte)80;
        encodedData[i++] = (byte)59;
        encodedData[i++] = (byte)-6;
        encodedData[i++] = (byte)-86;
        encodedData[i++] = (byte)8;
        encodedData[i++] = (byte)18;
        encodedData[i++] = (byte)36;
        encodedData[i++] = (byte)49;
        encodedData[i++] = (byte)14;
        encodedData[i++] = (byte)-95;
        encodedData[i++] = (byte)26;
        encodedData[i++] = (byte)-48;
        encodedData[i++] = (byte)-7;
        encodedData[i++] = (byte)-86;
        encodedData[i++] = (byte)-49;
        encodedData[i++] = (byte)-62;
        encodedData[i++] = (byte)20;
        encodedData[i++] = (byte)-55;
        encodedData[i++] = (byte)-24;
        encodedData[i++] = (byte)1;
        encodedData[i++] = (byte)110;
        encodedData[i++] = (byte)-52;
        encodedData[i++] = (byte)87;
        encodedData[i++] = (byte)-81;
        encodedData[i++] = (byte)16;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)118;
        encodedData[i++] = (byte)-92;
        encodedData[i++] = (byte)105;
        encodedData[i++] = (byte)29;
        encodedData[i++] = (byte)52;
        encodedData[i++] = (byte)-91;
        // This last write fills index 1082, the final slot, and leaves i at 1083, which equals
        // encodedData.length. One more write would throw ArrayIndexOutOfBoundsException and,
        // because it happens during class initialization, would surface as
        // ExceptionInInitializerError.
        encodedData[i++] = (byte)41;
    }

   /*
    * Runs a full-screen game canvas: a worker thread started in the constructor repeatedly reads
    * input, advances game logic and asks for repaints, while paint dispatches on the static gameState
    * to draw loading, menu, help, logo, in-game and completion screens. While bootStage is below 1,
    * both run and paint take a separate splash path instead: run paces frames until splashElapsed
    * reaches splashDuration and then calls bumpInitCount and startGame, and each paint converts one entry
    * of encodedStrings in place. Shots, blasts, drops, traps, items, actors, clouds and sparks are
    * kept as parallel fixed-size arrays indexed by slot, and the update and draw code share them.
    * In-game screens draw inside a 240x280 area shifted 20 pixels down, between two framed bars.
    */
   /**
    * Both the Runnable loop and the canvas callbacks read and write the same public fields, so update
    * and draw code work on one shared game state.
    */
   public GameScreen(Display display, MainMidlet midlet) {
      tipReturning = new boolean[5];
      tipX = new int[5];
      tipShown = new boolean[5];
      playerHitImages = new Image[3];
      comboImages = new Image[2];
      particleTicks = new byte[4];
      particleKind = new int[10];
      particleX = new int[10];
      particleY = new int[10];
      cloudImages = new Image[3];
      playerFrames = new Image[34];
      blastImages = new Image[4];
      shotFrames = new Image[4];
      // Per-type frame tables; entry 0 is 0 in each of them.
      enemyCounts1 = new int[]{0, 3, 4, 3, 3, 4, 4, 4, 9};
      enemyCounts2 = new int[]{0, 3, 3, 3, 4, 3, 4, 5, 5, 0};
      enemyCounts3 = new int[]{0, 3, 3, 3, 5, 4, 4, 3, 9, 0};
      mapImages = new Image[3];
      explosionImages = new Image[8];
      shotX = new int[20];
      shotY = new int[20];
      scorePopupActive = new boolean[20];
      scorePopupValue = new int[20];
      scorePopupX = new int[20];
      scorePopupY = new int[20];
      shotTimer = new int[20];
      bonusPopupActive = new boolean[20];
      bonusPopupValue = new int[20];
      bonusPopupX = new int[20];
      bonusPopupY = new int[20];
      tileImages = new Image[100];
      state8OffsetsY = new byte[]{4, 14, 9, 3, 5, 2, 1};
      enemyHitImages = new Image[3];
      playerAnimSteps = new int[20];
      dropImages = new Image[5];
      hudIcons = new Image[4];
      dropActive = new boolean[20];
      dropX = new int[20];
      dropY = new int[20];
      dropTimer = new int[20];
      trapActive = new boolean[20];
      dropKind = new int[20];
      enemyAnim = new int[20];
      walkStep = new int[20];
      attackStep = new int[20];
      keyStates = new int[4];
      leftPressed = false;
      rightPressed = false;
      playerShotFrame = new int[30];
      starY = new int[30];
      lifeX = new int[5];
      lifeY = new int[5];
      bonusValues = new int[10];
      pauseImages = new Image[2];
      paused = false;
      frameTick = 0;
      musicEnabled = false;
      showGameOver = false;
      respawning = true;
      enemyPhase = new int[20];
      hurtStep = new int[20];
      stepCounter = new int[20];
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
      difficulty2 = 1;
      byteValue9 = 0;
      specialHit = false;
      levelLoaded = false;
      fontHeight = Font.getDefaultFont().getHeight();
      menuImages = new Image[7];
      enemy1Frames = new Image[9];
      enemy2Frames = new Image[9];
      enemy3Frames = new Image[8];
      enemy4Frames = new Image[8];
      bossImages = new Image[14];
      bossImagesB = new Image[11];
      shotImages = new Image[3];
      enemyShotImages = new Image[2];
      playerShotActive = new boolean[30];
      playerShotKind = new int[30];
      playerShotX = new int[30];
      playerShotY = new int[30];
      playerShotDx = new int[30];
      playerShotDy = new int[30];
      enemyType = new int[20];
      enemyAlive = new boolean[20];
      enemyHealth = new int[20];
      enemyX = new int[20];
      enemyY = new int[20];
      enemyWidth = new int[20];
      enemyHeight = new int[20];
      enemySide = new int[20];
      enemyTimer = new int[20];
      blinkTimer = new int[20];
      enemyScore = new int[20];
      enemyDir = new int[20];
      enemyMaxHealth = new int[20];
      bulletAlive = new boolean[30];
      bulletKind = new int[30];
      bulletX = new int[30];
      bulletY = new int[30];
      bulletDx = new int[30];
      bulletDy = new int[30];
      sparkType = new int[30];
      scrollText = "\u53cd\u5bf9\u5e7f\u6cdb\u4f46\u662f\u5e7f\u6cdb\u8c46\u8150\u5e72\u5730\u65b9\u611f\u5230\u7ffb\u8ddf\u6597\u7ffb\u8ddf\u6597\u98ce\u683c\u6cd5\u5730\u65b9\u5e7f\u6cdb\u5730\u65b9\u5e7f\u6cdb\u53cd\u5bf9\u5e7f\u6cdb\u4f46\u662f\u5e7f\u6cdb\u8c46\u8150\u5e72\u5730\u65b9\u611f\u5230\u7ffb\u8ddf\u6597\u7ffb\u8ddf\u6597\u98ce\u683c\u6cd5\u5730\u65b9\u5e7f\u6cdb\u5730\u65b9\u5e7f\u6cdb";
      textSpeed = 10;
      textY = 60;
      // One string per character.
      clearTextChars = new String[]{"\u4efb", "\u52a1", "\u5b8c", "\u6210", "\u8fdb", "\u5165", "\u4e0b", "\u4e00", "\u5173"};
      textDone = false;
      menuLabelOffset = 20;
      // Full-screen mode is set before getWidth and getHeight are read, so the stored canvas size
      // reflects the full-screen area.
      setFullScreenMode(true);
      canvasWidth = getWidth();
      canvasHeight = getHeight();
      introOffset = 160;
      mapData = new MapFile("1.map");
      waveCleared = true;
      // Layout uses this fixed 240x280 play area rather than the measured canvasWidth and
      // canvasHeight.
      screenWidth = 240;
      screenHeight = 280;
      barHeight = 20;
      playerWidth = 48;
      playerHeight = 33;
      enemyPhase[0] = 0;
      firstFrame = true;
      // If either the resource or the player creation fails, the exception is only printed and
      // construction continues with arrowsShown still set to true.
      try {
         midiStream = openResource(getClass(), "/1.mid");
         midiPlayer = Manager.createPlayer(midiStream, "audio/midi");
      } catch (MediaException e) {
         System.out.println(e.toString());
      } catch (IOException e) {
         System.out.println("2");
      }
      musicLoaded = true;
      exitReached = false;
      skillTimer = 0;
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
      shotPower = 1;
      gameThread = new Thread(this);
      gameThread.start();
      initGame();
   }

   /**
    * Sets the soft-key labels for the state the new screen starts in, as setState would, without
    * setState's resets: the static state, frame delay and counters keep their first values.
    */
   private void initGame() {
      updateSoftKeyLabels();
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
            encodedStrings[decodeIndex] = decodeString(encodedStrings[decodeIndex]);
            decodeIndex++;
         }
         graphics.setColor(0);
         graphics.fillRect(0, 0, getWidth(), getHeight());
         graphics.setColor(16777215);
         if (splashImage != null) {
            // Anchor 3 is HCENTER | VCENTER, so the image is centered on the canvas.
            graphics.drawImage(splashImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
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
    * based on frameTick.
    */
   public void drawScreen(Graphics graphics) {
      switch (gameState) {
         case 0:
            // Entering the loading screen drops the logo images and requests garbage collection
            // before the bar image is loaded lazily.
            if (netLogo != null) {
               netLogo = null;
            }
            if (spLogo != null) {
               spLogo = null;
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
            graphics.drawString("\u8f7d\u5165\u4e2d", screenWidth / 2, (screenHeight - 50) / 2 + 30, Graphics.TOP | Graphics.HCENTER);
            graphics.setColor(255);
            // Bar top is (280 - 50) / 2 + 50 + 11 = 176; with loadStep 14 the width is (14 -
            // 6) * 280 / 16 + 1 = 141.
            graphics.fillRect(0, (screenHeight - 50) / 2 + 50 + 11, (loadStep - 6) * 280 / 16 + 1, 15);
            graphics.drawImage(loadingBarImage, 0, (screenHeight - 50) / 2 + 50 + 11, 0);
            graphics.setColor(16777215);
            break;
         case 2:
            drawTitle(graphics);
            break;
         case 5:
            drawCredits(graphics);
            break;
         case 6:
            try {
               if (netLogo == null) {
                  netLogo = Image.createImage("/net.png");
               }
               if (spLogo == null) {
                  spLogo = Image.createImage("/sp.png");
               }
            } catch (IOException e) {
               e.printStackTrace();
            }
            // Proportional face, plain style, small size.
            font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            graphics.setFont(font);
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, -20, screenWidth, screenHeight);
            // logo sequence: first image, then second image, then loading
            if (frameTick < 20) {
               graphics.setColor(255, 0, 0);
               graphics.drawImage(netLogo, (getWidth() - netLogo.getWidth()) / 2,
                     (getHeight() - netLogo.getHeight()) / 2, 0);
               break;
            }
            if (frameTick < 40) {
               graphics.setColor(255, 0, 0);
               graphics.drawImage(spLogo, (getWidth() - spLogo.getWidth()) / 2,
                     (getHeight() - spLogo.getHeight()) / 2, 0);
               break;
            }
            // At tick 40 or 41 the state moves to 0; the branch after it, which frees the logos
            // and moves to state 2, runs only when this case is reached at tick 42 or later.
            if (frameTick < 42) {
               setState(0);
               break;
            }
            netLogo = null;
            spLogo = null;
            System.gc();
            setState(2);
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
            graphics.drawString("\u8f7d\u5165\u4e2d", screenWidth / 2, (screenHeight - 50) / 2 + 30, Graphics.TOP | Graphics.HCENTER);
            graphics.setColor(255);
            graphics.fillRect(0, (screenHeight - 50) / 2 + 50 + 11, (loadStep - 6) * 280 / 16 + 1, 15);
            graphics.drawImage(loadingBarImage, 0, (screenHeight - 50) / 2 + 50 + 11, 0);
            graphics.setColor(16777215);
            break;
         case 8:
            // While paused, only the pause message below is drawn.
            if (!paused) {
               drawBackground(graphics);
               // The map's current position is copied before drawDrops so the draw helpers see this
               // frame's value.
               this.lastScrollX = mapData.scrollX;
               drawDrops(graphics);
               if (waveCleared) {
                  // The arrow is drawn on even ticks only, which makes it blink.
                  if (frameTick % 2 == 0) {
                     graphics.drawImage(goImage, screenWidth - goImage.getWidth() - 3, screenHeight / 2, 0);
                  }
                  arrowTimer = 0;
               }
               // Every active slot overwrites playerBehind, so only the last active actor decides
               // it. Example: playerY 100 gives 160; an actor at y 120 whose type height is 30
               // gives 150, and since 160 > 150 the player is not behind.
               for (int actor = 0; actor < 20; actor++) {
                  if (enemyType[actor] != 0) {
                     if (playerY + 36 + 24 > enemyY[actor] + enemyHeight[enemyType[actor]]) {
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
                        if (enemyType[actor] != 0 && enemyY[actor] == row) {
                           drawActor(actor, graphics);
                        }
                     }
                     if (playerY + 24 == row) {
                        drawCharacter(graphics);
                     }
                  }
               } else {
                  // When the player is behind, the player is drawn first and every actor
                  // afterwards, so actors cover the player.
                  for (int row = 80; row < screenHeight; row++) {
                     if (playerY + 24 == row) {
                        drawCharacter(graphics);
                     }
                  }
                  for (int row = 80; row < screenHeight; row++) {
                     for (int actor = 0; actor < 20; actor++) {
                        if (enemyType[actor] != 0 && enemyY[actor] == row) {
                           drawActor(actor, graphics);
                        }
                     }
                  }
               }
               // The foreground layer is drawn only on levels 1 and 4.
               if (levelId == 1 || levelId == 4) {
                  drawForeground(graphics);
               }
               drawPlayerShots(graphics);
               // Whichever of the HUD and the markers is drawn second ends up on top; the order
               // swaps while the level-start timer is running.
               if (levelStartTimer > 0) {
                  drawHud(graphics);
                  drawEnemyShots(graphics);
               } else {
                  drawEnemyShots(graphics);
                  drawHud(graphics);
               }
               drawTips(graphics);
               // drawTips leaves its clip on the strip below the play area.
               graphics.setClip(0, 0, screenWidth, screenHeight);
               // Game-over text is drawn in gray one pixel lower, then in white, which gives a
               // shadow. The break gives it priority over the level-start and level-cleared
               // messages.
               if (gameOver) {
                  graphics.setColor(8421504);
                  graphics.drawString("\u6e38\u620f\u7ed3\u675f", screenWidth / 2, screenHeight / 2 + 1, Graphics.TOP | Graphics.HCENTER);
                  graphics.setColor(16777215);
                  graphics.drawString("\u6e38\u620f\u7ed3\u675f", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
                  break;
               }
               // The level-start message places levelId between two fixed strings and takes
               // priority over the level-cleared message.
               if (levelStartTimer > 0) {
                  graphics.setColor(255, 255, 255);
                  graphics.drawString("\u7b2c" + levelId + "\u5173\u5f00\u59cb", screenWidth / 2, screenHeight / 2 + 1, Graphics.TOP | Graphics.HCENTER);
                  break;
               }
               if (stageCleared) {
                  graphics.setColor(255, 255, 255);
                  graphics.drawString("\u606d\u559c\u6b64\u5173\u4efb\u52a1\u5df2\u5b8c\u6210\uff01", screenWidth / 2,
                        screenHeight / 2 + 1, Graphics.TOP | Graphics.HCENTER);
               }
               break;
            }
            graphics.setColor(16777215);
            graphics.drawString("\u6682\u505c\u6e38\u620f\uff0c\u53f3\u8f6f\u952e\u8fd4\u56de", screenWidth / 2,
                  screenHeight / 2 - 8, Graphics.TOP | Graphics.HCENTER);
            break;
         // Drawn with the same one-pixel gray shadow as the game-over text.
         case 9:
            graphics.setColor(0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            graphics.setColor(8421504);
            graphics.drawString("\u606d\u559c\u60a8\uff01 \u6240\u6709\u4efb\u52a1\u5b8c\u6210\uff01", screenWidth / 2,
                  screenHeight / 2 + 1, Graphics.TOP | Graphics.HCENTER);
            graphics.setColor(16777215);
            graphics.drawString("\u606d\u559c\u60a8\uff01 \u6240\u6709\u4efb\u52a1\u5b8c\u6210\uff01", screenWidth / 2,
                  screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
            break;
         case 10:
            drawHelp(graphics);
            break;
         case 15:
            graphics.setColor(0);
            graphics.fillRect(0, 0, screenWidth + 1, screenHeight + 1);
            graphics.setColor(255);
            // The two lines are drawn 8 pixels above and 8 pixels below the center.
            graphics.drawString("\u4efb\u52a1\u5b8c\u6210", screenWidth / 2, screenHeight / 2 - 8, Graphics.TOP | Graphics.HCENTER);
            graphics.drawString("\u8fdb\u5165\u4e0b\u4e00\u5173", screenWidth / 2, screenHeight / 2 + 8, Graphics.TOP | Graphics.HCENTER);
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
               splashElapsed += frameInterval;
            } else {
               // Gives way until the canvas is shown; a loop that only polls may never see it.
               Thread.yield();
            }
         }
         // Any exception from startGame is ignored, and this thread then ends without entering the
         // game loop below.
         bumpInitCount();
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
                  // tick. frameTick increases after the update, and repaint only queues a paint.
                  handleInput();
                  update();
                  frameTick++;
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

    /*
     * Runs the game's per-frame logic as a state machine keyed by the static state field: staged image
     * loading at startup and before each level, a splash count, the in-game frame, and an intro
     * scroll. During play, update moves player shots in a 30-slot pool and tests them against 20 enemy
     * slots. It then handles item pickups, which share the enemy slot index, moves enemy shots,
     * applies contact damage, and finally decides whether the stage is cleared or the game is over.
     * Player shots enter through spawnPlayerShot and enemy shots through spawnEnemyShot, each taking the
     * first free slot of its pool. Points go through addScore, which clamps the score and tracks the
     * best; chooseWave picks the wave for the screen the map has scrolled to.
     */
    /**
     * Game state lives in parallel arrays indexed by slot number; the static fields (state, player
     * position, score, timers) belong to the class, so every instance sees the same values.
     */
    /**
     * Advances one frame for the current state. Each loading state does one step per call, so long
     * loads are spread across many frames.
     */
    public void update() {
        switch (gameState) {
            case 0:
                try {
                    // A loadStep of 0 only advances the counter, so the first call loads nothing.
                    if (loadStep != 0) {
                        // Steps 1 to 21 all run the first batch, and entries that are already
                        // non-null are skipped. Once one step succeeds, the remaining steps only
                        // pass time before the final batch.
                        if (loadStep >= 1 && loadStep < 22) {
                            if (frameCorner == null) {
                                frameCorner = Image.createImage("/test.png");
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
                            for (int i = 0; i < playerHitImages.length; i++) {
                                if (playerHitImages[i] == null) {
                                    playerHitImages[i] = Image.createImage(new StringBuffer().append("/t").append(i).append(".png")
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
                            for (int i = 0; i < enemyHitImages.length; i++) {
                                if (enemyHitImages[i] == null) {
                                    enemyHitImages[i] = Image.createImage(new StringBuffer().append("/s").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < blastImages.length; i++) {
                                if (blastImages[i] == null) {
                                    blastImages[i] = Image.createImage(new StringBuffer().append("/e").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < shotFrames.length; i++) {
                                if (shotFrames[i] == null) {
                                    shotFrames[i] = Image.createImage(new StringBuffer().append("/d").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < hudIcons.length; i++) {
                                if (hudIcons[i] == null) {
                                    hudIcons[i] = Image.createImage(new StringBuffer().append("/icon").append(i)
                                            .append(".png").toString());
                                }
                            }
                            for (int i = 0; i < dropImages.length; i++) {
                                if (dropImages[i] == null) {
                                    dropImages[i] = Image.createImage(new StringBuffer().append("/item").append(i)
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
                            for (int i = 0; i < enemy1Frames.length; i++) {
                                if (enemy1Frames[i] == null) {
                                    enemy1Frames[i] = Image.createImage(new StringBuffer().append("/z0").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < enemy2Frames.length; i++) {
                                if (enemy2Frames[i] == null) {
                                    enemy2Frames[i] = Image.createImage(new StringBuffer().append("/z1").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < enemy3Frames.length; i++) {
                                if (enemy3Frames[i] == null) {
                                    enemy3Frames[i] = Image.createImage(new StringBuffer().append("/z2").append(i).append(".png")
                                            .toString());
                                }
                            }
                            for (int i = 0; i < enemy4Frames.length; i++) {
                                if (enemy4Frames[i] == null) {
                                    enemy4Frames[i] = Image.createImage(new StringBuffer().append("/z3").append(i).append(".png")
                                            .toString());
                                }
                            }
                            musicEnabled = true;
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
                            for (int i = 0; i < playerFrames.length; i++) {
                                if (playerFrames[i] == null) {
                                    playerFrames[i] = Image.createImage(new StringBuffer().append("/p").append(i).append(".png")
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
                    if (musicEnabled && !musicLoaded) {
                        musicLoaded = true;
                        loadMusic();
                    }
                    if (musicEnabled && !musicPlaying) {
                        startMusic();
                    }
                    // Levels 2 and 5 end on distance rather than a boss kill: once the scrolled
                    // distance reaches 1409, the clear countdown below starts.
                    if ((levelId == 2 || levelId == 5) && -mapData.scrollX >= 1409) {
                        stageCleared = true;
                    }
                    updateTimers();
                    // bonusTick must exceed 10, so each unit of bonusTimer lasts 11 updates.
                    if (arrowTimer > 0) {
                        bonusTick++;
                        if (bonusTick > 10) {
                            arrowTimer--;
                            bonusTick = 0;
                        }
                    }
                    if (autoFire) {
                        shooting = false;
                    }
                    // With health at 0, the game waits 11 updates before acting. A respawn clears
                    // movement, restores health to 10 and grants 10 updates of invincibility; on
                    // the last life, the game-over flags are set instead.
                    if (health <= 0) {
                        deathTimer++;
                        if (deathTimer > 10) {
                            deathTimer = 0;
                            if (lives > 1) {
                                lives--;
                                speedX = 0;
                                speedY = 0;
                                invincibleTime = 10;
                                health = 10;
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
                    if (bossCooldown > 0) {
                        bossCooldown--;
                    }
                    if (levelStartTimer > 0) {
                        levelStartTimer--;
                    }
                    // player shots move twice per frame
                    for (int pass = 0; pass < 2; pass++) {
                        // Both passes scan all 30 slots, so a shot that dies in the first pass is
                        // skipped in the second.
                        for (int shot = 0; shot < 30; shot++) {
                            if (playerShotActive[shot]) {
                                playerShotX[shot] += playerShotDx[shot];
                                playerShotY[shot] += playerShotDy[shot];
                                // A shot is retired once it passes -50 or screenWidth + 40 on the
                                // playerShotX axis, or 0 or screenHeight + 10 on the playerShotY axis.
                                if (playerShotX[shot] < -50) {
                                    playerShotActive[shot] = false;
                                }
                                if (playerShotX[shot] > screenWidth + 40) {
                                    playerShotActive[shot] = false;
                                }
                                if (playerShotY[shot] < 0) {
                                    playerShotActive[shot] = false;
                                }
                                if (playerShotY[shot] > screenHeight + 10) {
                                    playerShotActive[shot] = false;
                                }
                                // The hit-box comes from playerShotKind, so a shot's frame must be 0..4;
                                // for example, frame 3 uses a box 28 along playerShotX and 46 along
                                // playerShotY.
                                int[] shotWidths = {14, 14, 14, 28, 72};
                                int[] shotHeights = {5, 5, 5, 46, 38};
                                for (int enemy = 0; enemy < 20; enemy++) {
                                    // A playerShotY distance under 16 to enemyY acts as a quick filter
                                    // before the box test; type 0 slots and dead enemies are
                                    // ignored. The enemy loop continues after a hit, so a shot
                                    // overlapping two enemies damages both in this pass.
                                    if (Math.abs(playerShotY[shot] - enemyY[enemy]) < 16 && enemyType[enemy] != 0 && enemyAlive[enemy]
                                            && playerShotX[shot] < enemyX[enemy] + enemyWidth[enemy]
                                            && playerShotX[shot] + shotWidths[playerShotKind[shot]] > enemyX[enemy]
                                            && playerShotY[shot] < enemyHeight[enemy] + enemyY[enemy]
                                            && playerShotY[shot] + shotHeights[playerShotKind[shot]] > enemyY[enemy]) {
                                        playerShotActive[shot] = false;
                                        // For example, shotPower 0 removes 1 health per hit, and
                                        // shotPower 3 removes 4.
                                        enemyHealth[enemy] -= shotPower + 1;
                                        if (enemyHealth[enemy] > 0) {
                                            // State 3 marks an enemy that survived a hit, and
                                            // state 4 one that was killed.
                                            enemyAnim[enemy] = 3;
                                        } else if (enemyHealth[enemy] <= 0) {
                                            enemyAnim[enemy] = 4;
                                            // The drop appears 10 past enemyX and 7 past enemyY,
                                            // and only for slots with a nonzero dropKind.
                                            if (dropKind[enemy] != 0) {
                                                dropActive[enemy] = true;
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
                                            // Killing type 5 ends the stage; type 6 also sets
                                            // finalBossDefeated, which decides where a level-6
                                            // clear leads.
                                            if (enemyType[enemy] == 5) {
                                                stageCleared = true;
                                            }
                                            if (enemyType[enemy] == 6) {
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
                    checkPlayerAttacks();
                    checkEnemyAttacks();
                    // pick up dropped items
                    for (int i = 0; i < 20; i++) {
                        // Pickup compares a 9x9 item box at dropX/dropY with the player's 40x56
                        // box.
                        if (dropActive[i] && dropX[i] < playerX + 40 && dropX[i] + 9 > playerX
                                && dropY[i] < playerY + 56 && dropY[i] + 9 > playerY) {
                            dropActive[i] = false;
                            // At full health (10) the item turns into 700 points; at 7..9 health
                            // is capped at 10; below 7 it adds 3, so for example 5 becomes 8.
                            if (dropKind[i] == 1) {
                                if (health >= 10) {
                                    addScore(700);
                                    bonusPopupActive[i] = true;
                                    bonusPopupValue[i] = 700;
                                    bonusPopupX[i] = dropX[i];
                                    bonusPopupY[i] = dropY[i];
                                    if (!tipShown[0]) {
                                        tipShown[0] = true;
                                    }
                                } else if (health >= 7) {
                                    health = 10;
                                } else {
                                    health += 3;
                                }
                            }
                            // Kind 2 starts a rapid-fire time of 10.
                            if (dropKind[i] == 2) {
                                rage = 10;
                                if (!tipShown[1]) {
                                    tipShown[1] = true;
                                }
                            }
                            // Kind 3 sets shotPower to 3, which makes each hit deal 4.
                            if (dropKind[i] == 3) {
                                shotPower = 3;
                                if (!tipShown[2]) {
                                    tipShown[2] = true;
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
                                if (!tipShown[3]) {
                                    tipShown[3] = true;
                                }
                            } else if (dropKind[i] == 5) {
                                rangedEnabled = true;
                                rangedShots = 20;
                                if (!tipShown[4]) {
                                    tipShown[4] = true;
                                }
                            }
                            // Clearing dropKind and dropTimer empties the slot, so the same enemy
                            // index cannot yield this item again.
                            dropActive[i] = false;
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
                                    bulletX[i] += bulletDx[i];
                                    bulletY[i] += bulletDy[i];
                                    break;
                                case 1:
                                    bulletX[i] += bulletDx[i];
                                    bulletY[i] += bulletDy[i];
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    bulletX[i] += bulletDx[i];
                                    bulletY[i] += bulletDy[i];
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
                    checkBulletHits();
                    if (health > 0) {
                        for (int i = 0; i < 10; i++) {
                            // Only slots 0..9 with type 5 or 6 in state 2, or type 5 in state 5,
                            // hurt on contact, and only once invincibility has run out. The player
                            // strip is 29 wide and 7 tall, starting 9 below playerY.
                            if (invincibleTime < 1 && (enemyType[i] == 5 || enemyType[i] == 6) && (enemyAnim[i] == 2 || enemyAnim[i] == 5)
                                    && playerX < enemyX[i] + enemyWidth[i] && playerX + 29 > enemyX[i]
                                    && playerY + 9 < enemyY[i] + enemyHeight[i] && playerY + 9 + 7 > enemyY[i]) {
                                animState = 3;
                                // Same rule as hurtPlayer: health drops only on even frameTick
                                // values.
                                if (frameTick % 2 == 0) {
                                    health--;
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
                                inGameMenu = false;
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
                        inGameMenu = false;
                        setState(2);
                    }
                    break;
                }
                // While paused, only the paused intro update runs, and only once assets are loaded
                // and the intro has finished.
                if (musicEnabled && musicPlaying) {
                    stopMusic();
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
        // No wave is spawned while waveCleared is true; the index has to stay within the table
        // length of 10 or 11.
        if (!waveCleared) {
            spawnWave(selected[-mapData.scrollX / screenWidth]);
            if (levelId == 1) enemyCount = enemyCounts1[-mapData.scrollX / screenWidth];
            else if (levelId == 2) enemyCount = enemyCounts2[-mapData.scrollX / screenWidth];
            else if (levelId == 3) enemyCount = enemyCounts3[-mapData.scrollX / screenWidth];
            else if (levelId == 4) enemyCount = enemyCounts1[-mapData.scrollX / screenWidth];
            else if (levelId == 5) enemyCount = enemyCounts2[-mapData.scrollX / screenWidth];
            else if (levelId == 6) enemyCount = enemyCounts3[-mapData.scrollX / screenWidth];
        }
    }

    /** Advance to next level and restart. Level wraps 7 -> 1. */
    public void nextStage() {
        // resetGame runs after the increment, so it sees the new level.
        levelId++;
        if (levelId > 7) {
            levelId = 1;
        }
        resetGame();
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
        if (frameTick % 2 == 0) {
            health--;
        }
    }

    /**
     * Takes the first inactive slot of the 30; when all are live, the shot is dropped. kind goes
     * to playerShotKind (hit-box index 0..4), x to playerShotX and y to playerShotY as the start, dx
     * to playerShotDx and dy to playerShotDy as the step added on each move in update.
     */
    public void spawnPlayerShot(int kind, int dx, int dy, int x, int y) {
        for (int i = 0; i < 30; i++) {
            if (playerShotActive[i]) continue;
            playerShotActive[i] = true;
            playerShotKind[i] = kind;
            playerShotX[i] = x;
            playerShotY[i] = y;
            playerShotDx[i] = dx;
            playerShotDy[i] = dy;
            // Animation counters restart because a previous shot may have left values in this
            // slot.
            starY[i] = 0;
            playerShotFrame[i] = 0;
            // Stopping after the first free slot means each call uses at most one slot.
            break;
        }
    }

    /**
     * Fills the first free slot of the enemy-shot pool: kind becomes bulletKind, x and y the
     * position, and dx and dy the per-update velocity. Nothing happens when all 30 slots are
     * alive.
     */
    public void spawnEnemyShot(int kind, int x, int y, int dx, int dy) {
        for (int i = 0; i < 30; i++) {
            if (bulletAlive[i]) continue;
            bulletAlive[i] = true;
            bulletKind[i] = kind;
            bulletX[i] = x;
            bulletY[i] = y;
            bulletDx[i] = dx;
            bulletDy[i] = dy;
            // Clears a value a previous shot may have left in this slot.
            sparkType[i] = 0;
            break;
        }
    }

    /*
     * Handles a game canvas's input and screen-state bookkeeping. setState switches the static
     * gameState, resets per-state menu and timing values, and then calls updateSoftKeyLabels so the
     * soft-key strings match the new state. keyPressed and keyReleased turn key codes, or MIDP
     * game actions for other keys, into bits of the static keyMask plus held flags that stay set until
     * the matching release. resetGame restores the per-round fields and arrays to their starting
     * values. Most of this state is static, so every instance shares it.
     */
    /**
     * Puts a new round back to its starting values. The fixed loop bounds mean dropActive and the
     * four 20-slot arrays need at least 20 entries, and trapActive and bulletAlive need at least
     * 30. Statics are reset here too, so every instance sees the cleared values.
     */
    public void resetGame() {
        this.enemyCount = 0;
        for (int i = 0; i < this.tipReturning.length; i++) {
            this.tipReturning[i] = false;
            // Each key timer restarts at the screen width, for example 240 on a 240-pixel-wide
            // canvas.
            this.tipX[i] = this.screenWidth;
        }
        this.comboTicks = 0;
        this.skillGauge = 0;
        this.rage = 0;
        this.playerBehind = true;
        // This writes through mapData, so calling resetGame before mapData is assigned throws a
        // NullPointerException.
        this.mapData.scrollX = 0;
        this.farLayerX = 0;
        this.waveCleared = true;
        this.bossCooldown = 0;
        this.facingRight = true;
        this.facingLeft = false;
        this.animState = 0;
        this.life = 1;
        this.doorOpen = true;
        this.animating = true;
        this.arrowsShown = false;
        this.lives = 1;
        this.health = 10;
        this.gameOver = false;
        this.stageCleared = false;
        this.firstRun = true;
        this.specialHit = false;
        this.deathTimer = 0;
        this.playerX = 2;
        // The player starts at x 2 and is centred vertically: a 320-high screen gives y 160, and
        // because this is integer division, 321 also gives 160.
        this.playerY = this.screenHeight / 2;
        this.speedX = 0;
        this.speedY = 0;
        this.extraC = 0;
        this.extraD = 0;
        this.hintShown = false;
        this.frameTick = 0;
        for (int i = 0; i < 20; i++) {
            this.dropActive[i] = false;
        }
        this.bossCooldown = 0;
        this.difficulty = 0;
        this.bossPhase = 0;
        this.clearTimer = 0;
        this.endY = 0;
        this.levelStartTimer = 15;
        this.endY2 = 0;
        this.gameOverTimer = 0;
        this.killCount = 0;
        this.highScore = 0;
        for (int i = 0; i < 30; i++) {
            this.playerShotActive[i] = false;
        }
        for (int i = 0; i < 30; i++) {
            this.bulletAlive[i] = false;
        }
        this.cycleTimer = 0;
        for (int i = 0; i < 20; i++) {
            this.enemyType[i] = 0;
            this.enemyAlive[i] = false;
            this.blinkTimer[i] = 0;
            this.dropKind[i] = 0;
        }
    }

    /**
     * The common resets run before the switch, so only states 1, 2, 8 and 10 get extra setup, and
     * every other state keeps the default frameDelay of 100.
     */
    public void setState(int state) {
        this.gameState = state;
        this.menuIndex = 0;
        this.loadStep = 0;
        this.frameDelay = 100;
        switch (this.gameState) {
            case 1:
                this.splashTimer = 0;
                break;
            case 2:
                this.cursorY = 0;
                // Asks the VM to collect garbage on entering state 2; the VM may ignore the
                // request.
                System.gc();
                break;
            case 8:
                // State 8 keeps the delay of 100 when keyPressedArray[1] is set; otherwise it
                // slows to 150.
                if (this.keyPressedArray[1]) {
                    this.frameDelay = 100;
                    break;
                } else {
                    this.frameDelay = 150;
                    break;
                }
            case 10:
                this.helpPage = 0;
                break;
        }
        // Runs last so that both labels reflect the state just stored.
        updateSoftKeyLabels();
    }

    // Soft keys and number keys are handled by key code; other keys go through game actions.
    public void keyPressed(int keyCode) {
        // In state 6 each press skips frameTick to the next step: 5 becomes 20 and 25 becomes 40.
        // From 40 on, presses leave it unchanged.
        if (this.gameState == 6) {
            if (this.frameTick < 20) {
                this.frameTick = 20;
            } else if (this.frameTick < 40) {
                this.frameTick = 40;
            }
        }
        // Codes 35 and 42 are the ASCII codes of # and *, and 48-57 are those of digits 0-9. The
        // negative codes -6 and -7 are the values many handsets report for soft keys.
        switch (keyCode) {
            case -7:
                rightSoftPressed = true;
                break;
            case -6:
                leftSoftPressed = true;
                break;
            case Canvas.KEY_POUND:
                this.keyMask |= 8;
                this.hashKeyHeld = true;
                break;
            case Canvas.KEY_STAR:
                this.keyMask |= 1024;
                break;
            case Canvas.KEY_NUM0:
                // Key 0 only raises skillKeyHeld and sets no keyMask bit.
                skillKeyHeld = true;
                break;
            case Canvas.KEY_NUM1:
                // Pressing a key also clears the bit of the key opposite it on the keypad. Key 1
                // clears key 9's bit 25, key 3 clears key 7's bit 23, and keys 2/8 and 4/6 clear
                // each other, so a direction and its opposite are never both held.
                this.keyMask |= 131072;
                this.keyMask &= -33554433;
                break;
            case Canvas.KEY_NUM2:
                this.keyMask |= 262144;
                this.keyMask &= -16777217;
                // The up flag is raised unless animState is 2 or 7; the left, right and down cases
                // below follow the same rule.
                if (this.animState != 0 && (this.animState == 2 || this.animState == 2 || this.animState == 7)) {
                    break;
                } else {
                    this.upHeld = true;
                    break;
                }
            case Canvas.KEY_NUM3:
                this.keyMask |= 524288;
                this.keyMask &= -8388609;
                break;
            case Canvas.KEY_NUM4:
                this.keyMask |= 1048576;
                this.keyMask &= -4194305;
                if (this.animState != 0) {
                    if (this.animState != 2) {
                        if (this.animState == 2) {
                            break;
                        } else if (this.animState == 7) {
                            break;
                        } else {
                            this.leftHeld = true;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    this.leftHeld = true;
                    break;
                }
            case Canvas.KEY_NUM5:
                this.keyMask |= 2097152;
                // Fire sets its bit and fireHeld with no animState check.
                fireHeld = true;
                break;
            case Canvas.KEY_NUM6:
                this.keyMask |= 4194304;
                this.keyMask &= -1048577;
                if (this.animState != 0) {
                    if (this.animState != 2) {
                        if (this.animState == 2) {
                            break;
                        } else if (this.animState == 7) {
                            break;
                        } else {
                            this.rightHeld = true;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    this.rightHeld = true;
                    break;
                }
            // Keys 7 and 9 do nothing on press or release.
            case Canvas.KEY_NUM7:
            case Canvas.KEY_NUM9:
                break;
            case Canvas.KEY_NUM8:
                this.keyMask |= 16777216;
                this.keyMask &= -262145;
                if (this.animState != 0) {
                    if (this.animState != 2) {
                        if (this.animState == 2) {
                            break;
                        } else if (this.animState == 7) {
                            break;
                        } else {
                            downHeld = true;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    downHeld = true;
                    break;
                }
            default:
                // Any other code is mapped with getGameAction. The MIDP actions UP, LEFT, RIGHT,
                // DOWN and FIRE (1, 2, 5, 6 and 8) then repeat exactly what digit keys 2, 4, 6, 8
                // and 5 do.
                try {
                    this.gameAction = getGameAction(keyCode);
                } catch (Exception e) {
                    this.gameAction = 0;
                }
                switch (this.gameAction) {
                    case Canvas.UP:
                        this.keyMask |= 262144;
                        this.keyMask &= -16777217;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    this.upHeld = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            this.upHeld = true;
                            break;
                        }
                    case Canvas.LEFT:
                        this.keyMask |= 1048576;
                        this.keyMask &= -4194305;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    this.leftHeld = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            this.leftHeld = true;
                            break;
                        }
                    case Canvas.RIGHT:
                        this.keyMask |= 4194304;
                        this.keyMask &= -1048577;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    this.rightHeld = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            this.rightHeld = true;
                            break;
                        }
                    case Canvas.DOWN:
                        this.keyMask |= 16777216;
                        this.keyMask &= -262145;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    downHeld = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            downHeld = true;
                            break;
                        }
                    case Canvas.FIRE:
                        this.keyMask |= 2097152;
                        fireHeld = true;
                        break;
                }
        }
    }

    /**
     * Mirrors keyPressed: each release clears the bit its press set and drops its held flag.
     * Direction releases also return animState to 0, which lets the next press raise the flags
     * that animState 2 or 7 blocks.
     */
    public void keyReleased(int keyCode) {
        switch (keyCode) {
            case Canvas.KEY_POUND:
                this.keyMask &= -9;
                this.hashKeyHeld = false;
                break;
            case Canvas.KEY_STAR:
                this.keyMask &= -1025;
                break;
            case Canvas.KEY_NUM0:
                this.keyMask &= -65537;
                skillKeyHeld = false;
                break;
            case Canvas.KEY_NUM1:
                this.keyMask &= -131073;
                break;
            case Canvas.KEY_NUM2:
                this.keyMask &= -262145;
                this.upHeld = false;
                this.animState = 0;
                break;
            case Canvas.KEY_NUM3:
                this.keyMask &= -524289;
                break;
            case Canvas.KEY_NUM4:
                this.keyMask &= -1048577;
                this.leftHeld = false;
                this.animState = 0;
                break;
            case Canvas.KEY_NUM5:
                this.keyMask &= -2097153;
                fireHeld = false;
                // Releasing fire also restarts actionTimer at 0.
                this.actionTimer = 0;
                break;
            case Canvas.KEY_NUM6:
                this.keyMask &= -4194305;
                this.rightHeld = false;
                this.animState = 0;
                break;
            case Canvas.KEY_NUM7:
            case Canvas.KEY_NUM9:
                break;
            case Canvas.KEY_NUM8:
                this.keyMask &= -16777217;
                downHeld = false;
                this.animState = 0;
                break;
            default:
                try {
                    this.gameAction = getGameAction(keyCode);
                } catch (Exception e) {
                    // If the key cannot be mapped, every held bit is dropped at once.
                    this.keyMask = 0;
                    this.gameAction = 0;
                }
                switch (this.gameAction) {
                    case Canvas.UP:
                        this.keyMask &= -262145;
                        this.upHeld = false;
                        this.animState = 0;
                        break;
                    case Canvas.LEFT:
                        this.keyMask &= -1048577;
                        this.leftHeld = false;
                        this.animState = 0;
                        break;
                    case Canvas.RIGHT:
                        this.keyMask &= -4194305;
                        this.rightHeld = false;
                        this.animState = 0;
                        break;
                    case Canvas.DOWN:
                        this.keyMask &= -16777217;
                        downHeld = false;
                        this.animState = 0;
                        break;
                    case Canvas.FIRE:
                        this.keyMask &= -2097153;
                        fireHeld = false;
                        this.actionTimer = 0;
                        break;
                }
        }
    }

    /**
     * Picks both soft-key strings from gameState alone, using two independent switches; the
     * strings are kept as Unicode escapes.
     */
    public void updateSoftKeyLabels() {
        switch (this.gameState) {
            case 3:
            case 4:
            case 6:
            case 9:
                leftSoftLabel = "\u9009\u62e9";
                break;
            case 8:
                leftSoftLabel = "";
                break;
            // Nothing is assigned here, so leftSoftLabel keeps the value the previous state left.
            case 10:
            case 15:
                break;
            case 13:
                leftSoftLabel = "";
                break;
            case 14:
                leftSoftLabel = "";
                break;
            case 16:
                leftSoftLabel = "";
                break;
            case 17:
                leftSoftLabel = "";
                break;
            case 18:
            case 19:
            case 20:
                // States 18-20 use the same string that the second switch assigns to rightSoftLabel for
                // states 3-5, 10, 16 and 17.
                leftSoftLabel = "\u540e\u9000";
                break;
            default:
                leftSoftLabel = "";
                break;
        }
        // Unlike the first switch, this one assigns rightSoftLabel in every state, so it never carries a
        // value over from the previous state.
        switch (this.gameState) {
            case 3:
            case 4:
            case 5:
            case 10:
            case 16:
            case 17:
                rightSoftLabel = "\u540e\u9000";
                return;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                rightSoftLabel = "\u786e\u5b9a";
                return;
            default:
                rightSoftLabel = "";
                return;
        }
    }

    /*
     * Draws the player character on a MIDP canvas. drawCharacter picks a sequence from animState and
     * the facing flags, and steps through its frames with counters held in playerAnimSteps. The static
     * playerX and playerY give the anchor that every frame is offset from. invincibleTime gates each step,
     * and a positive health chooses animation over a single blinking frame. Some sequences call
     * spawnPlayerShot at fixed steps and then set animState back to 0, so other code starts an action
     * by setting animState and this method ends it.
     */
    /**
     * Player drawing state lives in public fields so that other code can start an action by setting
     * animState and the facing flags; drawCharacter reads and advances that state on each call.
     */
    /**
     * Draws the player's current animation frame. Frames facing left are drawn mirrored;
     * a finished animation puts animState back to 0.
     */
    private void drawCharacter(Graphics g) {
        // The power check comes first, so with no power no sequence advances or finishes, and
        // animState keeps its value until health is positive again.
        if (health > 0) {
            // animations advance on every other invincibleTime tick only
            if ((invincibleTime & 1) == 0) {
                // Right-facing frames use g.drawImage with anchor 0 at offsets from playerX; the
                // left-facing branch below passes its own offsets to drawMirrored.
                if (facingRight) {
                    if (animState == 0) {
                        // Counter trace: 1 draws sprite 6, 2 and 3 draw sprite 16, and 4 resets
                        // the counter to 0 while drawing sprite 6, so the loop shows 6, 16, 16, 6
                        // and repeats every four drawn frames.
                        playerAnimSteps[0] += 1;
                        if (playerAnimSteps[0] < 2) {
                            // playerX + 6 - 8 places the idle frame 2 pixels left of playerX,
                            // whereas sequence 2 draws the same sprite at playerX + 6.
                            g.drawImage(playerFrames[6], playerX + 6 - 8, playerY + 23, 0);
                        } else if (playerAnimSteps[0] < 4) {
                            g.drawImage(playerFrames[16], playerX + 6 - 8, playerY + 22, 0);
                        } else {
                            // The reset happens inside a branch that still draws, so step 4 shows
                            // a frame and the next call starts again at 1.
                            playerAnimSteps[0] = 0;
                            g.drawImage(playerFrames[6], playerX + 6 - 8, playerY + 23, 0);
                        }
                    } else if (animState == 1) {
                        // Steps 1 to 6 show sprites 0 to 5, and at step 7 sprite 5 is held once
                        // more and the counter resets, giving a seven-frame loop that stays in
                        // animState 1.
                        playerAnimSteps[1] += 1;
                        if (playerAnimSteps[1] < 2) {
                            g.drawImage(playerFrames[0], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[1] < 3) {
                            g.drawImage(playerFrames[1], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[1] < 4) {
                            g.drawImage(playerFrames[2], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[1] < 5) {
                            g.drawImage(playerFrames[3], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[1] < 6) {
                            g.drawImage(playerFrames[4], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[1] < 7) {
                            g.drawImage(playerFrames[5], playerX, playerY + 27, 0);
                        } else {
                            g.drawImage(playerFrames[5], playerX, playerY + 27, 0);
                            playerAnimSteps[1] = 0;
                        }
                    } else if (animState == 2) {
                        // One-shot sequence. Steps 1 to 5 show sprite 6, then 7, then 8 with 9, 8
                        // with 10, and 8 alone. Step 6 holds sprite 8 and returns to idle, so the
                        // action lasts six drawn frames.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            g.drawImage(playerFrames[6], playerX + 6, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            g.drawImage(playerFrames[7], playerX, playerY + 21, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            g.drawImage(playerFrames[8], playerX + 23, playerY + 25, 0);
                            g.drawImage(playerFrames[9], playerX + 27, playerY + 10, 0);
                        } else if (playerAnimSteps[2] < 5) {
                            g.drawImage(playerFrames[8], playerX + 23, playerY + 25, 0);
                            g.drawImage(playerFrames[10], playerX + 57, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 6) {
                            g.drawImage(playerFrames[8], playerX + 23, playerY + 25, 0);
                        } else {
                            g.drawImage(playerFrames[8], playerX + 23, playerY + 25, 0);
                            playerAnimSteps[2] = 0;
                            // Clearing animState is what ends the action; the counter reset alone
                            // would just restart sequence 2 from step 1 on the next drawn frame.
                            animState = 0;
                        }
                    } else if (animState == 6) {
                        // Uses the same counter as sequences 2, 7 and 9. Steps 1 to 9 draw their
                        // frames, and step 10 holds sprite 20 and returns to idle, ten drawn
                        // frames in all. Steps 6 to 10 reuse sprites 17 to 21, which sequence 9
                        // also draws.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            g.drawImage(playerFrames[11], playerX + 21, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            g.drawImage(playerFrames[12], playerX + 26, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            g.drawImage(playerFrames[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(playerFrames[14], playerX + 11, playerY + 16, 0);
                        } else if (playerAnimSteps[2] < 5) {
                            g.drawImage(playerFrames[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(playerFrames[15], playerX + 14, playerY + 40, 0);
                        } else if (playerAnimSteps[2] < 6) {
                            g.drawImage(playerFrames[13], playerX + 8, playerY + 29, 0);
                        } else if (playerAnimSteps[2] < 7) {
                            g.drawImage(playerFrames[17], playerX + 7, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 8) {
                            g.drawImage(playerFrames[18], playerX + 23, playerY + 24, 0);
                        } else if (playerAnimSteps[2] < 9) {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(playerFrames[19], playerX + 18, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 10) {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(playerFrames[21], playerX + 18, playerY + 15, 0);
                        } else {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            playerAnimSteps[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 9) {
                        // Sequence 9 lasts five drawn frames: steps 1 to 4 draw, and step 5 holds
                        // sprite 20 and returns to idle.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            g.drawImage(playerFrames[17], playerX + 7, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            g.drawImage(playerFrames[18], playerX + 23, playerY + 24, 0);
                            g.drawImage(playerFrames[19], playerX + 18, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(playerFrames[21], playerX + 18, playerY + 12, 0);
                            // This call sits in the step-3 branch, which the counter passes only
                            // once per run, so each run spawns exactly one kind-2 shot from
                            // playerX + 59, playerY + 20, passing 6 where the left-facing call
                            // passes -6.
                            spawnPlayerShot(2, 6, 0, playerX + 59, playerY + 20);
                        } else if (playerAnimSteps[2] < 5) {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                        } else {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            playerAnimSteps[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 7) {
                        // The longest sequence, at 25 steps. Steps 1 to 5 repeat the frames of
                        // sequence 2, steps 6 to 15 repeat those of sequence 6, steps 16 to 24 add
                        // sprites 22 to 31 with enemy and item overlays, and step 25 fires the
                        // volley.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            // Unlike sequence 2, these first five steps draw sprites 6, 7 and 8 at
                            // playerX, playerY with no offset.
                            g.drawImage(playerFrames[6], playerX, playerY, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            g.drawImage(playerFrames[7], playerX, playerY, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            g.drawImage(playerFrames[8], playerX, playerY, 0);
                            g.drawImage(playerFrames[9], playerX + 27, playerY + 10, 0);
                        } else if (playerAnimSteps[2] < 5) {
                            g.drawImage(playerFrames[8], playerX, playerY, 0);
                            g.drawImage(playerFrames[10], playerX + 57, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 6) {
                            g.drawImage(playerFrames[8], playerX, playerY, 0);
                        } else if (playerAnimSteps[2] < 7) {
                            g.drawImage(playerFrames[11], playerX + 21, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 8) {
                            g.drawImage(playerFrames[12], playerX + 26, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 9) {
                            g.drawImage(playerFrames[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(playerFrames[14], playerX + 11, playerY + 16, 0);
                        } else if (playerAnimSteps[2] < 10) {
                            g.drawImage(playerFrames[13], playerX + 8, playerY + 29, 0);
                            g.drawImage(playerFrames[15], playerX + 14, playerY + 40, 0);
                        } else if (playerAnimSteps[2] < 11) {
                            g.drawImage(playerFrames[13], playerX + 8, playerY + 29, 0);
                        } else if (playerAnimSteps[2] < 12) {
                            g.drawImage(playerFrames[17], playerX + 7, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 13) {
                            g.drawImage(playerFrames[18], playerX + 23, playerY + 24, 0);
                        } else if (playerAnimSteps[2] < 14) {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(playerFrames[19], playerX + 18, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 15) {
                            g.drawImage(playerFrames[20], playerX + 14, playerY + 14, 0);
                            g.drawImage(playerFrames[21], playerX + 18, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 16) {
                            // From step 21 on, sprite 30 is held at playerY - 2, and the final
                            // step draws it again, so the last pose stays on screen through the
                            // volley.
                            g.drawImage(playerFrames[22], playerX + 26, playerY + 11, 0);
                        } else if (playerAnimSteps[2] < 17) {
                            g.drawImage(playerFrames[23], playerX + 3, playerY + 28, 0);
                            g.drawImage(playerFrames[24], playerX + 1, playerY + 31, 0);
                        } else if (playerAnimSteps[2] < 18) {
                            g.drawImage(playerFrames[25], playerX + 24, playerY + 25, 0);
                            g.drawImage(playerFrames[26], playerX + 17, playerY + 45, 0);
                            g.drawImage(playerFrames[27], playerX + 49, playerY + 27, 0);
                        } else if (playerAnimSteps[2] < 19) {
                            g.drawImage(playerFrames[25], playerX + 24, playerY + 25, 0);
                            g.drawImage(playerFrames[26], playerX + 17, playerY + 45, 0);
                            g.drawImage(playerFrames[28], playerX + 56, playerY + 41, 0);
                        } else if (playerAnimSteps[2] < 20) {
                            g.drawImage(playerFrames[25], playerX + 24, playerY + 25, 0);
                            g.drawImage(playerFrames[29], playerX + 34, playerY + 18, 0);
                        } else if (playerAnimSteps[2] < 21) {
                            g.drawImage(playerFrames[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(playerFrames[27], playerX + 49, playerY + 27, 0);
                        } else if (playerAnimSteps[2] < 22) {
                            g.drawImage(playerFrames[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(playerFrames[31], playerX + 34, playerY + 3, 0);
                            // Across steps 21 to 23, the enemy overlay moves up and left from (60,
                            // 37) to (51, 28) to (45, 22) relative to the player. The item overlay
                            // moves right by 10 each step, from 49 to 59 to 69, and stays at 69
                            // for step 24.
                            g.drawImage(blastImages[0], playerX + 60, playerY + 37, 0);
                            g.drawImage(shotFrames[0], playerX + 49, playerY + 37, 0);
                        } else if (playerAnimSteps[2] < 23) {
                            g.drawImage(playerFrames[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(playerFrames[31], playerX + 34, playerY + 3, 0);
                            g.drawImage(blastImages[1], playerX + 60 - 9, playerY + 37 - 9, 0);
                            g.drawImage(shotFrames[1], playerX + 59, playerY + 37, 0);
                        } else if (playerAnimSteps[2] < 24) {
                            g.drawImage(playerFrames[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(playerFrames[31], playerX + 34, playerY + 3, 0);
                            g.drawImage(blastImages[2], playerX + 60 - 9 - 6, playerY + 37 - 9 - 6, 0);
                            g.drawImage(shotFrames[2], playerX + 69, playerY + 37, 0);
                        } else if (playerAnimSteps[2] < 25) {
                            g.drawImage(playerFrames[30], playerX + 24, playerY - 2, 0);
                            g.drawImage(shotFrames[3], playerX + 69, playerY + 37, 0);
                        } else {
                            // a spread of five shots to the right
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY - 20);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY + 20);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY + 40);
                            spawnPlayerShot(0, 6, 0, playerX + 59, playerY + 60);
                            // The five shots start 20 pixels apart, from playerY - 20 down to
                            // playerY + 60. Clearing the counter lets the next action that shares
                            // playerAnimSteps[2] start from step 1.
                            playerAnimSteps[2] = 0;
                            g.drawImage(playerFrames[30], playerX + 24, playerY - 2, 0);
                            animState = 0;
                        }
                    } else if (animState == 3) {
                        // Sequence 3 counts on playerAnimSteps[9], so it leaves the other counters
                        // untouched. Steps 1 to 3 draw sprite 32 with playerHitImages[0], and step 3
                        // also moves the player and returns to idle, so the action lasts three
                        // drawn frames.
                        playerAnimSteps[9] += 1;
                        if (playerAnimSteps[9] < 2) {
                            g.drawImage(playerFrames[32], playerX + 9, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(playerHitImages[0], playerX + 9, playerY + 30, 0);
                            } else {
                                g.drawImage(playerHitImages[0], playerX + 9, playerY + 30, 0);
                            }
                        } else if (playerAnimSteps[9] < 3) {
                            g.drawImage(playerFrames[32], playerX + 9, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(playerHitImages[0], playerX + 9, playerY + 30, 0);
                            } else {
                                g.drawImage(playerHitImages[0], playerX + 9, playerY + 30, 0);
                            }
                        } else if (playerAnimSteps[9] < 4) {
                            g.drawImage(playerFrames[32], playerX + 9, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(playerHitImages[0], playerX + 9, playerY + 30, 0);
                            } else {
                                g.drawImage(playerHitImages[0], playerX + 9, playerY + 30, 0);
                            }
                            // The shift is -4 in both facing branches, so each run of sequence 3
                            // lowers playerX by 4 whichever way the player faces.
                            playerX -= 4;
                            animState = 0;
                            playerAnimSteps[9] = 0;
                        }
                    }
                } else if (facingLeft) {
                    // Most x positions in this branch start from playerX - (8 * 4), which is 32
                    // pixels left of the anchor, and add per-sprite offsets that differ from the
                    // right-facing ones.
                    if (animState == 0) {
                        playerAnimSteps[0] += 1;
                        if (playerAnimSteps[0] < 2) {
                            // playerX - 32 + 37 puts the idle frame at playerX + 5, which is 7
                            // pixels right of the right-facing idle frame at playerX - 2.
                            drawMirrored(g, playerFrames[6], playerX - (8 * 4) + 37, playerY + 23, 0);
                        } else if (playerAnimSteps[0] < 4) {
                            drawMirrored(g, playerFrames[16], playerX - (8 * 4) + 37, playerY + 22, 0);
                        } else {
                            playerAnimSteps[0] = 0;
                            drawMirrored(g, playerFrames[6], playerX - (8 * 4) + 37, playerY + 23, 0);
                        }
                    } else if (animState == 1) {
                        // This loop counts on playerAnimSteps[0], the idle counter, so leaving
                        // animState 1 for 0 carries the count into idle. There, any count of 4 or
                        // more takes the reset branch on the next step: a count of 5 becomes 6,
                        // and idle draws sprite 6 and resets to 0.
                        playerAnimSteps[0] += 1;
                        if (playerAnimSteps[0] < 2) {
                            drawMirrored(g, playerFrames[0], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[0] < 3) {
                            drawMirrored(g, playerFrames[1], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[0] < 4) {
                            drawMirrored(g, playerFrames[2], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[0] < 5) {
                            drawMirrored(g, playerFrames[3], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[0] < 6) {
                            drawMirrored(g, playerFrames[4], playerX, playerY + 27, 0);
                        } else if (playerAnimSteps[0] < 7) {
                            drawMirrored(g, playerFrames[5], playerX, playerY + 27, 0);
                        } else {
                            // At step 7 this branch draws sprite 0 before resetting, where the
                            // right-facing loop holds sprite 5.
                            drawMirrored(g, playerFrames[0], playerX, playerY + 27, 0);
                            playerAnimSteps[0] = 0;
                        }
                    } else if (animState == 2) {
                        // Same six-step timing and sprites as the right-facing sequence 2, with
                        // offsets measured from playerX - 32.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            drawMirrored(g, playerFrames[6], playerX - (8 * 4) + 37, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            drawMirrored(g, playerFrames[7], playerX - (8 * 4) + 37, playerY + 21, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                            drawMirrored(g, playerFrames[9], playerX - (8 * 4), playerY + 10, 0);
                        } else if (playerAnimSteps[2] < 5) {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                            drawMirrored(g, playerFrames[10], playerX - (8 * 4), playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 6) {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                        } else {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4) + 9, playerY + 25, 0);
                            playerAnimSteps[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 6) {
                        // Ten steps matching the right-facing sequence 6 step for step; only the x
                        // offsets differ.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            drawMirrored(g, playerFrames[11], playerX - (8 * 4) + 34, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            drawMirrored(g, playerFrames[12], playerX - (8 * 4) + 27, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            drawMirrored(g, playerFrames[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, playerFrames[14], playerX - (8 * 4), playerY + 16, 0);
                        } else if (playerAnimSteps[2] < 5) {
                            drawMirrored(g, playerFrames[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, playerFrames[15], playerX - (8 * 4), playerY + 40, 0);
                        } else if (playerAnimSteps[2] < 6) {
                            drawMirrored(g, playerFrames[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                        } else if (playerAnimSteps[2] < 7) {
                            drawMirrored(g, playerFrames[17], playerX - (8 * 4) + 36, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 8) {
                            drawMirrored(g, playerFrames[18], playerX - (8 * 4) + 35, playerY + 24, 0);
                        } else if (playerAnimSteps[2] < 9) {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, playerFrames[19], playerX - (8 * 4), playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 10) {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, playerFrames[21], playerX - (8 * 4), playerY + 15, 0);
                        } else {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            playerAnimSteps[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 7) {
                        // Same 25-step timeline, sprites and overlays as the right-facing sequence
                        // 7, with x offsets measured from playerX - 32.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            drawMirrored(g, playerFrames[6], playerX - (8 * 4), playerY, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            drawMirrored(g, playerFrames[7], playerX - (8 * 4), playerY, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4), playerY, 0);
                            drawMirrored(g, playerFrames[9], playerX - (8 * 4), playerY + 10, 0);
                        } else if (playerAnimSteps[2] < 5) {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4), playerY, 0);
                            drawMirrored(g, playerFrames[10], playerX - (8 * 4), playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 6) {
                            drawMirrored(g, playerFrames[8], playerX - (8 * 4), playerY, 0);
                        } else if (playerAnimSteps[2] < 7) {
                            drawMirrored(g, playerFrames[11], playerX - (8 * 4) + 34, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 8) {
                            drawMirrored(g, playerFrames[12], playerX - (8 * 4) + 27, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 9) {
                            drawMirrored(g, playerFrames[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, playerFrames[14], playerX + 11 - (8 * 4), playerY + 16, 0);
                        } else if (playerAnimSteps[2] < 10) {
                            drawMirrored(g, playerFrames[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                            drawMirrored(g, playerFrames[15], playerX - (8 * 4), playerY + 40, 0);
                        } else if (playerAnimSteps[2] < 11) {
                            drawMirrored(g, playerFrames[13], playerX - (8 * 4) + 32, playerY + 29, 0);
                        } else if (playerAnimSteps[2] < 12) {
                            drawMirrored(g, playerFrames[17], playerX - (8 * 4) + 36, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 13) {
                            drawMirrored(g, playerFrames[18], playerX - (8 * 4) + 35, playerY + 24, 0);
                        } else if (playerAnimSteps[2] < 14) {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, playerFrames[19], playerX - (8 * 4) - 10, playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 15) {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, playerFrames[21], playerX - (8 * 4), playerY + 15, 0);
                        } else if (playerAnimSteps[2] < 16) {
                            drawMirrored(g, playerFrames[22], playerX - (8 * 4) + 38, playerY + 11, 0);
                        } else if (playerAnimSteps[2] < 17) {
                            drawMirrored(g, playerFrames[23], playerX - (8 * 4) + 37, playerY + 28, 0);
                            drawMirrored(g, playerFrames[24], playerX - (8 * 4) + 70, playerY + 31, 0);
                        } else if (playerAnimSteps[2] < 18) {
                            drawMirrored(g, playerFrames[25], playerX - (8 * 4) + 24, playerY + 25, 0);
                            drawMirrored(g, playerFrames[26], playerX - (8 * 4) + 17, playerY + 45, 0);
                            drawMirrored(g, playerFrames[27], playerX - (8 * 4) + 12, playerY + 27, 0);
                        } else if (playerAnimSteps[2] < 19) {
                            drawMirrored(g, playerFrames[25], playerX - (8 * 4) + 24, playerY + 25, 0);
                            drawMirrored(g, playerFrames[26], playerX - (8 * 4) + 17, playerY + 45, 0);
                            drawMirrored(g, playerFrames[28], playerX - (8 * 4) + 11, playerY + 41, 0);
                        } else if (playerAnimSteps[2] < 20) {
                            drawMirrored(g, playerFrames[25], playerX - (8 * 4) + 24, playerY + 25, 0);
                            drawMirrored(g, playerFrames[29], playerX - (8 * 4), playerY + 18, 0);
                        } else if (playerAnimSteps[2] < 21) {
                            drawMirrored(g, playerFrames[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, playerFrames[27], playerX - (8 * 4) + 19, playerY + 27, 0);
                        } else if (playerAnimSteps[2] < 22) {
                            drawMirrored(g, playerFrames[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, playerFrames[31], playerX - (8 * 4) + 15, playerY + 3, 0);
                            // Here the enemy overlay moves from playerX - 17 to playerX - 26 to
                            // playerX - 32. The item overlay steps 10 pixels left each step: -32,
                            // -42, -52, then -62 at step 24.
                            drawMirrored(g, blastImages[0], playerX - (8 * 4) + 15, playerY + 37, 0);
                            drawMirrored(g, shotFrames[0], playerX - (8 * 4), playerY + 37, 0);
                        } else if (playerAnimSteps[2] < 23) {
                            drawMirrored(g, playerFrames[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, playerFrames[31], playerX - (8 * 4) + 15, playerY + 3, 0);
                            drawMirrored(g, blastImages[1], playerX - (8 * 4) - 9 + 15, playerY + 37 - 9, 0);
                            drawMirrored(g, shotFrames[1], playerX - (8 * 4) - 10, playerY + 37, 0);
                        } else if (playerAnimSteps[2] < 24) {
                            drawMirrored(g, playerFrames[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, playerFrames[31], playerX - (8 * 4) + 15, playerY + 3, 0);
                            drawMirrored(g, blastImages[2], playerX - (8 * 4), playerY + 37 - 9 - 6, 0);
                            drawMirrored(g, shotFrames[2], playerX - (8 * 4) - 20, playerY + 37, 0);
                        } else if (playerAnimSteps[2] < 25) {
                            drawMirrored(g, playerFrames[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            drawMirrored(g, shotFrames[3], playerX - (8 * 4) - 30, playerY + 37, 0);
                        } else {
                            // The left-facing volley spawns kind-1 shots with -6 in place of 6,
                            // from playerX - 39 at the same five heights as the right-facing
                            // volley.
                            playerAnimSteps[2] = 0;
                            // a spread of five shots to the left
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY - 20);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY + 20);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY + 40);
                            spawnPlayerShot(1, -6, 0, playerX - 39, playerY + 60);
                            drawMirrored(g, playerFrames[30], playerX - (8 * 4) + 24, playerY - 2, 0);
                            animState = 0;
                        }
                    } else if (animState == 9) {
                        // Five steps as in the right-facing sequence 9, with step 5 holding sprite
                        // 20 mirrored and returning to idle.
                        playerAnimSteps[2] += 1;
                        if (playerAnimSteps[2] < 2) {
                            drawMirrored(g, playerFrames[17], playerX - (8 * 4) + 36, playerY + 23, 0);
                        } else if (playerAnimSteps[2] < 3) {
                            drawMirrored(g, playerFrames[18], playerX - (8 * 4) + 35, playerY + 24, 0);
                            drawMirrored(g, playerFrames[19], playerX - (8 * 4) + 6, playerY + 12, 0);
                        } else if (playerAnimSteps[2] < 4) {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            drawMirrored(g, playerFrames[21], playerX - (8 * 4) + 10, playerY + 12, 0);
                            // Reached once per run, at step 3, so each run spawns exactly one
                            // kind-3 shot from playerX - 39, playerY + 20.
                            spawnPlayerShot(3, -6, 0, playerX - 39, playerY + 20);
                        } else if (playerAnimSteps[2] < 5) {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                        } else {
                            drawMirrored(g, playerFrames[20], playerX - (8 * 4) + 30, playerY + 14, 0);
                            playerAnimSteps[2] = 0;
                            animState = 0;
                        }
                    } else if (animState == 3) {
                        // This branch draws sprite 32 mirrored at playerX + 15 and steps through
                        // playerHitImages 0, 1 and 2 across its three steps, drawn unmirrored at
                        // playerX + 10.
                        playerAnimSteps[9] += 1;
                        if (playerAnimSteps[9] < 2) {
                            drawMirrored(g, playerFrames[32], playerX + 15, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(playerHitImages[0], playerX + 10, playerY + 30, 0);
                            } else {
                                g.drawImage(playerHitImages[0], playerX + 10, playerY + 30, 0);
                            }
                        } else if (playerAnimSteps[9] < 3) {
                            drawMirrored(g, playerFrames[32], playerX + 15, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(playerHitImages[1], playerX + 10, playerY + 30, 0);
                            } else {
                                g.drawImage(playerHitImages[1], playerX + 10, playerY + 30, 0);
                            }
                        } else if (playerAnimSteps[9] < 4) {
                            drawMirrored(g, playerFrames[32], playerX + 15, playerY + 24, 0);
                            if (facingLeft) {
                                g.drawImage(playerHitImages[2], playerX + 10, playerY + 30, 0);
                            } else {
                                g.drawImage(playerHitImages[2], playerX + 10, playerY + 30, 0);
                            }
                            // Ends the sequence the same way as the right-facing branch: 4 pixels
                            // toward smaller x, back to idle, counter cleared.
                            playerX -= 4;
                            animState = 0;
                            playerAnimSteps[9] = 0;
                        }
                    }
                }
            }
        } else if (frameTick % 2 == 0) {
            // no power left: a single blinking frame
            if (facingRight) {
                // Sprite 33 sits 50 pixels below playerY, at playerX - 8 facing right and mirrored
                // at playerX facing left. With neither facing flag set, nothing appears.
                g.drawImage(playerFrames[33], playerX - 8, playerY + 50, 0);
            } else if (facingLeft) {
                drawMirrored(g, playerFrames[33], playerX, playerY + 50, 0);
            }
        }
    }

    /*
     * Draws one actor per call from a set of parallel per-actor arrays. enemyType picks the sprite
     * set, enemyDir picks between a drawImage variant and a drawMirrored variant, and enemyAnim picks
     * the animation. Each animation state has its own per-actor tick counter (walkStep, attackStep,
     * hurtStep or stepCounter), and the counter advances on every draw, so the drawing pass also drives
     * the animation clock and the return to state 0. Finishing a state-3 animation increments the
     * shared byte counters comboCount and, when animState is 2, rage. Actors whose enemyAlive
     * flag is false show one still frame that blinks with blinkTimer, which this code reads but never
     * changes.
     */
    /**
     * All state lives in public fields. drawActor needs the per-actor arrays (enemyType, enemyAlive,
     * enemyX, enemyY, enemyDir, enemyAnim, the four tick counters and blinkTimer) to share one index
     * space. Each of them must be longer than any actor index passed in, or a draw throws
     * ArrayIndexOutOfBoundsException partway through a frame.
     */
    // Draws one actor and advances its animation counters.
    private void drawActor(int actor, Graphics graphics) {
        // An empty slot (type 0) returns without drawing and without touching any counter, so its
        // stale counters carry over if the slot is reused.
        if (enemyType[actor] != 0) {
            // Living actors go through the full animation switch; the else branch further down
            // handles the blinking still frame.
            if (enemyAlive[actor]) {
                // Each case repeats the same structure for its own sprite array: two enemyDir
                // variants, each with a handler per enemyAnim, and each handler with its own
                // pixel offsets.
                switch (enemyType[actor]) {
                    case 1:
                        // Type 1, drawImage variant, drawing from enemy1Frames.
                        if (enemyDir[actor] == 0) {
                            // In MIDP an anchor of 0 is treated as TOP|LEFT, so each offset places
                            // the image's top-left corner. For example, with enemyX 100 and enemyY
                            // 50, this still frame lands at (103, 56).
                            if (enemyAnim[actor] == 0) {
                                graphics.drawImage(enemy1Frames[0x4], enemyX[actor] + 0x3, enemyY[actor] + 0x6, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // The counter is incremented before it is tested, so the first
                                // tick of state 1 sees 1 and shows frame 0.
                                walkStep[actor]++;
                                // Trace of one loop: ticks 1 to 4 show frames 0, 1, 2 and 3; tick
                                // 5 shows frame 0 again and resets the counter, so tick 1 of the
                                // next loop shows frame 0 once more. Frame 0 is therefore drawn on
                                // two consecutive ticks in every five-tick cycle.
                                if (walkStep[actor] < 2) {
                                    graphics.drawImage(enemy1Frames[0x0], enemyX[actor] + 0xb, enemyY[actor] + 0x7, 0);
                                } else if (walkStep[actor] < 3) {
                                    graphics.drawImage(enemy1Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0x6, 0);
                                } else if (walkStep[actor] < 4) {
                                    graphics.drawImage(enemy1Frames[0x2], enemyX[actor] + 0xc, enemyY[actor] + 0x7, 0);
                                } else if (walkStep[actor] < 5) {
                                    graphics.drawImage(enemy1Frames[0x3], enemyX[actor] + 0xb, enemyY[actor] + 0x8, 0);
                                } else {
                                    graphics.drawImage(enemy1Frames[0x0], enemyX[actor] + 0xb, enemyY[actor] + 0x7, 0);
                                    // Only the counter resets here. enemyAnim stays 1, so this
                                    // loop runs until some other code changes the state.
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // State 2 is a three-tick sequence: frame 4, then frame 5 together
                                // with a spawnEnemyShot call, then frame 6 with a return to state 0.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(enemy1Frames[0x4], enemyX[actor] + 0x3, enemyY[actor] + 0x6, 0);
                                } else if (attackStep[actor] < 3) {
                                    graphics.drawImage(enemy1Frames[0x5], enemyX[actor] + 0x3, enemyY[actor] + 0x2, 0);
                                    // Runs exactly once per state-2 sequence, on tick 2. It passes
                                    // 0, enemyX, enemyY + 0x11 (17 below the actor's y), -0x9 and
                                    // 0; the enemyDir 1 branch passes 1 and +0x9 in the first and
                                    // fourth places instead.
                                    spawnEnemyShot(0, enemyX[actor], enemyY[actor] + 0x11, -0x9, 0);
                                } else {
                                    // Frame 6 is drawn at the unshifted actor position. After this
                                    // tick enemyAnim is 0, so the next draw shows the still
                                    // frame.
                                    graphics.drawImage(enemy1Frames[0x6], enemyX[actor], enemyY[actor], 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 also runs for three ticks. The body frame stays the
                                // same, and only the overlay changes, from enemyHitImages[0] to [1] to
                                // [2].
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    graphics.drawImage(enemy1Frames[0x7], enemyX[actor] + 0xd, enemyY[actor] + 0x7, 0);
                                    // With facingRight true the overlay sits at (x+13, y);
                                    // otherwise it sits at (x+27, y+5). For enemyX 100 and enemyY
                                    // 50 that gives (113, 50) or (127, 55).
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    graphics.drawImage(enemy1Frames[0x7], enemyX[actor] + 0xd, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    // The last tick draws the final overlay, credits the
                                    // completion, and resets both the state and its counter, in
                                    // that order within one call.
                                    graphics.drawImage(enemy1Frames[0x7], enemyX[actor] + 0xd, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        // On the last tick the facingRight overlay shifts to
                                        // x+0x10 instead of x+0xd.
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x10, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // The counters are updated on the same draw that shows the
                                    // last overlay. Drawing the same actor twice in one frame
                                    // would therefore advance its animation and these counters
                                    // twice.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        } else if (enemyDir[actor] == 1) {
                            if (enemyAnim[actor] == 0) {
                                drawMirrored(graphics, enemy1Frames[0x4], enemyX[actor] + 0x2, enemyY[actor] + 0x6, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Same five-tick loop as the drawImage variant, frame order 0, 1,
                                // 2, 3, 0.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    drawMirrored(graphics, enemy1Frames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                } else if (walkStep[actor] < 3) {
                                    drawMirrored(graphics, enemy1Frames[0x1], enemyX[actor] + 0x2, enemyY[actor] + 0x6, 0);
                                } else if (walkStep[actor] < 4) {
                                    drawMirrored(graphics, enemy1Frames[0x2], enemyX[actor] + 0x9, enemyY[actor] + 0x7, 0);
                                } else if (walkStep[actor] < 5) {
                                    // Frame 3 sits at x+0 here, compared with x+0xb in the
                                    // drawImage variant.
                                    drawMirrored(graphics, enemy1Frames[0x3], enemyX[actor], enemyY[actor] + 0x7, 0);
                                } else {
                                    drawMirrored(graphics, enemy1Frames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    // The loop continues as long as the state remains 1.
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Three-tick sequence with a spawnEnemyShot call on tick 2, as in the
                                // drawImage variant.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, enemy1Frames[0x4], enemyX[actor] + 0x2, enemyY[actor] + 0x6, 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, enemy1Frames[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x2, 0);
                                    // Here the first argument is 1 and the fourth is +0x9, the
                                    // sign-flipped value of the -0x9 used in the enemyDir 0 branch.
                                    spawnEnemyShot(0x1, enemyX[actor], enemyY[actor] + 0x11, 0x9, 0);
                                } else {
                                    drawMirrored(graphics, enemy1Frames[0x6], enemyX[actor], enemyY[actor], 0);
                                    // The counter and state are cleared together, so the next draw
                                    // shows the drawMirrored still frame.
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // Three ticks of body frame 7 with the overlay advancing through
                                // enemyHitImages[0] to [2].
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    drawMirrored(graphics, enemy1Frames[0x7], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        // The overlay uses plain drawImage here. Its facingRight
                                        // position (x+13, y) is the same as in the enemyDir 0
                                        // branch, and the other position moves to (x+7, y+5).
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    drawMirrored(graphics, enemy1Frames[0x7], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xd, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    // Final tick: last overlay, completion counters, then both the
                                    // state and its counter return to 0.
                                    drawMirrored(graphics, enemy1Frames[0x7], enemyX[actor] + 0x7, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x10, enemyY[actor], 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Same completion rule as enemyDir 0: rage moves only
                                    // when animState is 2, and comboCount moves every time.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    hurtStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 2:
                        // Type 2, drawImage variant, drawing from enemy2Frames.
                        if (enemyDir[actor] == 0) {
                            if (enemyAnim[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (114,
                                // 67).
                                graphics.drawImage(enemy2Frames[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Five-tick loop over frames 1, 2, 1, 3, then 1 again with a
                                // reset, so frame 1 shows on ticks 1, 3 and 5 and again on tick 1
                                // of the next loop. Frame 0 appears only in state 0.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    graphics.drawImage(enemy2Frames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 3) {
                                    graphics.drawImage(enemy2Frames[0x2], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 4) {
                                    graphics.drawImage(enemy2Frames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 5) {
                                    graphics.drawImage(enemy2Frames[0x3], enemyX[actor] + 0x11, enemyY[actor] + 0xf, 0);
                                } else {
                                    graphics.drawImage(enemy2Frames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Three-tick state-2 sequence with no spawnEnemyShot call: frame 4,
                                // then frames 5 and 6 drawn together, then the state-0 frame with
                                // a reset.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(enemy2Frames[0x4], enemyX[actor] + 0x16, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    // Two images make up this tick. Frame 5 is drawn first, so
                                    // frame 6 overlaps it wherever the two cover the same pixels.
                                    graphics.drawImage(enemy2Frames[0x5], enemyX[actor] + 0x7, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(enemy2Frames[0x6], enemyX[actor], enemyY[actor] + 0x3, 0);
                                } else {
                                    // The last tick already shows the state-0 frame at its state-0
                                    // offsets, so there is no visual jump on the next draw.
                                    graphics.drawImage(enemy2Frames[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 uses enemy2Frames[7] as the body for all three ticks.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    graphics.drawImage(enemy2Frames[0x7], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    // The overlay goes to (x+23, y+7) with facingRight, otherwise
                                    // to (x+27, y+5).
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    graphics.drawImage(enemy2Frames[0x7], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    graphics.drawImage(enemy2Frames[0x7], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion: rage is gated on animState, comboCount
                                    // always advances, and then the state returns to 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        } else if (enemyDir[actor] == 1) {
                            // Type 2, enemyDir 1 variant, with the body frames passed to
                            // drawMirrored.
                            if (enemyAnim[actor] == 0) {
                                drawMirrored(graphics, enemy2Frames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Same frame order 1, 2, 1, 3, 1 as the drawImage variant, with x
                                // offsets 9, 8, 9, 7 and 9.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    drawMirrored(graphics, enemy2Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 3) {
                                    drawMirrored(graphics, enemy2Frames[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 4) {
                                    drawMirrored(graphics, enemy2Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 5) {
                                    drawMirrored(graphics, enemy2Frames[0x3], enemyX[actor] + 0x7, enemyY[actor] + 0xf, 0);
                                } else {
                                    drawMirrored(graphics, enemy2Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Three-tick state-2 sequence; the two-image tick places frame 5
                                // at x+0 and frame 6 at x+0xb.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, enemy2Frames[0x4], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, enemy2Frames[0x5], enemyX[actor], enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, enemy2Frames[0x6], enemyX[actor] + 0xb, enemyY[actor] + 0x3, 0);
                                } else {
                                    // Returns to state 0 showing that state's drawMirrored frame
                                    // at (x+7, y+17).
                                    drawMirrored(graphics, enemy2Frames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws enemy2Frames[7] through drawMirrored at x+6, with
                                // the overlay drawn unmirrored.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    drawMirrored(graphics, enemy2Frames[0x7], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        // The facingRight overlay is at (x+10, y+7) here, compared
                                        // with (x+23, y+7) in the enemyDir 0 branch.
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    drawMirrored(graphics, enemy2Frames[0x7], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, enemy2Frames[0x7], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Same completion rule as every other state-3 handler.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    hurtStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 3:
                        // Type 3, drawImage variant, from enemy3Frames. The offsets match type 2
                        // exactly, and only the image array differs.
                        if (enemyDir[actor] == 0) {
                            if (enemyAnim[actor] == 0) {
                                // For enemyX 100 and enemyY 50 this still frame lands at (114,
                                // 67), the same spot as type 2.
                                graphics.drawImage(enemy3Frames[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Five-tick loop over enemy3Frames 1, 2, 1, 3, then 1 with a
                                // reset.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    graphics.drawImage(enemy3Frames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 3) {
                                    graphics.drawImage(enemy3Frames[0x2], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 4) {
                                    graphics.drawImage(enemy3Frames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 5) {
                                    graphics.drawImage(enemy3Frames[0x3], enemyX[actor] + 0x11, enemyY[actor] + 0xf, 0);
                                } else {
                                    graphics.drawImage(enemy3Frames[0x1], enemyX[actor] + 0x10, enemyY[actor] + 0xf, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Three-tick state-2 sequence; the second tick draws
                                // enemy3Frames[5] and then enemy2Frames[6] on top of it.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(enemy3Frames[0x4], enemyX[actor] + 0x16, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    graphics.drawImage(enemy3Frames[0x5], enemyX[actor] + 0x7, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(enemy2Frames[0x6], enemyX[actor], enemyY[actor] + 0x3, 0);
                                } else {
                                    // The last tick shows the state-0 frame and clears the counter
                                    // and state.
                                    graphics.drawImage(enemy3Frames[0x0], enemyX[actor] + 0xe, enemyY[actor] + 0x11, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 uses enemy3Frames[6] as its body; the overlay positions
                                // match type 2.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    graphics.drawImage(enemy3Frames[0x6], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    graphics.drawImage(enemy3Frames[0x6], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    graphics.drawImage(enemy3Frames[0x6], enemyX[actor] + 0xe, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        } else if (enemyDir[actor] == 1) {
                            // Type 3, enemyDir 1 variant, with the same offsets as the type-2 enemyDir
                            // 1 variant.
                            if (enemyAnim[actor] == 0) {
                                drawMirrored(graphics, enemy3Frames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Loop frames 1, 2, 1, 3, 1 at x offsets 9, 8, 9, 7 and 9.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    drawMirrored(graphics, enemy3Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 3) {
                                    drawMirrored(graphics, enemy3Frames[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 4) {
                                    drawMirrored(graphics, enemy3Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                } else if (walkStep[actor] < 5) {
                                    drawMirrored(graphics, enemy3Frames[0x3], enemyX[actor] + 0x7, enemyY[actor] + 0xf, 0);
                                } else {
                                    drawMirrored(graphics, enemy3Frames[0x1], enemyX[actor] + 0x9, enemyY[actor] + 0xf, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Three-tick state-2 sequence; the second tick pairs
                                // enemy3Frames[5] at x+0 with enemy2Frames[6] at x+0xb, both through
                                // drawMirrored.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, enemy3Frames[0x4], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, enemy3Frames[0x5], enemyX[actor], enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, enemy2Frames[0x6], enemyX[actor] + 0xb, enemyY[actor] + 0x3, 0);
                                } else {
                                    drawMirrored(graphics, enemy3Frames[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x11, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws enemy3Frames[6] through drawMirrored at x+6.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    drawMirrored(graphics, enemy3Frames[0x6], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    drawMirrored(graphics, enemy3Frames[0x6], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, enemy3Frames[0x6], enemyX[actor] + 0x6, enemyY[actor] + 0xf, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then back to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    hurtStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 4:
                        // Type 4, drawImage variant, from enemy4Frames. This is the only type
                        // with a handler for state 8.
                        if (enemyDir[actor] == 0) {
                            if (enemyAnim[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (121,
                                // 61).
                                graphics.drawImage(enemy4Frames[0x0], enemyX[actor] + 0x15, enemyY[actor] + 0xb, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Five-tick loop that runs forward and back: frames 1, 2, 3, 2,
                                // then 1 with a reset, so frame 1 shows on ticks 5 and 1 back to
                                // back.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    graphics.drawImage(enemy4Frames[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x9, 0);
                                } else if (walkStep[actor] < 3) {
                                    graphics.drawImage(enemy4Frames[0x2], enemyX[actor] + 0x18, enemyY[actor] + 0x9, 0);
                                } else if (walkStep[actor] < 4) {
                                    graphics.drawImage(enemy4Frames[0x3], enemyX[actor] + 0x19, enemyY[actor] + 0x9, 0);
                                } else if (walkStep[actor] < 5) {
                                    graphics.drawImage(enemy4Frames[0x2], enemyX[actor] + 0x18, enemyY[actor] + 0x9, 0);
                                } else {
                                    graphics.drawImage(enemy4Frames[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x9, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 8) {
                                // vertical offsets per step come from state8OffsetsY
                                stepCounter[actor]++;
                                // Ticks 1 to 5 draw enemy4Frames[7] at x+0x16, lifted or lowered
                                // by state8OffsetsY[0] to [4] in turn. For example, if state8OffsetsY[0]
                                // were -3 and enemyY were 50, tick 1 would draw at y 47.
                                if (stepCounter[actor] < 2) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x0], 0);
                                } else if (stepCounter[actor] < 3) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x1], 0);
                                } else if (stepCounter[actor] < 4) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x2], 0);
                                } else if (stepCounter[actor] < 5) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x3], 0);
                                } else if (stepCounter[actor] < 6) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x4], 0);
                                } else if (stepCounter[actor] < 6) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x5], 0);
                                } else if (stepCounter[actor] < 6) {
                                    graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x6], 0);
                                } else {
                                    // The sixth tick falls through to here. It draws frame 5 at
                                    // (x+8, y+19), clears stepCounter and returns to state 0,
                                    // ending the sequence without any external trigger.
                                    graphics.drawImage(enemy4Frames[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    stepCounter[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Four-tick state-2 sequence: frame 4; then two ticks of frame 5
                                // with enemy2Frames[6] at y+1; then frame 5 alone with a reset.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(enemy4Frames[0x4], enemyX[actor] + 0x16, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    graphics.drawImage(enemy4Frames[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(enemy2Frames[0x6], enemyX[actor], enemyY[actor] + 0x1, 0);
                                } else if (attackStep[actor] < 4) {
                                    graphics.drawImage(enemy4Frames[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    graphics.drawImage(enemy2Frames[0x6], enemyX[actor], enemyY[actor] + 0x1, 0);
                                } else {
                                    // The last tick keeps frame 5 rather than switching to the
                                    // state-0 frame, so the change back to the still pose shows on
                                    // the following draw.
                                    graphics.drawImage(enemy4Frames[0x5], enemyX[actor] + 0x8, enemyY[actor] + 0x13, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws enemy4Frames[6] at (x+32, y+2) for all three
                                // ticks while the overlay advances.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    graphics.drawImage(enemy4Frames[0x6], enemyX[actor] + 0x20, enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    graphics.drawImage(enemy4Frames[0x6], enemyX[actor] + 0x20, enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    graphics.drawImage(enemy4Frames[0x6], enemyX[actor] + 0x20, enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x17, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x1b, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        } else if (enemyDir[actor] == 1) {
                            // Type 4, enemyDir 1 variant, drawing the body through drawMirrored.
                            if (enemyAnim[actor] == 0) {
                                drawMirrored(graphics, enemy4Frames[0x0], enemyX[actor] + 0x3, enemyY[actor] + 0xb, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Same forward-and-back order 1, 2, 3, 2, 1, at x offsets 6, 8, 3,
                                // 8 and 6.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    drawMirrored(graphics, enemy4Frames[0x1], enemyX[actor] + 0x6, enemyY[actor] + 0x9, 0);
                                } else if (walkStep[actor] < 3) {
                                    drawMirrored(graphics, enemy4Frames[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0x8, 0);
                                } else if (walkStep[actor] < 4) {
                                    drawMirrored(graphics, enemy4Frames[0x3], enemyX[actor] + 0x3, enemyY[actor] + 0x9, 0);
                                } else if (walkStep[actor] < 5) {
                                    drawMirrored(graphics, enemy4Frames[0x2], enemyX[actor] + 0x8, enemyY[actor] + 0x8, 0);
                                } else {
                                    drawMirrored(graphics, enemy4Frames[0x1], enemyX[actor] + 0x6, enemyY[actor] + 0x9, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 8) {
                                // Same six-tick sequence as the enemyDir 0 branch, with the moving
                                // frame drawn through drawMirrored at x+0x16 and the state8OffsetsY
                                // offsets applied to y.
                                stepCounter[actor]++;
                                if (stepCounter[actor] < 2) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x0], 0);
                                } else if (stepCounter[actor] < 3) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x1], 0);
                                } else if (stepCounter[actor] < 4) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x2], 0);
                                } else if (stepCounter[actor] < 5) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x3], 0);
                                } else if (stepCounter[actor] < 6) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x4], 0);
                                } else if (stepCounter[actor] < 6) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x5], 0);
                                } else if (stepCounter[actor] < 6) {
                                    drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor] + 0x16, enemyY[actor] + state8OffsetsY[0x6], 0);
                                } else {
                                    // The sixth tick ends state 8: frame 5 is drawn mirrored at
                                    // (x+2, y+19), and the counter and state return to 0.
                                    drawMirrored(graphics, enemy4Frames[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    stepCounter[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Four ticks: frame 4, two ticks of frame 5 plus enemy2Frames[6],
                                // then frame 5 alone with a reset.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, enemy4Frames[0x4], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, enemy4Frames[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, enemy2Frames[0x6], enemyX[actor] + 0xa, enemyY[actor] + 0x1, 0);
                                } else if (attackStep[actor] < 4) {
                                    drawMirrored(graphics, enemy4Frames[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    drawMirrored(graphics, enemy2Frames[0x6], enemyX[actor] + 0xa, enemyY[actor] + 0x1, 0);
                                } else {
                                    drawMirrored(graphics, enemy4Frames[0x5], enemyX[actor] + 0x2, enemyY[actor] + 0x13, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws enemy4Frames[6] through drawMirrored at x+0,
                                // with the overlay unmirrored.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    drawMirrored(graphics, enemy4Frames[0x6], enemyX[actor], enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    drawMirrored(graphics, enemy4Frames[0x6], enemyX[actor], enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, enemy4Frames[0x6], enemyX[actor], enemyY[actor] + 0x2, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then back to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    hurtStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 5:
                        // Type 5, drawImage variant, from bossImages, with larger offsets than the
                        // other types.
                        if (enemyDir[actor] == 0) {
                            if (enemyAnim[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (143,
                                // 70).
                                graphics.drawImage(bossImages[0x0], enemyX[actor] + 0x2b, enemyY[actor] + 0x14, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Five-tick loop over frames 1, 2, 3, 2, then 1 with a reset.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    graphics.drawImage(bossImages[0x1], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                } else if (walkStep[actor] < 3) {
                                    graphics.drawImage(bossImages[0x2], enemyX[actor] + 0x21, enemyY[actor] + 0x10, 0);
                                } else if (walkStep[actor] < 4) {
                                    graphics.drawImage(bossImages[0x3], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                } else if (walkStep[actor] < 5) {
                                    graphics.drawImage(bossImages[0x2], enemyX[actor] + 0x21, enemyY[actor] + 0x12, 0);
                                } else {
                                    graphics.drawImage(bossImages[0x1], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Five-tick state-2 sequence: frame 4; then frame 5 with frame 6;
                                // then frame 5 with frame 7; then frame 5 alone; then the state-0
                                // frame with a reset.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(bossImages[0x4], enemyX[actor] + 0x2c, enemyY[actor] + 0x13, 0);
                                } else if (attackStep[actor] < 3) {
                                    graphics.drawImage(bossImages[0x5], enemyX[actor] + 0x29, enemyY[actor] + 0x3, 0);
                                    graphics.drawImage(bossImages[0x6], enemyX[actor] + 0x1c, enemyY[actor] + 0x3, 0);
                                } else if (attackStep[actor] < 4) {
                                    graphics.drawImage(bossImages[0x5], enemyX[actor] + 0x29, enemyY[actor] + 0x3, 0);
                                    graphics.drawImage(bossImages[0x7], enemyX[actor] + 0x1c, enemyY[actor] + 0x3, 0);
                                } else if (attackStep[actor] < 5) {
                                    graphics.drawImage(bossImages[0x5], enemyX[actor] + 0x29, enemyY[actor] + 0x3, 0);
                                } else {
                                    // The state-0 frame at (x+43, y+20) closes the sequence, so
                                    // the next draw continues from the same position.
                                    graphics.drawImage(bossImages[0x0], enemyX[actor] + 0x2b, enemyY[actor] + 0x14, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 5) {
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(bossImages[0x8], enemyX[actor] + 0x27, enemyY[actor] + 0xa, 0);
                                } else if (attackStep[actor] < 3) {
                                    graphics.drawImage(bossImages[0x9], enemyX[actor] + 0x2, enemyY[actor] + 0x20, 0);
                                    graphics.drawImage(bossImages[0xa], enemyX[actor] + 0x0, enemyY[actor], 0);
                                } else if (attackStep[actor] < 4) {
                                    graphics.drawImage(bossImages[0x9], enemyX[actor] + 0x2, enemyY[actor] + 0x20, 0);
                                    graphics.drawImage(bossImages[0xb], enemyX[actor] + 0x0, enemyY[actor] + 0xe, 0);
                                } else if (attackStep[actor] < 5) {
                                    graphics.drawImage(bossImages[0x9], enemyX[actor] + 0x2, enemyY[actor] + 0x20, 0);
                                } else {
                                    graphics.drawImage(bossImages[0x0], enemyX[actor] + 0x2b, enemyY[actor] + 0x14, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws bossImages[0xc] at (x+35, y+11). Its overlay sits
                                // at (x+28, y+10) with facingRight, otherwise at (x+37, y+9).
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    graphics.drawImage(bossImages[0xc], enemyX[actor] + 0x23, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    graphics.drawImage(bossImages[0xc], enemyX[actor] + 0x23, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else {
                                    graphics.drawImage(bossImages[0xc], enemyX[actor] + 0x23, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        } else if (enemyDir[actor] == 1) {
                            // Type 5, enemyDir 1 variant, with drawMirrored offsets such as (x+20,
                            // y+20) for the still frame.
                            if (enemyAnim[actor] == 0) {
                                drawMirrored(graphics, bossImages[0x0], enemyX[actor] + 0x14, enemyY[actor] + 0x14, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Forward-and-back loop 1, 2, 3, 2, 1 at x offsets 0x1a, 0x1e,
                                // 0x19, 0x1e and 0x1a.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0x1], enemyX[actor] + 0x1a, enemyY[actor] + 0x12, 0);
                                } else if (walkStep[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0x2], enemyX[actor] + 0x1e, enemyY[actor] + 0x10, 0);
                                } else if (walkStep[actor] < 4) {
                                    drawMirrored(graphics, bossImages[0x3], enemyX[actor] + 0x19, enemyY[actor] + 0x12, 0);
                                } else if (walkStep[actor] < 5) {
                                    drawMirrored(graphics, bossImages[0x2], enemyX[actor] + 0x1e, enemyY[actor] + 0x10, 0);
                                } else {
                                    drawMirrored(graphics, bossImages[0x1], enemyX[actor] + 0x1a, enemyY[actor] + 0x12, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Five-tick state-2 sequence matching the enemyDir 0 frame order,
                                // with its own drawMirrored offsets.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0x4], enemyX[actor] + 0x7, enemyY[actor] + 0x13, 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0x5], enemyX[actor] + 0x14, enemyY[actor] + 0x3, 0);
                                    drawMirrored(graphics, bossImages[0x6], enemyX[actor] + 0x0, enemyY[actor] + 0x3, 0);
                                } else if (attackStep[actor] < 4) {
                                    drawMirrored(graphics, bossImages[0x5], enemyX[actor] + 0x14, enemyY[actor] + 0x3, 0);
                                    drawMirrored(graphics, bossImages[0x7], enemyX[actor] + 0x1a, enemyY[actor] + 0x3, 0);
                                } else if (attackStep[actor] < 5) {
                                    drawMirrored(graphics, bossImages[0x5], enemyX[actor] + 0x14, enemyY[actor] + 0x3, 0);
                                } else {
                                    // Returns to state 0 showing that state's frame at (x+20,
                                    // y+20).
                                    drawMirrored(graphics, bossImages[0x0], enemyX[actor] + 0x14, enemyY[actor] + 0x14, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 5) {
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0x8], enemyX[actor] + 0xc, enemyY[actor] + 0xa, 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0x9], enemyX[actor] + 0x1f, enemyY[actor] + 0x20, 0);
                                    drawMirrored(graphics, bossImages[0xa], enemyX[actor] + 0x1f, enemyY[actor], 0);
                                } else if (attackStep[actor] < 4) {
                                    drawMirrored(graphics, bossImages[0x9], enemyX[actor] + 0x1f, enemyY[actor] + 0x20, 0);
                                    drawMirrored(graphics, bossImages[0xb], enemyX[actor] + 0x4f, enemyY[actor] + 0xe, 0);
                                } else if (attackStep[actor] < 5) {
                                    drawMirrored(graphics, bossImages[0x9], enemyX[actor] + 0x1f, enemyY[actor] + 0x20, 0);
                                } else {
                                    drawMirrored(graphics, bossImages[0x0], enemyX[actor] + 0x14, enemyY[actor] + 0x14, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws bossImages[0xc] through drawMirrored at (x+28,
                                // y+11); the unmirrored overlay sits at (x+10, y+7) or (x+7, y+5).
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    drawMirrored(graphics, bossImages[0xc], enemyX[actor] + 0x1c, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    drawMirrored(graphics, bossImages[0xc], enemyX[actor] + 0x1c, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, bossImages[0xc], enemyX[actor] + 0x1c, enemyY[actor] + 0xb, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    hurtStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            }
                        }
                        break;
                    case 6:
                        // Type 6, drawImage variant, from bossImagesB.
                        if (enemyDir[actor] == 0) {
                            if (enemyAnim[actor] == 0) {
                                // With enemyX 100 and enemyY 50 this still frame lands at (133,
                                // 69).
                                graphics.drawImage(bossImagesB[0x0], enemyX[actor] + 0x21, enemyY[actor] + 0x13, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Type 6 loops over four ticks instead of five, with frames 1, 2,
                                // 3, then 1 with a reset, so the counter never reaches 5.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    graphics.drawImage(bossImagesB[0x1], enemyX[actor] + 0x24, enemyY[actor] + 0x13, 0);
                                } else if (walkStep[actor] < 3) {
                                    graphics.drawImage(bossImagesB[0x2], enemyX[actor] + 0x23, enemyY[actor] + 0x13, 0);
                                } else if (walkStep[actor] < 4) {
                                    graphics.drawImage(bossImagesB[0x3], enemyX[actor] + 0x23, enemyY[actor] + 0x13, 0);
                                } else {
                                    // The reset tick draws frame 1 at (x+34, y+18), one pixel away
                                    // on each axis from the (x+36, y+19) used for frame 1 on tick
                                    // 1.
                                    graphics.drawImage(bossImagesB[0x1], enemyX[actor] + 0x22, enemyY[actor] + 0x12, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Four-tick state-2 sequence: frame 5; then frames 6 and 7; then
                                // frames 8 and 9; then frame 8 alone with a reset.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    graphics.drawImage(bossImagesB[0x5], enemyX[actor] + 0x20, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    graphics.drawImage(bossImagesB[0x6], enemyX[actor] + 0xf, enemyY[actor] + 0x8, 0);
                                    graphics.drawImage(bossImagesB[0x7], enemyX[actor] + 0x0, enemyY[actor] + 0xa, 0);
                                } else if (attackStep[actor] < 4) {
                                    graphics.drawImage(bossImagesB[0x8], enemyX[actor] + 0x23, enemyY[actor] + 0x9, 0);
                                    graphics.drawImage(bossImagesB[0x9], enemyX[actor] + 0x9, enemyY[actor], 0);
                                } else {
                                    // The sequence ends on frame 8, not on the state-0 frame, so
                                    // the change back to the still pose shows on the next draw.
                                    graphics.drawImage(bossImagesB[0x8], enemyX[actor] + 0x23, enemyY[actor] + 0x9, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws bossImagesB[4] at (x+35, y+7), with overlay
                                // positions matching type 5.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    graphics.drawImage(bossImagesB[0x4], enemyX[actor] + 0x23, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    graphics.drawImage(bossImagesB[0x4], enemyX[actor] + 0x23, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                } else {
                                    graphics.drawImage(bossImagesB[0x4], enemyX[actor] + 0x23, enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x1c, enemyY[actor] + 0xa, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x25, enemyY[actor] + 0x9, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        } else if (enemyDir[actor] == 1) {
                            // Type 6, enemyDir 1 variant; the still frame goes through drawMirrored
                            // at (x+19, y+19).
                            if (enemyAnim[actor] == 0) {
                                drawMirrored(graphics, bossImagesB[0x0], enemyX[actor] + 0x13, enemyY[actor] + 0x13, 0);
                            } else if (enemyAnim[actor] == 1) {
                                // Four-tick loop 1, 2, 3, 1, with every frame at the same (x+21,
                                // y+19) offset.
                                walkStep[actor]++;
                                if (walkStep[actor] < 2) {
                                    drawMirrored(graphics, bossImagesB[0x1], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                } else if (walkStep[actor] < 3) {
                                    drawMirrored(graphics, bossImagesB[0x2], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                } else if (walkStep[actor] < 4) {
                                    drawMirrored(graphics, bossImagesB[0x3], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                } else {
                                    drawMirrored(graphics, bossImagesB[0x1], enemyX[actor] + 0x15, enemyY[actor] + 0x13, 0);
                                    walkStep[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 2) {
                                // Four-tick state-2 sequence with the same frame order as the
                                // drawImage variant and drawMirrored offsets.
                                attackStep[actor]++;
                                if (attackStep[actor] < 2) {
                                    drawMirrored(graphics, bossImagesB[0x5], enemyX[actor] + 0x18, enemyY[actor], 0);
                                } else if (attackStep[actor] < 3) {
                                    drawMirrored(graphics, bossImagesB[0x6], enemyX[actor] + 0x1c, enemyY[actor] + 0x8, 0);
                                    drawMirrored(graphics, bossImagesB[0x7], enemyX[actor] + 0x8, enemyY[actor] + 0xa, 0);
                                } else if (attackStep[actor] < 4) {
                                    drawMirrored(graphics, bossImagesB[0x8], enemyX[actor] + 0x9, enemyY[actor] + 0x9, 0);
                                    drawMirrored(graphics, bossImagesB[0x9], enemyX[actor] + 0xa, enemyY[actor], 0);
                                } else {
                                    drawMirrored(graphics, bossImagesB[0x8], enemyX[actor] + 0x9, enemyY[actor] + 0x9, 0);
                                    attackStep[actor] = 0;
                                    enemyAnim[actor] = 0;
                                }
                            } else if (enemyAnim[actor] == 3) {
                                // State 3 draws bossImagesB[4] through drawMirrored at (x+0, y+7),
                                // with the overlay unmirrored.
                                hurtStep[actor]++;
                                if (hurtStep[actor] < 2) {
                                    drawMirrored(graphics, bossImagesB[0x4], enemyX[actor], enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x0], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else if (hurtStep[actor] < 3) {
                                    drawMirrored(graphics, bossImagesB[0x4], enemyX[actor], enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x1], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                } else {
                                    drawMirrored(graphics, bossImagesB[0x4], enemyX[actor], enemyY[actor] + 0x7, 0);
                                    if (facingRight) {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0xa, enemyY[actor] + 0x7, 0);
                                    } else {
                                        graphics.drawImage(enemyHitImages[0x2], enemyX[actor] + 0x7, enemyY[actor] + 0x5, 0);
                                    }
                                    // Completion counters, then reset to state 0.
                                    if (animState == 2) {
                                        rage++;
                                    }
                                    comboCount++;
                                    enemyAnim[actor] = 0;
                                    hurtStep[actor] = 0;
                                }
                            }
                        }
                        // cross lines through the actor's position
                        graphics.setColor(0x5EC41);
                        // The two horizontal segments meet at the actor and together span x 0 to
                        // screenWidth at enemyY; the two vertical ones span y 0 to screenHeight.
                        // They are drawn after the sprite, so they cross over it. They are drawn
                        // for every enemyDir and enemyAnim value, even when no sprite was drawn.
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
                        // Type 1 still frame: enemy1Frames[8] at (x, y+30), with the same offsets
                        // for both enemyDir values. No tick counter changes here.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (enemyDir[actor] == 0) {
                                graphics.drawImage(enemy1Frames[0x8], enemyX[actor] + 0x0, enemyY[actor] + 0x1e, 0);
                            } else if (enemyDir[actor] == 1) {
                                drawMirrored(graphics, enemy1Frames[0x8], enemyX[actor] + 0x0, enemyY[actor] + 0x1e, 0);
                            }
                        }
                        break;
                    case 2:
                        // Type 2 still frame: enemy2Frames[8] at (x+10, y+40), shown on even
                        // blinkTimer values only.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (enemyDir[actor] == 0) {
                                graphics.drawImage(enemy2Frames[0x8], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            } else if (enemyDir[actor] == 1) {
                                drawMirrored(graphics, enemy2Frames[0x8], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            }
                        }
                        break;
                    case 3:
                        // Type 3 still frame: enemy3Frames[7], at the same (x+10, y+40) offsets as
                        // type 2.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (enemyDir[actor] == 0) {
                                graphics.drawImage(enemy3Frames[0x7], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            } else if (enemyDir[actor] == 1) {
                                drawMirrored(graphics, enemy3Frames[0x7], enemyX[actor] + 0xa, enemyY[actor] + 0x28, 0);
                            }
                        }
                        break;
                    case 4:
                        // Type 4 still frame: enemy4Frames[7]. The drawImage variant places it
                        // at x+20 and the drawMirrored variant at x+0, both at y+40.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (enemyDir[actor] == 0) {
                                graphics.drawImage(enemy4Frames[0x7], enemyX[actor] + 0x14, enemyY[actor] + 0x28, 0);
                            } else if (enemyDir[actor] == 1) {
                                drawMirrored(graphics, enemy4Frames[0x7], enemyX[actor], enemyY[actor] + 0x28, 0);
                            }
                        }
                        break;
                    case 5:
                        // Type 5 still frame: bossImages[0xd] at (x+20, y+50) in both variants.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (enemyDir[actor] == 0) {
                                graphics.drawImage(bossImages[0xd], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            } else if (enemyDir[actor] == 1) {
                                drawMirrored(graphics, bossImages[0xd], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            }
                        }
                        break;
                    case 6:
                        // Type 6 still frame: bossImagesB[0xa] at (x+20, y+50). Unlike the living
                        // branch, no guide lines are drawn for an actor that is not alive.
                        if (blinkTimer[actor] % 0x2 == 0) {
                            if (enemyDir[actor] == 0) {
                                graphics.drawImage(bossImagesB[0xa], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            } else if (enemyDir[actor] == 1) {
                                drawMirrored(graphics, bossImagesB[0xa], enemyX[actor] + 0x14, enemyY[actor] + 0x32, 0);
                            }
                        }
                        break;
                }
            }
        }
    }

    /*
     * Draws the game screen's layers onto a Graphics each frame: trap and item effects, arrow markers,
     * boss-style items, falling particles and the top HUD strip. All state lives in parallel slot
     * arrays, where a boolean array marks which indices are live and the matching int arrays hold
     * position, kind and animation counters. The draw methods advance their own frame counters as they
     * paint, and drawParticles also moves and respawns its particles. Calling any of them more than
     * once per frame therefore speeds up the animation.
     */
    /**
     * Paints every live effect slot at (playerShotX, playerShotY), picking a frame from the slot kind in
     * playerShotKind; kinds outside 0 to 3 draw nothing.
     */
    private void drawPlayerShots(Graphics graphics) {
        for (int slot = 0; slot < 30; slot++) {
            if (this.playerShotActive[slot]) {
                switch (this.playerShotKind[slot]) {
                    case 0: {
                        // The counter is bumped before the checks and cleared when it reaches 5.
                        // The animation therefore loops every five draws, starting and ending on
                        // shotFrames[0].
                        playerShotFrame[slot]++;
                        if (playerShotFrame[slot] < 2) {
                            graphics.drawImage(this.shotFrames[0], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 3) {
                            graphics.drawImage(this.shotFrames[1], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 4) {
                            graphics.drawImage(this.shotFrames[2], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 5) {
                            graphics.drawImage(this.shotFrames[3], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 6) {
                            graphics.drawImage(this.shotFrames[0], this.playerShotX[slot], this.playerShotY[slot], 0);
                            this.playerShotFrame[slot] = 0;
                        }
                        break;
                    }
                    // Uses the same counter cycle as kind 0, drawn through drawMirrored so the
                    // sprite faces the other way.
                    case 1: {
                        playerShotFrame[slot]++;
                        if (playerShotFrame[slot] < 2) {
                            this.drawMirrored(graphics, this.shotFrames[0], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 3) {
                            this.drawMirrored(graphics, this.shotFrames[1], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 4) {
                            this.drawMirrored(graphics, this.shotFrames[2], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 5) {
                            this.drawMirrored(graphics, this.shotFrames[3], this.playerShotX[slot], this.playerShotY[slot], 0);
                        } else if (playerShotFrame[slot] < 6) {
                            this.drawMirrored(graphics, this.shotFrames[0], this.playerShotX[slot], this.playerShotY[slot], 0);
                            this.playerShotFrame[slot] = 0;
                        }
                        break;
                    }
                    // Kinds 2 and 3 are still sprites, so their playerShotFrame counter is left untouched.
                    case 2: {
                        graphics.drawImage(this.blastImages[3], this.playerShotX[slot], this.playerShotY[slot], 0);
                        break;
                    }
                    case 3: {
                        this.drawMirrored(graphics, this.blastImages[3], this.playerShotX[slot], this.playerShotY[slot], 0);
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
    private void drawEnemyShots(Graphics graphics) {
        for (int slot = 0; slot < 30; slot++) {
            if (this.bulletAlive[slot]) {
                if (this.bulletKind[slot] == 0) {
                    graphics.drawImage(this.enemyShotImages[0], this.bulletX[slot], this.bulletY[slot], 0);
                } else if (this.bulletKind[slot] == 1) {
                    this.drawMirrored(graphics, this.enemyShotImages[0], this.bulletX[slot], this.bulletY[slot], 0);
                }
            }
        }
    }

    private void drawDrops(Graphics graphics) {
        for (int slot = 0; slot < 20; slot++) {
            if (this.dropActive[slot]) {
                // dropKind is used as a 1-based frame index, so a live slot needs a value from 1
                // up to the length of dropImages. For example, a value of 1 selects dropImages[0],
                // drawn 10 pixels below dropY.
                graphics.drawImage(this.dropImages[this.dropKind[slot] - 1], this.dropX[slot], this.dropY[slot] + 10, 0);
            }
        }
    }

    private void drawHud(Graphics graphics) {
        // Every HUD drawing below uses negative y values, and the clip set here limits painting to
        // the 240 by 20 band from y -20 to y 0.
        graphics.setClip(0, -20, 240, 20);
        graphics.drawImage(this.hudIcons[2], 0, -20, 0);
        graphics.drawImage(this.hudIcons[0], 30, 10 - this.hudIcons[1].getHeight() - 2 - 20, 0);
        // Draws one hudIcons[1] icon per remaining bullet, each one icon-width further right. With
        // an 8-pixel icon and 3 bullets they start at x 32, 40 and 48.
        for (int i = 0; i < health; i++) {
            graphics.drawImage(this.hudIcons[1], 32 + this.hudIcons[1].getWidth() * i,
                    10 - this.hudIcons[1].getHeight() - 20, 0);
        }
        graphics.drawImage(this.hudIcons[0], 30, 18 - this.hudIcons[1].getHeight() - 2 - 20, 0);
        // When skillReady is false the skillGauge icons are always shown. When it is true they
        // appear only on even frameTick values, so they flash.
        if (!skillReady) {
            for (int j = 0; j < this.skillGauge; j++) {
                graphics.drawImage(this.hudIcons[3], 32 + this.hudIcons[1].getWidth() * j,
                        18 - this.hudIcons[1].getHeight() - 22, 0);
            }
        } else if (frameTick % 2 == 0) {
            for (int j2 = 0; j2 < this.skillGauge; j2++) {
                graphics.drawImage(this.hudIcons[3], 32 + this.hudIcons[1].getWidth() * j2,
                        18 - this.hudIcons[1].getHeight() - 22, 0);
            }
        }
        if (this.rangedEnabled) {
            graphics.drawImage(this.shotFrames[3], this.screenWidth - 100, -18, 0);
            // Values 0 to 9 take one glyph and 10 to 99 take two. Larger byte values, up to 127,
            // draw no number but still draw the icon above.
            if (this.rangedShots <= 9) {
                this.drawDigit(graphics, this.digitFont, this.rangedShots, this.screenWidth - 65,
                        -14);
            } else if (this.rangedShots <= 99) {
                this.drawTwoDigits(graphics, this.digitFont, this.rangedShots,
                        this.screenWidth - 65, -14);
            }
        }
        // The digit strip holds ten equal glyphs, so the cell width is a tenth of its width. An
        // 80-pixel strip gives 8-pixel digits.
        this.drawDigits6(graphics, this.digitFont, score, this.screenWidth - 48, -17,
                this.digitFont.getWidth() / 10, this.digitFont.getHeight());
        // The combo display appears only from a count of 2 upward. Its button image alternates
        // with frameTick, and the odd frame is nudged 6 pixels right and 1 down.
        if (this.comboCount >= 2) {
            if (frameTick % 2 == 0) {
                graphics.drawImage(this.comboImages[0], this.screenWidth / 2, 20, 0);
            } else {
                graphics.drawImage(this.comboImages[1], this.screenWidth / 2 + 6, 21, 0);
            }
            if (this.comboCount <= 9) {
                this.drawDigit(graphics, this.smallComboImage, this.comboCount, this.screenWidth / 2 - 10, 30);
            } else if (this.comboCount <= 99) {
                this.drawTwoDigits(graphics, this.smallComboImage, this.comboCount, this.screenWidth / 2 - 10, 30);
            }
        }
    }

    /**
     * Animates and then moves the 10 falling particles. Drawing happens before the move step, so
     * each frame shows the positions from the previous call.
     */
    private void drawParticles(Graphics graphics) {
        for (int slot = 0; slot < 10; slot++) {
            if (this.particleKind[slot] == 0) {
                // The shared counter rises once for each particle of this kind in the frame. With
                // three kind-0 particles it gains 3 per call and cycles three times as fast.
                this.particleTicks[0]++;
                if (this.particleTicks[0] < 10) {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[0] < 20) {
                    graphics.drawImage(this.cloudImages[1], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[0] < 30) {
                    graphics.drawImage(this.cloudImages[2], this.particleX[slot], this.particleY[slot],
                            0);
                } else {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                    this.particleTicks[0] = 0;
                }
            } else if (this.particleKind[slot] == 1) {
                // For kind 1 the cycle is 40 counts long, and frame 0 holds for 20 of them (counts
                // 20 to 39) before the reset at 40.
                this.particleTicks[1]++;
                if (this.particleTicks[1] < 10) {
                    graphics.drawImage(this.cloudImages[1], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[1] < 20) {
                    graphics.drawImage(this.cloudImages[2], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[1] < 40) {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                } else {
                    graphics.drawImage(this.cloudImages[1], this.particleX[slot], this.particleY[slot],
                            0);
                    this.particleTicks[1] = 0;
                }
            } else if (this.particleKind[slot] == 2) {
                // For kind 2 the cycle is also 40 counts long, but frame 0 holds for counts 10 to
                // 29.
                this.particleTicks[2]++;
                if (this.particleTicks[2] < 10) {
                    graphics.drawImage(this.cloudImages[2], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[2] < 30) {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[2] < 40) {
                    graphics.drawImage(this.cloudImages[1], this.particleX[slot], this.particleY[slot],
                            0);
                } else {
                    graphics.drawImage(this.cloudImages[2], this.particleX[slot], this.particleY[slot],
                            0);
                    this.particleTicks[2] = 0;
                }
            } else if (this.particleKind[slot] == 3) {
                // For kind 3 the first two ranges both show frame 0, so it holds for 20 counts
                // before frames 1 and 2.
                this.particleTicks[3]++;
                if (this.particleTicks[3] < 10) {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[3] < 20) {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[3] < 30) {
                    graphics.drawImage(this.cloudImages[1], this.particleX[slot], this.particleY[slot],
                            0);
                } else if (this.particleTicks[3] < 40) {
                    graphics.drawImage(this.cloudImages[2], this.particleX[slot], this.particleY[slot],
                            0);
                } else {
                    graphics.drawImage(this.cloudImages[0], this.particleX[slot], this.particleY[slot],
                            0);
                    this.particleTicks[3] = 0;
                }
            }
        }
        // respawn particles that fell below the screen, otherwise move them down and left
        for (int slot2 = 0; slot2 < 10; slot2++) {
            if (this.particleY[slot2] >= this.screenHeight + 10) {
                // A respawned particle takes kind slot & 3, so slots 0 to 9 get kinds
                // 0,1,2,3,0,1,2,3,0,1. Kinds 0 and 1 then share their counters among three
                // particles each.
                this.particleKind[slot2] = slot2 & 3;
                // The absolute remainder keeps x in 0 to screenWidth-1. nextInt can be negative,
                // so without Math.abs the particle could start off the left edge.
                this.particleX[slot2] = Math.abs(this.random.nextInt() % this.screenWidth);
                // The new y falls between -109 and -10, so the particle enters from above the top
                // at a staggered time.
                this.particleY[slot2] = -Math.abs(this.random.nextInt() % 100) - 10;
            } else {
                // Speed depends on the slot group. Slots 0 to 3 fall 1 pixel per call with no
                // drift, slots 4 to 7 fall 2 and drift 1 left, and slots 8 and 9 fall 3 and drift
                // 2 left.
                particleY[slot2] += (slot2 >> 2) + 1;
                particleX[slot2] -= (slot2 >> 2);
            }
        }
    }

    /*
     * Runs the enemies of a side-view action screen: ten fixed enemy slots live in parallel arrays
     * indexed by slot number, and updateEnemies moves each slot forward by one tick. A slot's
     * behaviour is picked first by enemyType and then by enemyPhase, and enemyTimer, enemyDir and
     * enemyAnim carry its state from one tick to the next. The player is read through the static
     * playerX and playerY and the facingLeft and facingRight flags. Enemies either follow the player's
     * height and react when their body box meets the player's attack box, or react to plain nearness.
     * A slot is freed by setting its type back to zero after a ten-tick death count.
     */
    /**
     * Extends Canvas and also implements Runnable and CommandListener. Every enemy array below is
     * indexed by the same slot number, 0 to 9, so all of them must stay in step for a slot to behave
     * consistently.
     */
    // Advances every enemy slot by one tick: movement, attacks and death timers
    private void updateEnemies() {
        // Checked before any slot moves, so the flag is raised on the first tick the count reads
        // zero, even while slots are still running their death count.
        if (enemyCount == 0) {
            waveCleared = true;
        }
        // Fixed count of ten slots; every per-slot array must hold at least ten elements or this
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 10; i++) {
            // Type 0 is excluded so free slots never run a death count; a free slot reaches the
            // switch below and hits the default case.
            if (enemyType[i] != 0 && !enemyAlive[i]) {
                blinkTimer[i]++;
                // With the count starting from 0, the slot is freed on the tenth dying tick; until
                // then its type, position and frame stay as they were.
                if (blinkTimer[i] >= 10) {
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
                                        if (facingRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 42 + 40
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
                                        } else if (facingLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 6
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
                                        if (facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
                                                && enemyX[i] < playerX + 42 + 40 && enemyX[i] + 21 > playerX + 42
                                                && enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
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
                                        if (facingRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 42 + 40
                                                && enemyX[i] + 30 + 21 > playerX + 42 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (facingLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 30 < playerX + 6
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
                                        if (facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
                                                && enemyX[i] < playerX + 42 + 40 && enemyX[i] + 21 > playerX + 42
                                                && enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5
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
                                        if (facingRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 33 < playerX + 42 + 40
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
                                        } else if (facingLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 33 < playerX + 6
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
                                        if (facingRight && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 3 < playerX + 42 + 40
                                                && enemyX[i] + 3 + 21 > playerX + 42 && enemyY[i] + 17 < playerY + 25 + 19
                                                && enemyY[i] + 17 + 34 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (facingLeft && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5 && enemyX[i] + 3 < playerX + 6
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
                                                enemyAnim[i] = 5;
                                            } else {
                                                // The frame is not written on this tick, so frame 5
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
                                                enemyAnim[i] = 5;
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
                                                enemyAnim[i] = 5;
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
                                        if (facingRight && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 47 < playerX + 42 + 40
                                                && enemyX[i] + 47 + 25 > playerX + 42 && enemyY[i] + 29 < playerY + 25 + 19
                                                && enemyY[i] + 29 + 38 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (facingLeft && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 47 < playerX + 6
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
                                        if (facingRight && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 32 < playerX + 42 + 40
                                                && enemyX[i] + 32 + 24 > playerX + 42 && enemyY[i] + 29 < playerY + 25 + 19
                                                && enemyY[i] + 29 + 38 > playerY + 25) {
                                            enemyAnim[i] = 2;
                                            enemyTimer[i]++;
                                            if (enemyTimer[i] > 7) {
                                                enemyPhase[i] = 2;
                                            }
                                        } else if (facingLeft && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5 && enemyX[i] + 32 < playerX + 6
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
                                if (enemyY[i] >= screenHeight - bossImages[8].getHeight()) {
                                    enemyPhase[i] = 3;
                                }
                                break;
                            case 3:
                                enemyX[i]++;
                                // The right wall is screenWidth less a third of the image width,
                                // in integer division; for example a 90-pixel image on a 240-wide
                                // screen turns once x passes 210, and leg 0 then starts again at
                                // that height.
                                if (enemyX[i] > screenWidth - bossImages[8].getWidth() / 3) {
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
                            spawnEnemyShot(0, enemyX[i], enemyY[i] + 17, -5, 0);
                        }
                        break;
                    case 10:
                        // Type 10 runs the same loop, measured with blastImages[9], and makes no
                        // spawnEnemyShot call.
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
                                if (enemyY[i] >= screenHeight - bossImages[9].getHeight()) {
                                    enemyPhase[i] = 3;
                                }
                                break;
                            case 3:
                                enemyX[i]++;
                                if (enemyX[i] > screenWidth - bossImages[9].getWidth() / 3) {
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

    /*
     * Draws the game canvas: a framed, scrolling story intro with a sliding skip hint, parallax
     * background and foreground layers that differ by level, and numbers cut from a digit strip image.
     * showNotify and hideNotify set paused from gameState. When musicEnabled is set, they also create,
     * start, stop and release the shared MIDI player. musicLoaded records that the player was created and
     * musicPlaying records that it was started; both are reset on hide so the next show builds a fresh
     * player. drawBackground and drawForeground read mapData, which loadMap sets only for levels 1 and
     * 4.
     */
    // 绘制六位数
    private void drawDigits6(Graphics g, Image src, int value, int x, int y, int digitWidth, int digitHeight) {
        // The strip holds digits 0-9 side by side, each digitWidth wide. Each digit is clipped to
        // one cell and the image is shifted left by digit*digitWidth so only that cell shows. For
        // 123456, digit5 is 1 and the image is drawn at x-digitWidth. Leading zeros are always
        // drawn, so 42 shows as 000042.
        int digit5 = value / 100000 % 10;
        g.setClip(x, y, digitWidth, digitHeight);
        g.drawImage(src, x - digit5 * digitWidth, y, 0);
        // The clip is restored to the full screen after every digit so later drawing is not
        // confined to the cell.
        g.setClip(0, 0, screenWidth, screenHeight);
        int digit4 = value / 10000 % 10;
        g.setClip(x + digitWidth, y, digitWidth, digitHeight);
        g.drawImage(src, x + digitWidth - digit4 * digitWidth, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
        int digit3 = value / 1000 % 10;
        g.setClip(x + digitWidth * 2, y, digitWidth, digitHeight);
        g.drawImage(src, x + digitWidth * 2 - digit3 * digitWidth, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
        int digit2 = value / 100 % 10;
        g.setClip(x + digitWidth * 3, y, digitWidth, digitHeight);
        g.drawImage(src, x + digitWidth * 3 - digit2 * digitWidth, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
        int digit1 = value / 10 % 10;
        g.setClip(x + digitWidth * 4, y, digitWidth, digitHeight);
        g.drawImage(src, x + digitWidth * 4 - digit1 * digitWidth, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
        int digit0 = value % 10;
        g.setClip(x + digitWidth * 5, y, digitWidth, digitHeight);
        g.drawImage(src, x + digitWidth * 5 - digit0 * digitWidth, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    // 绘制数字（最低位数字）
    private void drawDigit(Graphics g, Image src, int value, int x, int y) {
        // The cell width is the image width divided by ten, so the strip must hold exactly ten
        // equal cells. For 37 the digit is 7 and the image is drawn at x-7*singleW.
        int digit = value % 10;
        int singleW = src.getWidth() / 10;
        g.setClip(x, y, singleW, src.getHeight());
        g.drawImage(src, x - digit * singleW, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    // 绘制两位数（自动分解）
    private void drawTwoDigits(Graphics g, Image src, int value, int x, int y) {
        // 绘制十位
        int tens = (value / 10) % 10;
        // A value of 5 gives tens 0, so it is drawn as "05".
        int singleW = src.getWidth() / 10;
        int digitHeight = src.getHeight();
        g.setClip(x, y, singleW, digitHeight);
        g.drawImage(src, x - tens * singleW, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);

        // 绘制个位
        int ones = value % 10;
        g.setClip(x + singleW, y, singleW, digitHeight);
        // The ones cell sits one cell width to the right of the tens cell.
        g.drawImage(src, x + singleW - ones * singleW, y, 0);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    //显示剧情
    public void drawIntro(Graphics gc) {

        // Calls startMusic on every call while help is shown, which sets infinite looping and
        // starts the player again.
        if (musicEnabled) startMusic();
        // The whole screen becomes a bordered box, with frameCorner as the corner ornament.
        drawFrame(gc, frameCorner, 0, 0, screenWidth, screenHeight);
        // Story lines are visible only from y=20 to 40 pixels above the bottom, so lines moved by
        // introOffset vanish outside this band.
        gc.setClip(0, 20, screenWidth, screenHeight - 60);

        //剧情
        String introText = "蕾达王国与萨利亚王国爆发了争夺维拉利亚大陆霸权的50年战争,却以蕾达和萨利亚相继灭亡而告终.随后,莉维王国在迦南的全力进攻下也灭亡了,大陆的霸权成为迦南一国独占之物,迦南王巴哈努克,发布了复兴索亚帝国的宣言,并向各地派出以征服全大陆为目的的部队。一年以后,在海盗船中,有一位青年的身影,他是拉赛利亚王国的继承者----流南,他担负着大陆未来的命运,年轻的勇士扬帆启程了.......";

        final int LINE_LENGTH = 8; // 每行多少字（根据宽度调整）
        final String skipText = "左软键跳过";

        // 绘制剧情文字行
        int totalLines = (introText.length() + LINE_LENGTH - 1) / LINE_LENGTH;
        for (int i = 0; i < totalLines; i++) {
            gc.setColor(0xffffff);
            String line = introText.substring(i * LINE_LENGTH, Math.min((i + 1) * LINE_LENGTH, introText.length()));
            gc.drawString(line, 25, i * 20 + introOffset, 0);
        }

        // 绘制滚动提示文字
        gc.setColor(0xffffff);
        // Widened to cover the bar below the screen, where the hint is drawn at screenHeight+2.
        gc.setClip(0, 0, screenWidth, screenHeight + barHeight);
        gc.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));

        // 增量式滚动动画
        int charWidth = 20; // 假设每个字符宽度

        // Runs length+1 times (6 for this five-character hint), and hintTimer grows once per pass.
        // Each pass opens a 22x22 window at -5+k*20+hintTimer and draws the whole hint starting at
        // hintTimer-5, so only the part inside the window shows.
        for (int k = 0; k <= skipText.length(); k++) {
            hintTimer++;

            gc.setColor(0xffffff);
            gc.setClip(-5+k*charWidth+hintTimer, screenHeight+2, 22, 22);
            gc.drawString(skipText, -skipText.length()+hintTimer, screenHeight+2, 0);

            // 重置计时器
            if (10+hintTimer > screenWidth) {
                hintTimer = 0;
            }
        }
    }

    private void loadMap(){
        // Level 1 loads "1.map" from its number and level 4 also loads "1.map". Every other level
        // leaves mapData as it was.
        if (levelId == 1) {
            mapData = new MapFile(levelId+".map");
        } else if (levelId == 2 || levelId == 3) {

        } else if (levelId == 4) {
            mapData = new MapFile("1.map");
        } else if (levelId == 5 || levelId == 6) {

        }
    }
     //游戏背景图绘制
    private void drawBackground(Graphics gc){
        // 背景滚动逻辑
        if (-mapData.scrollX +lastScrollX >= 2){
            farLayerX--;
        }
        // Black first, so any gap between tiles shows black.
        gc.setColor(0x000000);
        gc.fillRect(0, 0, screenWidth, screenHeight);

        if (levelId == 1){
            // Tiles cover eleven screen widths: with a 176 screen and 64-wide tiles, 1936/64 gives
            // 30 tiles. Layer 0 follows farLayerX and layer 1 follows mapData.scrollX, so the two
            // scroll separately.
            for (int row = 0; row < 11 * screenWidth/mapImages[0].getWidth(); row++){
                gc.drawImage(mapImages[0],farLayerX +row* mapImages[0].getWidth(),0,0);
            }
            // On levels 1 and 4, particles sit between the far layer and the ground layer.
            drawParticles(gc);
            for (int row = 0; row < 11 * screenWidth/mapImages[1].getWidth(); row++){
                gc.drawImage(mapImages[1], mapData.scrollX +row* mapImages[1].getWidth(),116,0);
            }
        } else if (levelId == 2) {
            for (int row = 0; row < 11 * screenWidth/mapImages[0].getWidth(); row++){
                gc.drawImage(mapImages[0],farLayerX +row* mapImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/mapImages[1].getWidth(); row++){
                // The bottom-left anchor keeps the ground flush with the screen bottom whatever
                // its height.
                gc.drawImage(mapImages[1], mapData.scrollX +row* mapImages[1].getWidth(),screenHeight,Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 3) {
            for (int row = 0; row < 11 * screenWidth/mapImages[0].getWidth(); row++){
                gc.drawImage(mapImages[0],farLayerX +row* mapImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/mapImages[1].getWidth(); row++){
                gc.drawImage(mapImages[1], mapData.scrollX +row* mapImages[1].getWidth(),screenHeight,Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 4) {
            for (int row = 0; row < 11 * screenWidth/mapImages[0].getWidth(); row++){
                gc.drawImage(mapImages[0],farLayerX +row* mapImages[0].getWidth(),0,0);
            }
            drawParticles(gc);
            for (int row = 0; row < 11 * screenWidth/mapImages[1].getWidth(); row++){        //绘制地面
                // With a top-left anchor at -22, the top 22 rows of this layer are above the
                // screen.
                gc.drawImage(mapImages[1], mapData.scrollX +row* mapImages[1].getWidth(),-22,0);
            }

        } else if (levelId == 5) {
            for (int row = 0; row < 11 * screenWidth/mapImages[0].getWidth(); row++){
                gc.drawImage(mapImages[0],farLayerX +row* mapImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/mapImages[1].getWidth(); row++){
                gc.drawImage(mapImages[1], mapData.scrollX +row* mapImages[1].getWidth(),screenHeight,Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 6) {
            for (int row = 0; row < 11 * screenWidth/mapImages[0].getWidth(); row++){
                gc.drawImage(mapImages[0],farLayerX +row* mapImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/mapImages[1].getWidth(); row++){
                // Anchored 20 pixels below the bottom edge, so the lowest 20 rows of the layer are
                // hidden.
                gc.drawImage(mapImages[1], mapData.scrollX +row* mapImages[1].getWidth(),screenHeight+20,Graphics.BOTTOM | Graphics.LEFT);
            }

        }
    }
    //游戏前景图绘制
    private void drawForeground(Graphics gc){
        if (levelId == 1){
            // Layer 2 scrolls with mapData.scrollX like the ground and hangs 5 pixels below the
            // bottom edge.
            for (int row = 0; row < 11 * screenWidth/mapImages[2].getWidth(); row++){
                gc.drawImage(mapImages[2], mapData.scrollX +row* mapImages[2].getWidth(),screenHeight+5, Graphics.BOTTOM | Graphics.LEFT);
            }
        } else if (levelId == 2 || levelId == 3) {

        } else if (levelId == 4) {
            for (int row = 0; row < 11 * screenWidth/mapImages[2].getWidth(); row++){        //绘制地面
                gc.drawImage(mapImages[2], mapData.scrollX +row* mapImages[2].getWidth(),screenHeight+5, Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 5 || levelId == 6) {

        }
    }
    //---------------------------------------------------------
    //			监听动作
    //---------------------------------------------------------
    protected void showNotify() {
        // On show, states 2 and 7 pause, as does 8 unless gameOver; state 6 unpauses.
        if (gameState == 8 && !gameOver) {
            paused=true;
        }
        if (gameState == 6) {
            paused=false;
        }
        if (gameState == 2) {
            paused=true;
        }
        if (gameState == 7) {
            paused=true;
        }

        if (musicEnabled) {
            if (!musicLoaded){     //加载背景音乐
                // musicLoaded is set before creation, so a failed load is not retried until hideNotify
                // resets it.
                musicLoaded=true;
                try {
                    // The stream of the closed player goes with it.
                    if (midiStream != null) midiStream.close();
                    midiStream = openResource(this.getClass(), "/1.mid");
                    midiPlayer = Manager.createPlayer(midiStream, "audio/midi");
                } catch (MediaException m) {
                    System.out.println(m.toString());
                } catch (IOException e) {
                    System.out.println("2");
                }
            }
        }

        if (musicEnabled){

            // The musicPlaying check keeps a player that is already running from being started twice.
            if (!musicPlaying){
                startMusic();
            }

        }
    }

    protected void hideNotify() {
        if (bootStage == 1){
            bootStage++;
            return;
        }

        if (gameState == 8 && !gameOver) {
            paused=true;
        }
        // Unlike showNotify, state 6 pauses when hidden.
        if (gameState == 6) {
            paused=true;
        }
        if (gameState == 2) {
            paused=true;
        }
        if (gameState == 7) {
            paused=true;
        }

        if (musicEnabled) {
            // The player is stopped, deallocated and closed, unless it failed to load or is closed
            // already, and both flags are reset, so the next showNotify rebuilds and restarts it.
            if (midiPlayer != null && midiPlayer.getState() != Player.CLOSED) {
                stopMusic();
                midiPlayer.deallocate();
                midiPlayer.close();
            }
            musicLoaded=false;
            musicPlaying=false;
        }
    }

    private void startMusic(){

        try {
            // A loop count of -1 repeats without end; any failure is ignored and musicPlaying is still
            // set.
            midiPlayer.setLoopCount(-1);
            midiPlayer.start();
        } catch(Exception e) { }
        musicPlaying=true;
    }

    private void stopMusic(){
        try {
            midiPlayer.stop();
        } catch (MediaException e1) {
        }
        // Cleared even when stop throws.
        musicPlaying=false;
    }

    private void loadMusic(){

        try {
            // Same loading as in showNotify, but without the musicLoaded guard or flag update.
            midiStream = openResource(this.getClass(), "/1.mid");
            midiPlayer = Manager.createPlayer(midiStream, "audio/midi");
        } catch (MediaException m) {
            System.out.println(m.toString());
        } catch (IOException e) {
            System.out.println("2");
        }

    }

    /**
     * 水平镜像绘制
     */
    private void drawMirrored(Graphics g, Image img, int x, int y, int anchor) {
        // The anchor applies to the flipped region, not the source image.
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_MIRROR, x, y, anchor);
    }

    /**
     * 180度旋转（垂直+水平镜像）
     */
    private void drawRotated180(Graphics g, Image img, int x, int y, int anchor) {
        // Equivalent to flipping both horizontally and vertically.
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT180, x, y, anchor);
    }

    /**
     * 旋转270度
     */
    private void drawRotated270(Graphics g, Image img, int x, int y, int anchor) {
        // MIDP rotations are clockwise, so this is a quarter turn anticlockwise.
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, x, y, anchor);
    }

    /**
     * 绘制剧情框边框
     * @param g 绘图对象
     * @param corner 框体四角图片
     *
     */
    private void drawFrame(Graphics g, Image corner, int x, int y, int w, int h) {
        // Four nested fills: a 2-pixel grey rim, a 1-pixel near-black line, a 2-pixel orange band,
        // then a dark interior inset 5 pixels. For w=176 the interior is 166 wide.
        g.setColor(0x554F4A);
        g.fillRect(x, y, w, h);             //绘制框体外层边框
        g.setColor(0x050201);
        g.fillRect(x+2, y+2, w-4, h-4);
        g.setColor(0xF7A127);
        g.fillRect(x+3, y+3, w-6, h-6);
        g.setColor(0x281A11);
        g.fillRect(x+3+2, y+3+2, w-6-4, h-6-4);

        // The corner image faces inward at each corner: plain at top-left, mirrored at top-right,
        // rotated 270 at bottom-left and 180 at bottom-right. The right corners are anchored by
        // their right edge at w-3.
        g.drawImage(corner, x+3, y+3, 0);
        drawMirrored(g, corner, w-3, y+3, Graphics.TOP | Graphics.RIGHT);
        drawRotated270(g, corner, x+3, y+h-3, Graphics.BOTTOM | Graphics.LEFT);
        drawRotated180(g, corner, w-3, y+h-3, Graphics.BOTTOM | Graphics.RIGHT);

    }

    /*
     * Resolves combat between the player, up to 20 enemy slots and 30 bullet slots, and animates one
     * on-screen tip at a time. Each slot's data sits at the same index across parallel arrays. The
     * player's strike is tested against each enemy's box, and hits go to damageEnemy, which lowers
     * enemyHealth and, once it goes negative, retires the slot and records where the enemy died. Enemies
     * whose enemyAnim is 2 are tested the other way and call hurtPlayer, and live bullets touching
     * the player are removed. All state is shared fields, so the order in which these methods are
     * called decides which values each check sees.
     */
    /**
     * Holds all game state as public fields; playerX, playerY, invincibleTime, stageCleared and health
     * are static, so they are shared by every instance.
     */
    // 检测玩家攻击是否命中敌人
private void checkPlayerAttacks() {
        // Checks each of the 20 enemy slots against the player's current attack; the hit boxes
        // differ by enemyType and by enemyDir, and every hit goes through damageEnemy, which decides
        // whether the enemy survives.
        for(int i = 0; i < 20; i++) {
            // A slot is skipped when enemyAnim is 4, which damageEnemy writes when an enemy dies,
            // or when enemyType is 0, an empty slot; the non-short-circuit | evaluates both plain
            // reads.
            boolean skip = false;
            skip = skip | this.enemyAnim[i] == 4;
            skip = skip | this.enemyType[i] == 0;
            if(!skip && this.enemyAlive[i]) {
                    // Types 1 to 6 share one pattern: animState 7 damages with no position test,
                    // while animState 2 or 6 needs the depth test, then horizontal overlap, then
                    // vertical overlap. A break inside these blocks leaves the switch, not the for
                    // loop, so the remaining facing and enemyDir checks for this enemy are skipped
                    // and the next slot is examined.
                    switch(this.enemyType[i]) {
                    case 1:
                            // specialHit is raised after damageEnemy returns, so it is consumed
                            // by the next damageEnemy call, whichever enemy that is.
                            if(animState == 7) {
                                    damageEnemy(i);
                                    specialHit = true;
                            }
                            // The depth test needs playerY + 60 and enemyY + 40 within 4 pixels:
                            // playerY 100 gives 160 and enemyY 118 gives 158, a difference of 2,
                            // so it passes; enemyY 125 gives 165, a difference of 5, and fails.
                            if(animState == 2 || animState == 6) {
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                // Facing right, the strike spans x from playerX + 42 to playerX +
                                // 82, and the type 1 box for enemyDir 0 spans enemyX + 17 to enemyX
                                // + 32. With playerX 100 and enemyX 150 these are 142..182 and
                                // 167..182; since 142 < 182 and 182 > 167, they overlap.
                                if(playerX + 42 < enemyX[i] + 17 + 15 && playerX + 42 + 40 > enemyX[i] + 17) {
                                    // Vertically the strike spans playerY + 25 to playerY + 44 and
                                    // the type 1 box spans enemyY + 12 to enemyY + 52; the
                                    // comparisons are strict, so boxes that only touch at an edge
                                    // do not count.
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        // enemyAnim is set to 3 before the call, and damageEnemy
                                        // rewrites it to 3, or to 4 if the enemy dies.
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                // Facing left, the strike spans playerX - 34 to playerX + 6, the
                                // right-facing box mirrored across the sprite.
                                if(playerX + 6 - 40 < enemyX[i] + 17 + 15 && playerX + 6 > enemyX[i] + 17) {
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            // enemyDir 1 moves the type 1 box 10 pixels left, to enemyX + 7 through
                            // enemyX + 22, so each enemyDir value needs its own pair of facing
                            // checks.
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                if(playerX + 42 < enemyX[i] + 7 + 15 && playerX + 42 + 40 > enemyX[i] + 7) {
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 40)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 7 + 15 && playerX + 6 > enemyX[i] + 7) {
                                    if(playerY + 25 < enemyY[i] + 12 + 40 && playerY + 25 + 19 > enemyY[i] + 12) {
                                        // The last check in each case has no break because the
                                        // case's own break follows straight after.
                                        this.enemyAnim[i] = 3;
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
                                    specialHit = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Types 2 and 3 share one box: depth reference enemyY + 52, 21 wide
                            // and 35 high from enemyY + 17, and x offset 30 for enemyDir 0 or 0 for
                            // enemyDir 1.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 30 + 21 && playerX + 42 + 40 > enemyX[i] + 30) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 30 + 21 && playerX + 6 > enemyX[i] + 30) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 21 && playerX + 42 + 40 > enemyX[i]) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 21 && playerX + 6 > enemyX[i]) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 4:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    specialHit = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Type 4 keeps the depth reference of types 2 and 3 but uses x offsets
                            // 33 and 3, and its enemyDir 0 box is 34 high instead of 35.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 33 + 21 && playerX + 42 + 40 > enemyX[i] + 33) {
                                    if(playerY + 25 < enemyY[i] + 17 + 34 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 33 + 21 && playerX + 6 > enemyX[i] + 33) {
                                    if(playerY + 25 < enemyY[i] + 17 + 34 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 42 < enemyX[i] + 3 + 21 && playerX + 42 + 40 > enemyX[i] + 3) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 3 + 21 && playerX + 6 > enemyX[i] + 3) {
                                    if(playerY + 25 < enemyY[i] + 17 + 35 && playerY + 25 + 19 > enemyY[i] + 17) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 5:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    specialHit = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Type 5 uses depth reference enemyY + 60, a box 24 wide and 40 high
                            // from enemyY + 20, and x offsets 45 or 23.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 42 < enemyX[i] + 45 + 24 && playerX + 42 + 40 > enemyX[i] + 45) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 45 + 24 && playerX + 6 > enemyX[i] + 45) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 42 < enemyX[i] + 23 + 24 && playerX + 42 + 40 > enemyX[i] + 23) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 60)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 23 + 24 && playerX + 6 > enemyX[i] + 23) {
                                    if(playerY + 25 < enemyY[i] + 20 + 40 && playerY + 25 + 19 > enemyY[i] + 20) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                    }
                                }
                            }
                            }
                            break;
                    case 6:
                            if(animState == 7) {
                                    damageEnemy(i);
                                    specialHit = true;
                            }
                            if(animState == 2 || animState == 6) {
                            // Type 6 uses depth reference enemyY + 66, a box 38 high from enemyY +
                            // 29, and x offset 47 with width 25 for enemyDir 0 or 32 with width 24
                            // for enemyDir 1; as the last case it needs no closing break.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 42 < enemyX[i] + 47 + 25 && playerX + 42 + 40 > enemyX[i] + 47) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 47 + 25 && playerX + 6 > enemyX[i] + 47) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 42 < enemyX[i] + 32 + 24 && playerX + 42 + 40 > enemyX[i] + 32) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.enemyAnim[i] = 3;
                                        damageEnemy(i);
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(playerX + 6 - 40 < enemyX[i] + 32 + 24 && playerX + 6 > enemyX[i] + 32) {
                                    if(playerY + 25 < enemyY[i] + 29 + 38 && playerY + 25 + 19 > enemyY[i] + 29) {
                                        this.enemyAnim[i] = 3;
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
private void checkEnemyAttacks() {
        // Lets attacking enemies hurt the player: only slots with enemyAnim 2, a non-zero
        // enemyType and enemyAlive true are tested. Only types 2, 3, 4 and 6 have checks; types 1
        // and 5 reach the empty break under default.
        for(int i = 0; i < 20; i++) {
            if(this.enemyAnim[i] == 2 && this.enemyAnim[i] != 4 && this.enemyType[i] != 0 && this.enemyAlive[i]) {
                    if(this.enemyAnim[i] == 2) {
                    switch(this.enemyType[i]) {
                    case 1:
                    default:
                            break;
                    case 2:
                    case 3:
                            // Each check reuses the player's facing-dependent strike box as the
                            // area where an attacking enemy's box does damage; hurtPlayer runs at
                            // most once per enemy per call, because a hit leaves the switch.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 30 < playerX + 42 + 40 && enemyX[i] + 30 + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 30 < playerX + 6 && enemyX[i] + 30 + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25 + 19) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] < playerX + 42 + 40 && enemyX[i] + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] < playerX + 6 && enemyX[i] + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 35 > playerY + 25) {
                                        hurtPlayer();
                                    }
                                }
                            }
                            break;
                    case 4:
                            // Type 4 boxes here use x offset 33 for enemyDir 0 and 3 for enemyDir 1,
                            // 21 wide and 34 high from enemyY + 17.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 33 < playerX + 42 + 40 && enemyX[i] + 33 + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 33 < playerX + 6 && enemyX[i] + 33 + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 3 < playerX + 42 + 40 && enemyX[i] + 3 + 21 > playerX + 42) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 52)) < 5) {
                                if(enemyX[i] + 3 < playerX + 6 && enemyX[i] + 3 + 21 > playerX + 6 - 40) {
                                    if(enemyY[i] + 17 < playerY + 25 + 19 && enemyY[i] + 17 + 34 > playerY + 25) {
                                        hurtPlayer();
                                    }
                                }
                            }
                            break;
                    case 6:
                            // Type 6 boxes use depth reference enemyY + 66, x offset 47 and width
                            // 25 for enemyDir 0, offset 32 and width 24 for enemyDir 1, and are 38
                            // high from enemyY + 29.
                            if(facingRight && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 47 < playerX + 42 + 40 && enemyX[i] + 47 + 25 > playerX + 42) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 0 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 47 < playerX + 6 && enemyX[i] + 47 + 25 > playerX + 6 - 40) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingRight && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
                                if(enemyX[i] + 32 < playerX + 42 + 40 && enemyX[i] + 32 + 24 > playerX + 42) {
                                    if(enemyY[i] + 29 < playerY + 25 + 19 && enemyY[i] + 29 + 38 > playerY + 25) {
                                        hurtPlayer();
                                        break;
                                    }
                                }
                            }
                            if(facingLeft && enemyDir[i] == 1 && Math.abs(playerY + 60 - (enemyY[i] + 66)) < 5) {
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
        // Tests each of the 30 bullet slots against the player while invincibleTime is below 1; only
        // live bullets of kind 0 or 1 can hit. The player's target box is 15 by 19 and starts at
        // playerX + 42 facing right or playerX + 6 facing left; a bullet's box is 27 by 6.
        for(int i = 0; i < 30; i++) {
            if(invincibleTime < 1 && facingRight) {
                    boolean isMagic = this.bulletKind[i] == 1 | this.bulletKind[i] == 0;
                    if(isMagic && bulletAlive[i]) {
                            // This prefilter runs before the box test: bulletY must be within 19
                            // pixels of playerY + 40, so with playerY 100 only bulletY 121 to 159
                            // go on.
                            if(Math.abs(playerY + 40 - bulletY[i]) < 20) {
                                    if(bulletX[i] < playerX + 42 + 15 && bulletX[i] + 27 > playerX + 42) {
                                            if(bulletY[i] < playerY + 25 + 19 && bulletY[i] + 6 > playerY + 25) {
                                                    // The bullet is removed and animState becomes 3.
                                                    // health drops only when frameTick is even, so
                                                    // with frameTick 4 a hit costs one and with
                                                    // frameTick 5 it costs nothing. frameTick is not
                                                    // changed here, so every hit in one call shares the
                                                    // same parity.
                                                    bulletAlive[i] = false;
                                                    animState = 3;
                                                    if(frameTick % 2 == 0) {
                                                            health--;
                                                    }
                                            }
                                    }
                            }
                    }
            }
            // 上面命中后子弹已失效，这里不会再次命中
            if(invincibleTime < 1 && facingLeft) {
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
                                                            health--;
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
        // rageTicks counts calls while rage is positive; once it passes 40, which takes 41
        // counted calls from 0, both are reset.
        if(this.rage > 0) {
            this.rageTicks++;
        }
        if(this.rageTicks > 40) {
            this.rageTicks = 0;
            this.rage = 0;
        }
        // This test runs after the reset, so animState is not forced on the call that clears
        // rage; on every other call with rage above 3 it is set to 6, whatever it
        // held before.
        if(this.rage > 3) {
            this.animState = 6;
        }
        // comboTicks counts a bonus period whose length scales with comboCount: with comboCount 5
        // the limit is 15, so both reset when comboTicks reaches 16.
        if(this.comboCount > 0) {
            this.comboTicks++;
        }
        if(this.comboTicks > this.comboCount * 3) {
            this.comboTicks = 0;
            this.comboCount = 0;
        }
        // skillGauge is capped at 10, and reaching the cap sets skillReady, which stops skillTimer
        // below; from skillGauge 9, 41 more calls raise it to 10 and the call after that sets
        // skillReady.
        if(this.skillGauge >= 10) {
            this.skillGauge = 10;
            this.skillReady = true;
        }
        // While skillReady is false, skillGauge rises by one every 41 calls.
        if(!this.skillReady) {
            this.skillTimer++;
            if(this.skillTimer > 40) {
                this.skillTimer = 0;
                this.skillGauge++;
            }
        }
    }

    // 伤害敌人并处理死亡
private void damageEnemy(int i) {
        // enemyHealth loses 2 per hit: an enemy at enemyHealth 3 drops to 1 and stays at enemyAnim
        // 3, and the next hit takes it to -1 and kills it.
        this.enemyHealth[i] -= 2;
        if(specialHit) {
            this.enemyAnim[i] = 4;
            specialHit = false;
        }
        // The else branch covers exactly enemyHealth below 0, the enemy's death.
        if(this.enemyHealth[i] >= 0) {
            this.enemyAnim[i] = 3;
        } else if(this.enemyHealth[i] < 0) {
            this.enemyAnim[i] = 4;
            // A non-zero dropKind makes the dying enemy release a projectile from enemyX + 20,
            // enemyY + 27.
            if(this.dropKind[i] != 0) {
                this.dropActive[i] = true;
                this.dropX[i] = enemyX[i] + 20;
                this.dropY[i] = enemyY[i] + 27;
            }
            // Death retires the slot: enemyAlive false and enemyAnim 4 both make the hit loops
            // skip it, so it cannot be damaged or counted again. enemyScore decides what is passed
            // to addScore.
            this.enemyCount--;
            this.enemyAlive[i] = false;
            addScore(this.enemyScore[i]);
            this.scorePopupActive[i] = true;
            // scorePopupValue, scorePopupX and scorePopupY take enemyScore, enemyX and enemyY at the
            // moment of death, alongside the scorePopupActive flag.
            this.scorePopupValue[i] = this.enemyScore[i];
            this.scorePopupX[i] = enemyX[i];
            this.scorePopupY[i] = enemyY[i];
            // Killing a type 5 or type 6 enemy sets the static stageCleared; finalBossDefeated is set on
            // every death.
            if(this.enemyType[i] == 5) {
                stageCleared = true;
            }
            this.finalBossDefeated = true;
            if(this.enemyType[i] == 6) {
                stageCleared = true;
                this.finalBossDefeated = true;
            }
        }
    }

    // 绘制游戏提示
private void drawTips(Graphics g) {
        // Animates at most one tip per call: the else-if chain picks the lowest index whose flags
        // entry is true, so later tips wait until earlier ones finish. tipX is the text's x
        // position; it slides left 3 pixels per call to screenWidth / 3, then right 3 per call
        // until it reaches screenWidth, where it is clamped and the flag is cleared.
        String[] txt = {"生命加强","怒气加强","攻击加强一倍" ,"得到奖励分数","按#键可以远程攻击"};
        if(tipShown[0]) {
                // With screenWidth 176 and a start of 176, the text moves left for 39 calls to 59,
                // which sets tipReturning. The return leg starts in that same call, taking it to 62,
                // and it reaches 176 after 38 more calls.
                if(!tipReturning[0] && tipX[0] > screenWidth / 3) {
                    tipX[0] -= 3;
                    if(tipX[0] <= screenWidth / 3 + 1) {
                        tipReturning[0] = true;
                    }
                }
                if(tipReturning[0] && tipX[0] <= screenWidth + 10) {
                    tipX[0] += 3;
                    if(tipX[0] >= screenWidth) {
                        tipX[0] = screenWidth;
                        tipReturning[0] = false;
                        tipShown[0] = false;
                    }
                }
                // Drawing is clipped to a 20-pixel strip just below screenHeight, and the clip is
                // still set on return, so later drawing in the same paint is confined there unless
                // the caller resets it. Anchor 17 is Graphics.TOP | Graphics.HCENTER, so the text
                // is centred on tipX + 26.
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[0], tipX[0] + 26, screenHeight + 1, Graphics.TOP | Graphics.HCENTER);
        }
        else if(tipShown[1]) {
                // Same slide as tip 0, with index 1 throughout; tips 2 and 3 below follow the same
                // pattern.
                if(!tipReturning[1] && tipX[1] > screenWidth / 3) {
                    tipX[1] -= 3;
                    if(tipX[1] <= screenWidth / 3 + 1) {
                        tipReturning[1] = true;
                    }
                }
                if(tipReturning[1] && tipX[1] <= screenWidth + 10) {
                    tipX[1] += 3;
                    if(tipX[1] >= screenWidth) {
                        tipX[1] = screenWidth;
                        tipReturning[1] = false;
                        tipShown[1] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[1], tipX[1] + 26, screenHeight + 1, Graphics.TOP | Graphics.HCENTER);
        }
        else if(tipShown[2]) {
                if(!tipReturning[2] && tipX[2] > screenWidth / 3) {
                    tipX[2] -= 3;
                    if(tipX[2] <= screenWidth / 3 + 1) {
                        tipReturning[2] = true;
                    }
                }
                if(tipReturning[2] && tipX[2] <= screenWidth + 10) {
                    tipX[2] += 3;
                    if(tipX[2] >= screenWidth) {
                        tipX[2] = screenWidth;
                        tipReturning[2] = false;
                        tipShown[2] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[2], tipX[2] + 26, screenHeight + 1, Graphics.TOP | Graphics.HCENTER);
        }
        else if(tipShown[3]) {
                if(!tipReturning[3] && tipX[3] > screenWidth / 3) {
                    tipX[3] -= 3;
                    if(tipX[3] <= screenWidth / 3 + 1) {
                        tipReturning[3] = true;
                    }
                }
                if(tipReturning[3] && tipX[3] <= screenWidth + 10) {
                    tipX[3] += 3;
                    if(tipX[3] >= screenWidth) {
                        tipX[3] = screenWidth;
                        tipReturning[3] = false;
                        tipShown[3] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                g.setColor(0xFFFFFF);
                g.drawString(txt[3], tipX[3] + 26, screenHeight + 1, Graphics.TOP | Graphics.HCENTER);
        }
        else if(tipShown[4]) {
                if(!tipReturning[4] && tipX[4] > screenWidth / 3) {
                    tipX[4] -= 3;
                    if(tipX[4] <= screenWidth / 3 + 1) {
                        tipReturning[4] = true;
                    }
                }
                if(tipReturning[4] && tipX[3] <= screenWidth + 10) {
                    tipX[4] += 3;
                    if(tipX[4] >= screenWidth) {
                        tipX[4] = screenWidth;
                        tipReturning[4] = false;
                        tipShown[4] = false;
                    }
                }
                g.setClip(0, screenHeight + 1, screenWidth, 20);
                // Tip 4 also fills a rectangle before its colour is chosen, so the fill uses
                // whatever colour is current.
                g.fillRect(0, screenHeight - 35, screenWidth, 35);
                g.setColor(0xFFFFFF);
                g.drawString(txt[4], tipX[4] + 26, screenHeight + 1, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /*
     * Draws a title menu, a credits page and a two-page help screen, and at construction decrypts a
     * bundled resource block into number strings and an image. The decryption layer is RC4 (initKey,
     * rc4Crypt) keyed by a SHA-1 digest (resetDigest, updateDigest, processBlock, finishDigest), and
     * all of it shares one set of instance fields. Because of that shared state, the calls run in a
     * fixed order: reset the digest, feed it, take the digest, then schedule the key. decryptPayload
     * drives that order twice, once to build the key and once to check the tag. loadResources unpacks
     * the result, and the constructor runs it before the canvas is shown.
     */
    /**
     * Frees the help and font images, then loads the four title images on first use. If a load
     * throws IOException, the trace is printed and drawing still goes ahead.
     */
    private void drawTitle(Graphics g) {
        if (this.netLogo != null) {
            this.netLogo = null;
            System.gc();
        }
        if (this.spLogo != null) {
            this.spLogo = null;
            System.gc();
        }
        try {
            if (titleImage == null) {
                titleImage = Image.createImage("/title.png");
            }
            if (this.menuLabels == null) {
                this.menuLabels = Image.createImage("/imgfont.png");
            }
            if (this.menuArrows == null) {
                this.menuArrows = Image.createImage("/imgjt.png");
            }
            if (this.frameCorner == null) {
                this.frameCorner = Image.createImage("/test.png");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Proportional face, bold style, small size.
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // Anchor 20 is TOP|LEFT, so the splash image fills the screen from its corner.
        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The menu strip holds 53x13 frames stacked at y = 13*k. The alternate layout adds a first
        // item from the frame at 78 and moves the rest down by one index, so item 5 exists only
        // there. With a 240-pixel width the label is drawn at x = (240-53)/2 = 93.
        if (!this.inGameMenu) {
            switch (menuIndex) {
            case 0:
                g.drawRegion(this.menuLabels, 0, 0, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.drawRegion(this.menuLabels, 0, 13, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawRegion(this.menuLabels, 0, 26, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                // The help item has two frames, 52 when musicEnabled is set and 39 otherwise.
                if (this.musicEnabled) {
                    g.drawRegion(this.menuLabels, 0, 52, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawRegion(this.menuLabels, 0, 39, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 4:
                g.drawRegion(this.menuLabels, 0, 65, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                break;
            }
        } else {
            switch (menuIndex) {
            case 0:
                g.drawRegion(this.menuLabels, 0, 78, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.drawRegion(this.menuLabels, 0, 0, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawRegion(this.menuLabels, 0, 13, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawRegion(this.menuLabels, 0, 26, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                if (this.musicEnabled) {
                    g.drawRegion(this.menuLabels, 0, 52, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawRegion(this.menuLabels, 0, 39, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 5:
                g.drawRegion(this.menuLabels, 0, 65, 53, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                break;
            }
        }
        // Flips on every paint, so the arrows show only on every other frame and appear to blink.
        this.arrowsShown = !this.arrowsShown;
        if (this.arrowsShown) {
            // Places 8-pixel arrows 4 pixels outside the label. At width 240 the left arrow sits
            // at 93-12 = 81 and ends at 89, and the right one starts at 93+57 = 150, four past the
            // label's end at 146.
            g.drawRegion(this.menuArrows, 0, 0, 8, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2 - 8 - 1 - 3, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
            g.drawRegion(this.menuArrows, 8, 0, 8, 13, Sprite.TRANS_NONE, (this.screenWidth - 53) / 2 + 53 + 1 + 3, this.screenHeight + menuLabelOffset, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Draws centred rows at y = 12 + 20*k for k = 1..8 (32 to 172), with a back label at the lower
     * right. Anchor 17 is TOP|HCENTER, and the e-mail text is split over two rows to fit the
     * width.
     */
    private void drawCredits(Graphics g) {
        int rowHeight = 20;
        int yOffset = 12;
        drawFrame(g, this.frameCorner, 0, 0, 240, 320);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString("发行:", this.screenWidth / 2, yOffset + rowHeight, Graphics.TOP | Graphics.HCENTER);
        g.drawString("示例游戏公司", this.screenWidth / 2, yOffset + rowHeight * 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("客服电话/信箱：", this.screenWidth / 2, yOffset + rowHeight * 3, Graphics.TOP | Graphics.HCENTER);
        g.drawString("000-00000000", this.screenWidth / 2, yOffset + rowHeight * 4, Graphics.TOP | Graphics.HCENTER);
        g.drawString("service@pub", this.screenWidth / 2, yOffset + rowHeight * 5, Graphics.TOP | Graphics.HCENTER);
        g.drawString("lisher.example", this.screenWidth / 2, yOffset + rowHeight * 6, Graphics.TOP | Graphics.HCENTER);
        g.drawString("公司网址:", this.screenWidth / 2, yOffset + rowHeight * 7, Graphics.TOP | Graphics.HCENTER);
        g.drawString("www.publisher.example", this.screenWidth / 2, yOffset + rowHeight * 8, Graphics.TOP | Graphics.HCENTER);
        g.drawString("返回", this.screenWidth - 52, this.screenHeight + 1, 0);
    }

    /**
     * Draws the help page chosen by helpPage, in rows at y = 20 + 18*k starting at k = 2 (56).
     * The first page also carries a page-turn label at the lower left.
     */
    private void drawHelp(Graphics g) {
        int rowHeight = 18;
        int yOffset = 10;
        drawFrame(g, this.frameCorner, 0, 0, 240, 320);
        if (helpPage == 0) {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(255, 255, 255);
            g.drawString("游戏介绍", this.screenWidth / 2, yOffset + 10, Graphics.TOP | Graphics.HCENTER);
            g.drawString("一年以后,在海盗船中", this.screenWidth / 2, yOffset * 2 + rowHeight * 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("有一位青年的身影,他", this.screenWidth / 2, yOffset * 2 + rowHeight * 3, Graphics.TOP | Graphics.HCENTER);
            g.drawString("是拉赛利亚王国的继承", this.screenWidth / 2, yOffset * 2 + rowHeight * 4, Graphics.TOP | Graphics.HCENTER);
            g.drawString("者----流南,他担负着大", this.screenWidth / 2, yOffset * 2 + rowHeight * 5, Graphics.TOP | Graphics.HCENTER);
            g.drawString("陆未来的命运,年轻的", this.screenWidth / 2, yOffset * 2 + rowHeight * 6, Graphics.TOP | Graphics.HCENTER);
            g.drawString("勇士扬帆启程了.......", this.screenWidth / 2, yOffset * 2 + rowHeight * 7, Graphics.TOP | Graphics.HCENTER);
            g.drawString("翻页", 30, 300, 0);
            g.drawString("返回", this.screenWidth - 52, 300, 0);
        } else if (helpPage == 1) {
            g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.setColor(255, 255, 255);
            g.drawString("按键说明", this.screenWidth / 2, yOffset + 10, Graphics.TOP | Graphics.HCENTER);
            g.drawString("【数字键5】：正常攻击", this.screenWidth / 2, yOffset * 2 + rowHeight * 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("【数字键0】：特殊技能", this.screenWidth / 2, yOffset * 2 + rowHeight * 3, Graphics.TOP | Graphics.HCENTER);
            g.drawString("【上方向键/2】：上移", this.screenWidth / 2, yOffset * 2 + rowHeight * 4, Graphics.TOP | Graphics.HCENTER);
            g.drawString("【左方向键/4】：左移", this.screenWidth / 2, yOffset * 2 + rowHeight * 5, Graphics.TOP | Graphics.HCENTER);
            g.drawString("【右方向键/6】：右移", this.screenWidth / 2, yOffset * 2 + rowHeight * 6, Graphics.TOP | Graphics.HCENTER);
            g.drawString("【下方向键/8】：下移", this.screenWidth / 2, yOffset * 2 + rowHeight * 7, Graphics.TOP | Graphics.HCENTER);
            g.drawString("返回", this.screenWidth - 52, 300, 0);
        }
    }

    // RC4 key schedule
    private void initKey(byte[] key) {
        // RC4 key scheduling fills the permutation with the identity and then swaps with j stepped
        // by the key bytes, taken cyclically. Masking the whole sum with 255 gives the same result
        // mod 256 even though the bytes are signed.
        int i = 0;
        for (i = 0; i < 256; ++i) {
            this.rc4State[i] = (byte) i;
        }
        int j = 0;
        for (i = 0; i < 256; ++i) {
            j = j + this.rc4State[i] + key[i % key.length] & 255;
            byte tmp = this.rc4State[i];
            this.rc4State[i] = this.rc4State[j];
            this.rc4State[j] = tmp;
        }
        // Resetting both indices starts the keystream of the new key at its first byte.
        this.rc4I = 0;
        this.rc4J = 0;
    }

    /**
     * Opens a class-path resource, or returns null while bootStage is below 1. With a null class
     * it adds a leading slash, so the name resolves from the root through String's class.
     */
    public static InputStream openResource(Class cls, String name) {
        if (bootStage >= 1) {
            if (cls != null) {
                return cls.getResourceAsStream(name);
            } else {
                if (!name.startsWith("/")) {
                    name = "/" + name;
                }
                return "".getClass().getResourceAsStream(name);
            }
        } else {
            return null;
        }
    }

    /**
     * Unmasks a string one char at a time: each char has 1 subtracted and is then XORed with its
     * position (the minus binds tighter than ^). For example, a char at index 2 becomes (c-1)^2.
     */
    private String decodeString(String text) {
        char[] chars = new char[text.length()];
        text.getChars(0, text.length(), chars, 0);
        int mask = 0;
        for (int index = 0; index < chars.length; ++index) {
            chars[index] = (char) ((chars[index] - 1 ^ mask++));
        }
        return new String(chars);
    }

    // RC4 keystream applied from source to target
    private void rc4Crypt(byte[] source, int sourceOffset, byte[] target, int targetOffset, int length) {
        int i = this.rc4I;
        int j = this.rc4J;
        for (int index = 0; index < length; ++index) {
            i = i + 1 & 255;
            j = j + this.rc4State[i] & 255;
            byte tmp = this.rc4State[i];
            this.rc4State[i] = this.rc4State[j];
            this.rc4State[j] = tmp;
            target[targetOffset + index] = (byte) (source[sourceOffset + index] ^ this.rc4State[this.rc4State[i] + this.rc4State[j] & 255]);
        }
        this.rc4I = i;
        this.rc4J = j;
    }

    // SHA-1 initial state
    private final void resetDigest() {
        // The SHA-1 initial chaining values. The message buffer and schedule are reallocated here
        // because finishDigest sets them to null.
        this.hash0 = 1732584193;
        this.hash1 = -271733879;
        this.hash2 = -1732584194;
        this.hash3 = 271733878;
        this.hash4 = -1009589776;
        this.byteCount = 0L;
        this.bufferLength = 0;
        this.buffer = new byte[64];
        this.schedule = new int[80];
    }

    /**
     * Stores value big-endian into four bytes starting at offset.
     */
    private static void writeInt(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    // SHA-1 compression of one 64-byte block
    private void processBlock(byte[] data, int offset) {
        int[] w = this.schedule;
        int a = 0;
        int b;
        int rotated;
        while (a < 16) {
            b = data[offset] << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
            w[a] = b;
            ++a;
            offset += 4;
        }
        while (a < 80) {
            b = w[a - 3] ^ w[a - 8] ^ w[a - 14] ^ w[a - 16];
            rotated = b << 1 | b >>> 31;
            w[a] = rotated;
            ++a;
        }
        a = this.hash0;
        b = this.hash1;
        int c = this.hash2;
        int d = this.hash3;
        int e = this.hash4;
        int round;
        for (round = 0; round < 20; ++round) {
            int temp = (a << 5 | a >>> 27) + (b & c | ~b & d) + e + w[round] + 1518500249;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
        }
        while (round < 40) {
            int temp = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + w[round] + 1859775393;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
            ++round;
        }
        while (round < 60) {
            int temp = (a << 5 | a >>> 27) + (b & c | b & d | c & d) + e + w[round] - 1894007588;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
            ++round;
        }
        while (round < 80) {
            int temp = (a << 5 | a >>> 27) + (b ^ c ^ d) + e + w[round] - 899497514;
            e = d;
            d = c;
            c = b << 30 | b >>> 2;
            b = a;
            a = temp;
            ++round;
        }
        this.hash0 += a;
        this.hash1 += b;
        this.hash2 += c;
        this.hash3 += d;
        this.hash4 += e;
        // One block is 512 bits.
        this.byteCount += 512L;
    }

    // pads the pending block once, then writes the 20-byte digest
    private final void finishDigest(byte[] out, int offset) {
        if (this.buffer != null) {
            byte[] block = this.buffer;
            int length = this.bufferLength;
            long bitCount = this.byteCount + (long) (length << 3);
            // Appends the 0x80 marker. When the marker leaves more than 56 bytes, there is no room
            // for the 8-byte length, so an extra block is zero-filled and processed first. With 60
            // bytes pending the marker ends at 61 and needs the extra block, while with 55 pending
            // it ends at exactly 56 and fits.
            block[length++] = -128;
            if (length > 56) {
                while (length < 64) {
                    block[length++] = 0;
                }
                this.processBlock(block, 0);
                length = 0;
            }
            while (length < 56) {
                block[length++] = 0;
            }
            // The total bit count goes into bytes 56..63 big-endian. For example, 23 bytes fed in
            // total gives 184.
            writeInt(block, 56, (int) (bitCount >> 32));
            writeInt(block, 60, (int) bitCount);
            this.processBlock(block, 0);
            this.buffer = null;
            this.schedule = null;
        }
        writeInt(out, offset, this.hash0);
        writeInt(out, offset + 4, this.hash1);
        writeInt(out, offset + 8, this.hash2);
        writeInt(out, offset + 12, this.hash3);
        writeInt(out, offset + 16, this.hash4);
    }

    private final byte[] getDigest() {
        byte[] digest = new byte[20];
        this.finishDigest(digest, 0);
        return digest;
    }

    /**
     * Feeds bytes in. It first completes a partly filled buffer when the input covers the free
     * space, then hashes whole 64-byte blocks straight from data and buffers the remainder.
     * Example: with 7 bytes pending, 16 more bytes are less than the 57 free, so all 16 are copied
     * and 23 are now pending.
     */
    private final void updateDigest(byte[] data, int offset, int length) {
        int free;
        if (this.bufferLength > 0) {
            free = 64 - this.bufferLength;
            if (length >= free) {
                System.arraycopy(data, offset, this.buffer, this.bufferLength, free);
                this.processBlock(this.buffer, 0);
                this.bufferLength = 0;
                offset += free;
                length -= free;
            }
        }
        while (length >= 64) {
            this.processBlock(data, offset);
            offset += 64;
            length -= 64;
        }
        System.arraycopy(data, offset, this.buffer, this.bufferLength, length);
        this.bufferLength += length;
    }

    private void bumpInitCount() {
        ++bootStage;
    }

    /**
     * Reads four bytes big-endian as an int, masking each byte so sign bits do not spread.
     */
    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
    }

    // decrypts the payload with an RC4 key derived by SHA-1 and checks its SHA-1 tag
    private byte[] decryptPayload(byte[] key, byte[] payload) {
        int length = payload.length;
        if (length >= 36 && payload[0] == this.payloadVersion) {
            this.resetDigest();
            this.updateDigest(payload, 1, 7);
            this.updateDigest(key, 0, key.length);
            this.initKey(this.getDigest());

            byte[] plain = new byte[length - 8];
            this.rc4Crypt(payload, 8, plain, 0, length - 8);
            this.resetDigest();
            this.updateDigest(payload, 0, 8);
            // Example with length 100: 92 bytes are decrypted, the tag covers the header and
            // plain[0..72), and the tag sits at plain[72..92).
            this.updateDigest(plain, 0, length - 28);
            byte[] digest = this.getDigest();

            for (int index = 0; index < 20; ++index) {
                if (digest[index] != plain[length - 28 + index]) {
                    throw new IllegalArgumentException();
                }
            }

            // The inner header is a result size and a marker that must be -1. The body plain[8..]
            // is length-36 bytes, 64 in the example, and it fits only if size is at least that.
            int size = readInt(plain, 0);
            int marker = readInt(plain, 4);
            byte[] result = new byte[size];

            if (marker == -1) {
                System.arraycopy(plain, 8, result, 0, length - 36);
                return result;
            }
            throw new IllegalArgumentException();
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Builds a 16-byte key from two unmasked 8-char strings and decrypts encodedData. Any
     * exception, including a failed tag check, yields null.
     */
    private byte[] deriveKey() {
        try {
            byte[] key = new byte[16];
            System.arraycopy(this.decodeString("f5bgb8hd").getBytes(), 0, key, 0, 8);
            System.arraycopy(this.decodeString("26726g86").getBytes(), 0, key, 8, 8);
            return this.decryptPayload(key, encodedData);
        } catch (Exception e) {
            return null;
        }
    }

    private void loadResources() {
        try {
            encodedData = this.deriveKey();
            int offset = 0;
            // Turns one big-endian int per encodedStrings slot into its decimal string, 4 bytes per
            // slot. A null result from deriveKey throws here, which leads to the catch.
            for (int index = 0; index < encodedStrings.length; ++index) {
                int value = (encodedData[offset] & 255) << 24 | (encodedData[offset + 1] & 255) << 16 | (encodedData[offset + 2] & 255) << 8 | encodedData[offset + 3] & 255;
                encodedStrings[index] = "" + value;
                offset += 4;
            }
            // The image is decoded from byte 80 to the end of the plaintext.
            this.splashImage = Image.createImage(encodedData, 80, encodedData.length - 80);
            encodedData = null;
            if (this.splashImage == null) {
                // Any failure in loading ends the MIDlet through notifyDestroyed. The constructor
                // still runs on afterwards.
                mainMidlet.notifyDestroyed();
            }
        } catch (Exception e) {
            encodedData = null;
            mainMidlet.notifyDestroyed();
        }
    }

    /**
     * Hands control back to the stored MIDlet, resetting before resuming. The MIDlet must be a
     * MainMidlet, or the cast throws.
     */
    public void startGame() {
        ((MainMidlet) mainMidlet).resetScreen();
        ((MainMidlet) mainMidlet).resumeScreen();
    }

    private void updateSplash() {
    }

    /**
     * The first and second arguments are not read. The MIDlet is stored statically so that
     * loadResources and startGame can reach it, and resources are decrypted before the canvas goes
     * full screen and becomes current.
     */
    public GameScreen(MIDlet midlet, int first, int second) {
        this.frameInterval = 64;
        this.splashDuration = 2048L;
        splashElapsed = 0L;
        GameScreen.mainMidlet = midlet;
        this.loadResources();
        this.setFullScreenMode(true);
        Display.getDisplay(mainMidlet).setCurrent(this);
    }

    /**
     * Starts a new thread whose body is this object's run method.
     */
    public void startThread() {
        new Thread(this).start();
    }

  /*
   * Runs the game's per-tick logic on a canvas. spawnWave fills a fixed pool of 20 enemy slots
   * through createEnemy, using hard-coded per-wave positions. handleInput reads the shared static key
   * flags, acts on whichever screen state gameState holds, and moves the player. Most key flags are
   * cleared after use, so each press acts once, but fireHeld stays set while gameState is 8.
   * moveHorizontal and moveVertical speed up the shared speedX and speedY velocities before adding
   * them to playerX and playerY, and resetState restores per-game counters before loadMap runs for a
   * new game.
   */
  /*
   * Game canvas: wave spawning, enemy slots, key handling and player movement.
   */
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
   * @param type
   *          --> ID type
   * @param enemyStartX
   * @param startY
   * @param dropType
   * @param mode
   * @param orientation
   */
  public void createEnemy(int type, int enemyStartX, int startY,
      int dropType, int mode, int orientation) {
    // Lookup tables indexed by type, with entry 0 for the empty type. The heights table has 16
    // entries and the others 15, so type must be 0 to 14 or an
    // ArrayIndexOutOfBoundsException is thrown.
    int[] widths = { 0, 44, 54, 90, 51, 60, 24, 131, 122, 88, 200,
        22, 100, 65, 103 };
    int[] heights = { 0, 40, 26, 60, 60, 55, 24, 110, 61, 88, 52, 95,
        27, 62, 42, 58 };
    int[] scores = { 0, 100, 200, 300, 300, 400, 400, 400, 500, 500,
        1000, 1000, 10000, 10000, 10000 };
    int[] healths = { 0, 40, 50, 50, 60, 120, 200, 50, 50, 20, 15, 15, 300,
        300, 300 };

    // Only the first free slot is filled before returning; when all 20 are taken, the call has no
    // effect.
    for (int ik = 0; ik < 20; ik++) {
      // A slot is free when it holds no enemy and no pending drop
      if (enemyType[ik] == 0 && dropKind[ik] == 0) {
        enemyType[ik] = type;
        enemyAlive[ik] = true;
        this.blinkTimer[ik] = 0;
        this.enemyWidth[ik] = widths[type];
        this.enemyHeight[ik] = heights[type];
        this.enemySide[ik] = 0;
        this.enemyTimer[ik] = 0;
        this.enemyPhase[ik] = 0;
        this.enemyHealth[ik] = 1;
        this.enemyScore[ik] = scores[type];
        this.enemyX[ik] = enemyStartX;
        this.enemyY[ik] = startY;
        // enemyHealth and enemyMaxHealth both start from the same healths entry, for example 60 for
        // type 4.
        this.enemyHealth[ik] = healths[type];
        this.enemyMaxHealth[ik] = healths[type];
        // A nonzero drop type also keeps this slot out of the free test above until handleInput clears
        // it.
        this.dropKind[ik] = dropType;
        this.enemyAnim[ik] = mode;
        // Receives the orientation argument, which every spawnWave call passes as 0 or 1.
        this.enemyDir[ik] = orientation;
        this.shotX[ik] = 0;
        switch (type) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
          // For types 1 to 7, a start at or right of mid-screen gets enemySide 0 and a start at
          // or left of x=0 gets 1; starts in between keep the 0 set above. With screenWidth 240,
          // x=-50 gives 1 and x=255 gives 0.
          if (enemyX[ik] >= screenWidth / 2) {
            this.enemySide[ik] = 0;
            this.enemyPhase[ik] = 0;
          } else if (enemyX[ik] <= 0) {
            this.enemySide[ik] = 1;
            this.enemyPhase[ik] = 0;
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
  public void handleInput() {
    // Each hashKeyHeld press handled while rangedEnabled spends one of rangedShots; below zero
    // rangedEnabled turns off, otherwise animState becomes 9.
    if (rangedEnabled && hashKeyHeld) {
      hashKeyHeld = false;
      rangedShots--;
      if (rangedShots < 0) {
        rangedEnabled = false;
      } else {
        animState = 9;
      }
    }
    // rightHeld pushes the player right. From rest while facing left it first sets facingRight,
    // and from rest otherwise animState becomes 1. Then, unless animState is 2 or 7, it either
    // scrolls the scene or moves the player by 3.
    if (rightHeld && health > 0) {
      if (animState == 0 && facingLeft) {
        facingRight = true;
        facingLeft = false;
      } else if (animState == 0) {
        animState = 1;
      }
      // From 30 px left of center onward, while waveCleared holds, the scene moves instead of the
      // player: the background offset drops by 8 and each active drop slides 4 left.
      if (waveCleared && playerX >= screenWidth / 2 - 30
          && (animState == 0 || animState != 2 && animState != 2 && animState != 7)) {
        // Scroll the background and the drops with it
        mapData.scrollX -= 8;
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
        if (-mapData.scrollX % screenWidth == 0) {
          waveCleared = false;
          chooseWave();
        }
      } else if (animState != 2 && animState != 2 && animState != 7) {
        moveHorizontal(3);
      }
    }
    // leftHeld pushes the player left. From rest while facing right it only turns to face
    // left; otherwise, unless animState is 2 or 7, it sets animState 1 and moves by -3.
    if (leftHeld && health > 0) {
      if (animState == 0 && facingRight) {
        facingRight = false;
        facingLeft = true;
      } else if (animState == 0 || animState != 2 && animState != 2
          && animState != 7) {
        animState = 1;
        moveHorizontal(-3);
      }
    }
    // Because | binds tighter than &&, this reads as (upHeld | downHeld) && health > 0 &&
    // ...; upHeld moves the player up by 3 and downHeld moves it down by 3.
    if (upHeld | downHeld && health > 0
        && (animState == 0 || animState != 2 && animState != 2 && animState != 7)) {
      animState = 1;
      if (upHeld) {
        moveVertical(-3);
      } else if (downHeld) {
        moveVertical(3);
      }
    }
    // The right soft key acts by screen state, then clears its flag and returns, so no other key
    // is handled on the same tick.
    if (leftSoftPressed) {
      switch (gameState) {
      case 2:
        // inGameMenu picks between two menus. Without it, there are five items from 0 to 4;
        // with it, there are six from 0 to 5, where item 0 goes to state 8 and the others shift
        // down by one.
        if (!inGameMenu) {
          switch (menuIndex) {
          case 0:
            // Images are released and System.gc runs before resetState and loadMap, so their
            // memory can be reclaimed before the new map loads.
            if (titleImage != null) {
              titleImage = null;
            }
            if (menuArrows != null) {
              menuArrows = null;
            }
            if (menuLabels != null) {
              menuLabels = null;
            }
            if (netLogo != null) {
              netLogo = null;
            }
            if (spLogo != null) {
              spLogo = null;
            }
            System.gc();
            resetState();
            loadMap();
            setState(7);
            break;
          case 1:
            pauseTicks = 3;
            setState(10);
            break;
          case 2:
            setState(5);
            break;
          case 3:
            // musicEnabled is the music switch here: toggling it to false stops music and toggling it
            // to true starts it.
            musicEnabled = !musicEnabled;
            if (!musicEnabled) {
              stopMusic();
            } else {
              startMusic();
            }
            break;
          case 4:
            // Exit item: when music is on, the player is stopped, deallocated and closed first,
            // and a MediaException from stop is ignored so shutdown goes on.
            if (musicEnabled) {
              try {
                midiPlayer.stop();
              } catch (MediaException e) {
              }
              midiPlayer.deallocate();
              midiPlayer.close();
              musicLoaded = false;
              musicPlaying = false;
            }
            try {
              // Any exception from destroyApp or notifyDestroyed is swallowed.
              midlet.destroyApp(false);
              midlet.notifyDestroyed();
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
          if (titleImage != null) {
            titleImage = null;
          }
          if (menuArrows != null) {
            menuArrows = null;
          }
          if (menuLabels != null) {
            menuLabels = null;
          }
          if (netLogo != null) {
            netLogo = null;
          }
          if (spLogo != null) {
            spLogo = null;
          }
          System.gc();
          setState(8);
          break;
        case 1:
          if (titleImage != null) {
            titleImage = null;
          }
          if (menuArrows != null) {
            menuArrows = null;
          }
          if (menuLabels != null) {
            menuLabels = null;
          }
          if (netLogo != null) {
            netLogo = null;
          }
          if (spLogo != null) {
            spLogo = null;
          }
          System.gc();
          resetState();
          loadMap();
          setState(7);
          break;
        case 2:
          pauseTicks = 3;
          setState(10);
          break;
        case 3:
          setState(5);
          break;
        case 4:
          musicEnabled = !musicEnabled;
          if (!musicEnabled) {
            stopMusic();
          } else {
            startMusic();
          }
          break;
        case 5:
          if (musicEnabled) {
            try {
              midiPlayer.stop();
            } catch (MediaException e) {
            }
            midiPlayer.deallocate();
            midiPlayer.close();
            musicLoaded = false;
            musicPlaying = false;
          }
          try {
            midlet.destroyApp(false);
            midlet.notifyDestroyed();
          } catch (Exception e) {
          }
          break;
        default:
          break;
        }
        break;
      case 8:
        // In state 8 the key opens the six-item menu in state 2 and clears paused, unless gameOver
        // is set.
        if (!gameOver) {
          if (paused) {
            paused = false;
          }
          inGameMenu = true;
          setState(2);
        }
        break;
      case 9:
        // Returns to the five-item menu in state 2.
        if (paused) {
          paused = false;
        }
        inGameMenu = false;
        setState(2);
        break;
      case 10:
        // Repeated presses cannot raise helpPage above 1.
        if (helpPage <= 0) {
          helpPage++;
        }
        break;
      case 15:
        // State 15 restarts the game and loads the map before entering state 7.
        nextStage();
        loadMap();
        setState(7);
        break;
      case 77:
        setState(2);
        break;
      default:
        break;
      }
      leftSoftPressed = false;
      return;
    }
    // Back returns states 4, 5 and 10 to state 2 and states 16 and 17 to state 10, and toggles
    // paused in state 8 unless gameOver; it also ends the tick early.
    if (rightSoftPressed) {
      switch (gameState) {
      case 4:
      case 5:
        setState(2);
        break;
      case 8:
        if (!gameOver) {
          paused = !paused;
        }
        break;
      case 10:
        setState(2);
        break;
      case 16:
      case 17:
        setState(10);
        break;
      default:
        break;
      }
      rightSoftPressed = false;
      return;
    }
    // Fire repeats the right soft key's menu actions in states 2, 9 and 15 but keeps the images
    // loaded; in state 8 it sets animState to 2.
    if (fireHeld) {
      switch (gameState) {
      case 2:
        if (!inGameMenu) {
          switch (menuIndex) {
          case 0:
            resetState();
            loadMap();
            setState(7);
            break;
          case 1:
            pauseTicks = 3;
            setState(10);
            break;
          case 2:
            setState(5);
            break;
          case 3:
            musicEnabled = !musicEnabled;
            if (!musicEnabled) {
              stopMusic();
            } else {
              startMusic();
            }
            break;
          case 4:
            if (musicEnabled) {
              try {
                midiPlayer.stop();
              } catch (MediaException e) {
              }
              midiPlayer.deallocate();
              midiPlayer.close();
              musicLoaded = false;
              musicPlaying = false;
            }
            try {
              midlet.destroyApp(false);
              midlet.notifyDestroyed();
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
          setState(8);
          break;
        case 1:
          resetState();
          loadMap();
          setState(7);
          break;
        case 2:
          pauseTicks = 3;
          setState(10);
          break;
        case 3:
          setState(5);
          break;
        case 4:
          musicEnabled = !musicEnabled;
          if (!musicEnabled) {
            stopMusic();
          } else {
            startMusic();
          }
          break;
        case 5:
          if (musicEnabled) {
            try {
              midiPlayer.stop();
            } catch (MediaException e) {
            }
            midiPlayer.deallocate();
            midiPlayer.close();
            musicLoaded = false;
            musicPlaying = false;
          }
          try {
            midlet.destroyApp(false);
            midlet.notifyDestroyed();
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
        inGameMenu = false;
        setState(2);
        break;
      case 15:
        nextStage();
        loadMap();
        setState(7);
        break;
      default:
        break;
      }
      // While playing, fire stays held until released
      if (gameState != 8) {
        fireHeld = false;
      }
    }
    // Once fire is released, shooting stops; if autoFire was on, it is turned off, actionTimer goes
    // to 0 and shotReady is set.
    if (!fireHeld) {
      shooting = false;
      if (autoFire) {
        shooting = false;
        autoFire = false;
        actionTimer = 0;
        shotReady = true;
      }
    }
    // upHeld also moves the menu cursor up in states 3, 4 and 9, stopping at 0. It is cleared
    // every tick, so in state 8 the key mask must set it again for upward movement to continue.
    if (upHeld) {
      switch (gameState) {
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
      upHeld = false;
    }
    // In states 4 and 9 the cursor wraps from 2 back to 0; in state 3 it stops at 3.
    if (downHeld) {
      switch (gameState) {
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
    if (leftHeld) {
      switch (gameState) {
      case 2:
        if (!inGameMenu) {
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
      leftHeld = false;
    }
    // Moves the cursor down, wrapping from the last item back to 0.
    if (rightHeld) {
      switch (gameState) {
      case 2:
        if (!inGameMenu) {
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
      rightHeld = false;
    }
    switch (gameState) {
    case 8:
      // Translate the raw key mask into movement and direction flags
      if (health > 0 && !paused && 0 == (keyMask & 0x20000)
          && 0 == (keyMask & 0x80000)) {
        if (0 != (keyMask & 0x800000)) {
          moveHorizontal(-3);
          moveVertical(3);
        } else if (0 != (keyMask & 0x2000000)) {
          moveHorizontal(2);
          moveVertical(2);
        } else {
          if (0 != (keyMask & 0x40000)) {
            upHeld = true;
          }
          if (0 != (keyMask & 0x100000)) {
            leftHeld = true;
          }
          if (0 != (keyMask & 0x400000)) {
            rightHeld = true;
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
    // A fire request is used only when skillKeyHeld is set and gameOver is not; it resets rage
    // and, if the player was at rest, starts animState 7.
    if (skillReady && skillKeyHeld && !gameOver) {
      skillKeyHeld = false;
      skillReady = false;
      rage = 0;
      if (animState == 0) {
        animState = 7;
      }
    }
  }

  /**
   * A move against the current direction, or from rest, snaps speedX to ±3, and each further move
   * the same way adds 1 up to ±6 before playerX is shifted. Three right moves from rest shift 3, 4
   * and then 5 px, and a direction of 0 reapplies speedX unchanged.
   */
  public void moveHorizontal(int direction) {
    if (direction < 0) {
      if (speedX >= 0)
        speedX = -3;
      else if (speedX > -6)
        speedX--;
    }
    if (direction > 0) {
      if (speedX <= 0)
        speedX = 3;
      else if (speedX < 6)
        speedX++;
    }
    playerX += speedX;
  }

  /**
   * Uses the same scheme for speedY but starts at ±2, so four downward moves from rest shift
   * playerY by 2, 3, 4 and 5 px, capped at 6.
   */
  public void moveVertical(int direction) {
    if (direction < 0) {
      if (speedY >= 0)
        speedY = -2;
      else if (speedY > -6)
        speedY--;
    }
    if (direction > 0) {
      if (speedY <= 0)
        speedY = 2;
      else if (speedY < 6)
        speedY++;
    }
    playerY += speedY;
  }

  /**
   * Reset state of games
   */
  public void resetState() {
    // Sets level 1, score 0, difficulty2 3 and shotPower 1, clears the bonus and exit flags, then
    // calls resetGame. The menus call it before loadMap when starting a new game.
    levelId = 1;
    score = 0;
    rangedEnabled = false;
    rangedShots = 0;
    bonusTimer = 0;
    finalBossDefeated = false;
    exitReached = false;
    // handleInput allows movement only while health is positive, so a new game starts with 10.
    health = 10;
    comboTimer = 0;
    difficulty2 = 3;
    shotPower = 1;
    dropY[0] = 0;
    respawning = true;
    showGameOver = false;
    resetGame();
  }
}
