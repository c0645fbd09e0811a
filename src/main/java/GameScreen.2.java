/*
 * Holds the game's shared state as static fields on a canvas that also acts as a Runnable and a
 * LCDUI CommandListener, so any code can read or change the state number, input flags, menu
 * cursor, scores, boss counters and level data through the class itself, without an instance. A
 * static initializer runs once, when the class is first loaded, and fills a private 1083-byte
 * table one slot at a time in source order. The only per-instance fields are a load flag and a
 * flag array, so nearly all state is shared by every instance and lasts as long as the class stays
 * loaded.
 */
import java.util.Random;
import javax.microedition.lcdui.CommandListener;

/**
 * Because the class implements Runnable, an instance can be handed to a Thread whose run() then
 * executes on that thread. As a CommandListener it gets commandAction callbacks from the LCDUI
 * display for soft-key commands, on the platform's event thread. Both paths work on the same
 * static fields below.
 */
public class GameScreen extends engine.ui.BaseCanvas
    implements Runnable, CommandListener
{

    /**
     * The state is a plain int, not an enum, so every reader and writer must agree on what each
     * number means. Static initialization happens before any constructor runs, so the class is
     * already in state 6 when the first instance is built.
     */
    public static int gameState = 6;
    /**
     * Starts at 50. Being static, one value is shared by every instance and by any thread that
     * reads it.
     */
    public static int frameDelay = 50;
    /**
     * Starts at 0 and is reset by nothing here, so a second load sequence in the same process
     * begins from whatever value the last one left.
     */
    public static int loadProgress = 0;
    /**
     * An int, so it can hold up to 32 separate bits if callers combine values with | and test them
     * with &.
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
    public static boolean rightSoftPressed = false;
    public static boolean backPressed = false;
    public static boolean fireHeld = false;
    public static boolean gameOver = false;
    public static boolean downHeld = false;
    public static boolean cheatEnabled = false;
    public static boolean debugEnabled = false;
    /**
     * The cursor starts at the origin (0, 0). The shown code does not bound these values, so any
     * range check falls to the code that moves the cursor.
     */
    public static int cursorX = 0;
    public static int cursorY = 0;
    /**
     * Starts at 0, so a "cooldown > 0" check passes at once on the first frame.
     */
    public static int cooldown = 0;
    /**
     * Zero-based start. The same index into labels must stay below labels.length once that array
     * is set.
     */
    public static int menuIndex = 0;
    public static int pauseTicks = 0;
    /**
     * Null until something assigns an array, so reading labels.length or labels[menuIndex] before
     * then throws NullPointerException.
     */
    public static String[] labels = null;
    /**
     * Starts as an empty string, not null, so length() and string concatenation work before any
     * label is set.
     */
    public static String leftSoftLabel = "";
    /**
     * Also starts empty, not null, so it can be drawn or measured without a null check.
     */
    public static String message = "";
    /**
     * Starts at 0 and is separate from levelId, so the furthest level reached and the current
     * level can differ.
     */
    public static int highestLevel = 0;
    /**
     * The only flag here that starts true, so code that tests it on the first pass takes the
     * first-run branch once unless something resets it.
     */
    public static boolean firstRun = true;
    public static int lifeTimer = 0;
    public static int countdown = 0;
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
    public static boolean[] keyPressedArray = new boolean[3];
    /**
     * Starts at 1, not 0, as does levelId below, so code that treats these as zero-based array
     * indices must subtract one or allow an extra slot.
     */
    public static int menuCol = 1;
    public static int levelId = 1;
    /**
     * score, bestScore, combo, bonusTimer, killCount and highScore are separate counters that all
     * start at 0. Nothing here links them, so any update of bestScore or highScore from score has
     * to be done by the caller.
     */
    public static int score = 0;
    public static int bestScore = 0;
    public static int combo = 0;
    public static int bonusTimer = 0;
    public static int killCount = 0;
    public static int highScore = 0;
    /**
     * Starts at 1, so the volume is not muted at load.
     */
    public static int bgmVolume = 1;
    /**
     * bossDefeated and finished both start false and are independent flags, so code may see either
     * one set without the other.
     */
    public static boolean bossDefeated = false;
    public static boolean finished = false;
    /**
     * The boss phase, cooldown and shot count all start at 0. Because they are static, they carry
     * over into the next fight unless the caller resets them.
     */
    public static int bossPhase = 0;
    public static int bossCooldown = 0;
    public static int bossShots = 0;
    public static int endY2 = 0;
    public static int finalTimer = 0;
    public static int exitCounter = 0;
    /**
     * Starts at 0 and shares no state with the other counters.
     */
    public static int shieldLevel = 0;
    /**
     * Two ints, indices 0 and 1, both starting at 0.
     */
    public static int[] positions = new int[2];
    /**
     * Built with no explicit seed, so its sequence is not repeatable between runs. One generator
     * is shared by all callers, so draws from different places interleave in one stream.
     */
    public static Random random2 = new Random();
    /**
     * Private, with 20 slots that all hold null until filled, so a lookup into an unfilled slot
     * returns null rather than a name.
     */
    private static String[] keyNames = new String[20];
    /**
     * Sized to exactly 1083, the same number of writes the static block makes. The block fills
     * indices 0 through 1082, so every slot is written by the time class loading ends.
     */
    private static byte[] encodedData = new byte[1083];
    /**
     * An instance field that defaults to false in each new object, unlike the statics, which are
     * shared by all instances.
     */
    public boolean loaded;
    /**
     * Defaults to null in each instance, so it has no length until an array is assigned.
     */
    public boolean[] flags;
    /**
     * A private static that starts at 0, so it resets only when the class is loaded again.
     */
    private static int bootStage = 0;

    /**
     * Runs once, the first time the class is actively used, before any static access or
     * constructor completes. If any statement here throws, the JVM reports
     * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError, so
     * the whole class becomes unusable.
     */
    static 
    {
        Object obj = null;
        byte abyte0[] = new byte[1083];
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
}
