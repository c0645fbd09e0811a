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

/**
 * Because the class implements Runnable, an instance can be passed to a Thread and its run method
 * executed there. Because it implements CommandListener, it can be registered to receive command
 * actions.
 */
public class GameScreen extends game.ui.BaseCanvas implements Runnable, CommandListener {
	/**
	 * Most fields are public, so any class can read or change them directly; nothing here checks
	 * their ranges or keeps parallel tables the same length.
	 */
	public boolean flag1;
	public byte byteValue1;
	/**
	 * Array fields start as null, so each one must be allocated before it is indexed, or a
	 * NullPointerException follows.
	 */
	public boolean[] flags1;
	public int[] table1;
	public boolean[] flags2;
	public boolean flag2;
	public Image image1;
	public int value1;
	public byte byteValue2;
	public int value2;
	public boolean flag3;
	public Image image2;
	public Image[] images1;
	public Image image3;
	public Image[] images2;
	public byte[] bytes1;
	public int[] table2;
	public int[] table3;
	public int[] table4;
	public Image[] images3;
	public byte byteValue3;
	public byte byteValue4;
	public byte byteValue5;
	public byte byteValue6;
	public int value3;
	public int value4;
	public Image[] images4;
	public Image[] images5;
	public Image[] images6;
	public boolean flag4;
	public boolean flag5;
	public int value5;
	public int value6;
	public boolean flag6;
	public boolean flag7;
	public int value7;
	public boolean flag8;
	public int value8;
	public int value9;
	public int[] table5;
	public int[] table6;
	public int[] table7;
	public Image[] images7;
	public Image image4;
	public int value10;
	public Image[] images8;
	public int value11;
	public int[] table8;
	public int[] table9;
	public boolean[] flags3;
	public int[] table10;
	public int[] table11;
	public int[] table12;
	public int[] table13;
	public boolean[] flags4;
	public int[] table14;
	public int[] table15;
	public int[] table16;
	public boolean flag9;
	public Image[] images9;
	public byte byteValue7;
	public byte[] bytes2;
	public Image[] images10;
	public boolean flag10;
	public boolean flag11;
	public int value12;
	/**
	 * The component is private, unlike most fields here, so other classes can only reach it
	 * through this class's own code.
	 */
	private GameComponent component;
	public Image image5;
	public boolean flag12;
	public boolean flag13;
	public boolean flag14;
	public int[] table17;
	public Image[] images11;
	public Image[] images12;
	public boolean flag15;
	public boolean flag16;
	public boolean flag17;
	public boolean flag18;
	public int value13;
	public boolean flag19;
	public boolean[] flags5;
	public int[] table18;
	public int[] table19;
	public int[] table20;
	public boolean[] flags6;
	public int[] table21;
	public int[] table22;
	public int[] table23;
	public int[] table24;
	public int[] table25;
	public boolean flag20;
	public boolean flag21;
	public int[] table26;
	public int[] table27;
	public int value14;
	public int[] table28;
	public int[] table29;
	public int[] table30;
	public boolean flag22;
	public Image image6;
	public Image[] images13;
	public Image image7;
	public boolean flag23;
	public boolean flag24;
	/**
	 * Like the component above, this private group is hidden from other classes, so only this
	 * class's code can change it.
	 */
	private int value15;
	private Image image8;
	private Image image9;
	private Font font;
	public boolean flag25;
	private InputStream resourceStream;
	/**
	 * The player is static, so one Player is shared by all instances; assigning it from any screen
	 * replaces the reference for every screen.
	 */
	public static Player player;
	public boolean flag26;
	public boolean flag27;
	public boolean flag28;
	public int[] table31;
	public int[] table32;
	public int[] table33;
	public int[] table34;
	public int[] table35;
	public int[] table36;
	public int[] table37;
	public int[] table38;
	public int[] table39;
	public int[] table40;
	public int[] table41;
	public int[] table42;
	public int[] table43;
	public int[] table44;
	public int[] table45;
	public int[] table46;
	public int[] table47;
	public int[] table48;
	public int[] table49;
	public int[] table50;
	public int[] table51;
	public int[] table52;
	public byte byteValue8;
	public byte byteValue9;
	public boolean flag29;
	public boolean flag30;
	public int value16;
	public boolean flag31;
	/**
	 * Instance references to the MIDlet, its Display, a worker Thread and a Random all start as
	 * null and hold nothing until assigned.
	 */
	public MainMidlet midlet;
	public Display display;
	public Thread thread;
	public Random random;
	public int value17;
	public int value18;
	public int value19;
	public int value20;
	public int value21;
	/**
	 * These static counters and flags are shared by all GameScreen instances, so a new screen sees
	 * the values the previous one left behind.
	 */
	public static int value22;
	public static int value23;
	public static int value24;
	public static int value25;
	public static int value26;
	public static boolean flag32;
	public static boolean flag33;
	public static boolean flag34;
	public static boolean flag35;
	public static boolean flag36;
	public static boolean flag37;
	public static boolean flag38;
	public static int value27;
	public static int value28;
	public static int value29;
	public static int value30;
	public static int value31;
	public static String[] texts1;
	/**
	 * A stream held here keeps its underlying resource until close is called on it; clearing the
	 * reference alone does not release it.
	 */
	public InputStream inputStream;
	public static String text1;
	public static String text2;
	/**
	 * A RecordStore from the MIDP record management API has to be open before records are read or
	 * written, and each open should be matched by a close.
	 */
	public RecordStore recordStore;
	public static int value32;
	public static Image image10;
	public Image[] images14;
	public Image[] images15;
	public Image[] images16;
	public Image[] images17;
	public Image[] images18;
	public Image[] images19;
	public Image[] images20;
	public Image[] images21;
	public Image[] images22;
	public Image image11;
	public static boolean flag39;
	public static int value33;
	public static int value34;
	public static int value35;
	public static int value36;
	public static int value37;
	public static int value38;
	public static int value39;
	public static int value40;
	public static int value41;
	public boolean[] flags7;
	public int[] table53;
	public int[] table54;
	public int[] table55;
	public int[] table56;
	public int[] table57;
	public int value42;
	public int[] table58;
	public boolean[] flags8;
	public int[] table59;
	public int[] table60;
	public int[] table61;
	public int[] table62;
	public int[] table63;
	public int[] table64;
	public int[] table65;
	public int[] table66;
	public int[] table67;
	public int[] table68;
	public int[] table69;
	public boolean[] flags9;
	public int[] table70;
	public int[] table71;
	public int[] table72;
	public int[] table73;
	public int[] table74;
	public int[] table75;
	public static int[] table76;
	public static int value43;
	public static boolean[] flags10;
	public static int value44;
	public static int value45;
	public static int value46;
	public static int value47;
	public static int value48;
	public static int value49;
	public static int value50;
	public static int value51;
	public static int value52;
	public static int value53;
	public static boolean flag40;
	public static boolean flag41;
	public static int value54;
	public static int value55;
	public static int value56;
	public static int value57;
	public static int value58;
	public static int value59;
	public static int value60;
	public static int[] table77;
	public int value61;
	public int value62;
	public String text3;
	public int value63;
	public int value64;
	public String[] texts2;
	/**
	 * This static generator is shared by all instances, while the random field above belongs to
	 * one screen.
	 */
	public static Random sharedRandom;
	public int value65;
	public boolean flag42;
	public int value66;
	private static String[] texts3;
	private static byte[] bytes3;
	/**
	 * Setting this to 0 matches Java's default for int fields, so the initializer changes nothing
	 * at runtime.
	 */
	private int value67 = 0;
	private int value68;
	private long longValue1;
	private static long longValue2;
	/**
	 * The static MIDlet reference outlives any single screen, unlike the instance midlet field.
	 */
	private static MIDlet midletInstance;
	private Image image12;
	/**
	 * Every new instance starts this byte at 2, not at the default 0.
	 */
	private byte byteValue10 = 2;
	/**
	 * The buffer is final, so the same 256-byte array serves the whole life of the instance; its
	 * contents can still change, and it holds at most 256 bytes at a time.
	 */
	private final byte[] buffer = new byte[256];
	private int value69;
	private int value70;
	private int value71;
	private int value72;
	private int value73;
	private int value74;
	private int value75;
	private long longValue3;
	private int value76;
	private byte[] bytes4;
	private int[] table78;
	private static int value77;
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
}
