/*
 * Draws a title menu, a credits page and a two-page help screen, and at construction decrypts a
 * bundled resource block into number strings and an image. The decryption layer is RC4 (initKey,
 * rc4Crypt) keyed by a SHA-1 digest (resetDigest, updateDigest, processBlock, finishDigest), and
 * all of it shares one set of instance fields. Because of that shared state, the calls run in a
 * fixed order: reset the digest, feed it, take the digest, then schedule the key. decryptPayload
 * drives that order twice, once to build the key and once to check the tag. loadResources unpacks
 * the result, and the constructor runs it before the canvas is shown.
 */
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import engine.ui.BaseCanvas;

public class GameScreen extends BaseCanvas implements Runnable, CommandListener {

    public boolean active;
    public byte bonusValue;
    public boolean[] buttonPressed;
    public boolean[] flags;
    public boolean hashKeyHeld;
    public Image backgroundImage;
    public byte phase;
    public int tick;
    public int count;
    public int[] enemyCounters;
    public int[] offsetsY;
    public int[] dropKind;
    public int[] deathY;
    public int[] enemyFrames2;
    public int[] dropTimer;
    public int[] platformWidth;
    public Image background;
    public Image arrowImage2;
    public boolean blinkOn;
    private Image helpImage;
    private Image fontImage;
    public boolean altLayout;
    public boolean helpShown;
    public int screenWidth;
    public int screenHeight;
    /**
     * Index of the highlighted title item; drawTitle maps it to a 13-pixel-tall row of the menu
     * strip.
     */
    public static int menuIndex;
    public static Image splashImage;
    /**
     * Help page number read by drawHelp: 0 shows the story page, 1 shows the key list, and any
     * other value draws only the frame.
     */
    public static int exitCounter;
    public int hintIndex;
    private static String[] keyNames;
    /**
     * Holds the encrypted block until loadResources replaces it with the plaintext, then cleared
     * to null once the image is built.
     */
    private static byte[] encodedData;
    private int blockSize;
    private long endTime;
    private static long elapsedTime;
    private static MIDlet midlet2;
    private Image cursorImage;
    /**
     * Required value of a payload's first byte; decryptPayload rejects any payload that starts
     * with another byte.
     */
    private byte gameState = 2;
    /**
     * RC4 permutation of 0..255, rebuilt by initKey and stirred by every rc4Crypt call.
     */
    private final byte[] rowBuffer = new byte[256];
    /**
     * Saved RC4 index i, so that consecutive rc4Crypt calls continue one keystream.
     */
    private int lastInput;
    /**
     * Saved RC4 index j, paired with lastInput.
     */
    private int lastAction;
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
    private int[] pathX;
    /**
     * Gate for openResource, which returns null while the value is below 1; bumpInitCount raises
     * it.
     */
    private static int bootStage;

    /**
     * Frees the help and font images, then loads the four title images on first use. If a load
     * throws IOException, the trace is printed and drawing still goes ahead.
     */
    private void drawTitle(Graphics g) {
        if (this.helpImage != null) {
            this.helpImage = null;
            System.gc();
        }
        if (this.fontImage != null) {
            this.fontImage = null;
            System.gc();
        }
        try {
            if (splashImage == null) {
                splashImage = Image.createImage("/title.png");
            }
            if (this.background == null) {
                this.background = Image.createImage("/imgfont.png");
            }
            if (this.arrowImage2 == null) {
                this.arrowImage2 = Image.createImage("/imgjt.png");
            }
            if (this.backgroundImage == null) {
                this.backgroundImage = Image.createImage("/test.png");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Proportional face, bold style, small size.
        g.setFont(Font.getFont(64, 1, 8));
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // Anchor 20 is TOP|LEFT, so the splash image fills the screen from its corner.
        g.drawImage(splashImage, 0, 0, 20);
        // The menu strip holds 53x13 frames stacked at y = 13*k. The alternate layout adds a first
        // item from the frame at 78 and moves the rest down by one index, so item 5 exists only
        // there. With a 240-pixel width the label is drawn at x = (240-53)/2 = 93.
        if (!this.altLayout) {
            switch (menuIndex) {
            case 0:
                g.drawRegion(this.background, 0, 0, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 1:
                g.drawRegion(this.background, 0, 13, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 2:
                g.drawRegion(this.background, 0, 26, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 3:
                // The help item has two frames, 52 when helpShown is set and 39 otherwise.
                if (this.helpShown) {
                    g.drawRegion(this.background, 0, 52, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                } else {
                    g.drawRegion(this.background, 0, 39, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                }
                break;
            case 4:
                g.drawRegion(this.background, 0, 65, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            default:
                break;
            }
        } else {
            switch (menuIndex) {
            case 0:
                g.drawRegion(this.background, 0, 78, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 1:
                g.drawRegion(this.background, 0, 0, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 2:
                g.drawRegion(this.background, 0, 13, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 3:
                g.drawRegion(this.background, 0, 26, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            case 4:
                if (this.helpShown) {
                    g.drawRegion(this.background, 0, 52, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                } else {
                    g.drawRegion(this.background, 0, 39, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                }
                break;
            case 5:
                g.drawRegion(this.background, 0, 65, 53, 13, 0, (this.screenWidth - 53) / 2, this.screenHeight + hintIndex, 20);
                break;
            default:
                break;
            }
        }
        // Flips on every paint, so the arrows show only on every other frame and appear to blink.
        this.blinkOn = !this.blinkOn;
        if (this.blinkOn) {
            // Places 8-pixel arrows 4 pixels outside the label. At width 240 the left arrow sits
            // at 93-12 = 81 and ends at 89, and the right one starts at 93+57 = 150, four past the
            // label's end at 146.
            g.drawRegion(this.arrowImage2, 0, 0, 8, 13, 0, (this.screenWidth - 53) / 2 - 8 - 1 - 3, this.screenHeight + hintIndex, 20);
            g.drawRegion(this.arrowImage2, 8, 0, 8, 13, 0, (this.screenWidth - 53) / 2 + 53 + 1 + 3, this.screenHeight + hintIndex, 20);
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
        drawFrame(g, this.backgroundImage, 0, 0, 240, 320);
        g.setFont(Font.getFont(64, 0, 8));
        g.setColor(255, 255, 255);
        g.drawString("发行:", this.screenWidth / 2, yOffset + rowHeight, 17);
        g.drawString("示例游戏公司", this.screenWidth / 2, yOffset + rowHeight * 2, 17);
        g.drawString("客服电话/信箱：", this.screenWidth / 2, yOffset + rowHeight * 3, 17);
        g.drawString("000-00000000", this.screenWidth / 2, yOffset + rowHeight * 4, 17);
        g.drawString("service@pub", this.screenWidth / 2, yOffset + rowHeight * 5, 17);
        g.drawString("lisher.example", this.screenWidth / 2, yOffset + rowHeight * 6, 17);
        g.drawString("公司网址:", this.screenWidth / 2, yOffset + rowHeight * 7, 17);
        g.drawString("www.publisher.example", this.screenWidth / 2, yOffset + rowHeight * 8, 17);
        g.drawString("返回", this.screenWidth - 52, this.screenHeight + 1, 0);
    }

    /**
     * Draws the help page chosen by exitCounter, in rows at y = 20 + 18*k starting at k = 2 (56).
     * The first page also carries a page-turn label at the lower left.
     */
    private void drawHelp(Graphics g) {
        int rowHeight = 18;
        int yOffset = 10;
        drawFrame(g, this.backgroundImage, 0, 0, 240, 320);
        if (exitCounter == 0) {
            g.setFont(Font.getFont(64, 0, 8));
            g.setColor(255, 255, 255);
            g.drawString("游戏介绍", this.screenWidth / 2, yOffset + 10, 17);
            g.drawString("一年以后,在海盗船中", this.screenWidth / 2, yOffset * 2 + rowHeight * 2, 17);
            g.drawString("有一位青年的身影,他", this.screenWidth / 2, yOffset * 2 + rowHeight * 3, 17);
            g.drawString("是拉赛利亚王国的继承", this.screenWidth / 2, yOffset * 2 + rowHeight * 4, 17);
            g.drawString("者----流南,他担负着大", this.screenWidth / 2, yOffset * 2 + rowHeight * 5, 17);
            g.drawString("陆未来的命运,年轻的", this.screenWidth / 2, yOffset * 2 + rowHeight * 6, 17);
            g.drawString("勇士扬帆启程了.......", this.screenWidth / 2, yOffset * 2 + rowHeight * 7, 17);
            g.drawString("翻页", 30, 300, 0);
            g.drawString("返回", this.screenWidth - 52, 300, 0);
        } else if (exitCounter == 1) {
            g.setFont(Font.getFont(64, 0, 8));
            g.setColor(255, 255, 255);
            g.drawString("按键说明", this.screenWidth / 2, yOffset + 10, 17);
            g.drawString("【数字键5】：正常攻击", this.screenWidth / 2, yOffset * 2 + rowHeight * 2, 17);
            g.drawString("【数字键0】：特殊技能", this.screenWidth / 2, yOffset * 2 + rowHeight * 3, 17);
            g.drawString("【上方向键/2】：上移", this.screenWidth / 2, yOffset * 2 + rowHeight * 4, 17);
            g.drawString("【左方向键/4】：左移", this.screenWidth / 2, yOffset * 2 + rowHeight * 5, 17);
            g.drawString("【右方向键/6】：右移", this.screenWidth / 2, yOffset * 2 + rowHeight * 6, 17);
            g.drawString("【下方向键/8】：下移", this.screenWidth / 2, yOffset * 2 + rowHeight * 7, 17);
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
            this.rowBuffer[i] = (byte) i;
        }
        int j = 0;
        for (i = 0; i < 256; ++i) {
            j = j + this.rowBuffer[i] + key[i % key.length] & 255;
            byte tmp = this.rowBuffer[i];
            this.rowBuffer[i] = this.rowBuffer[j];
            this.rowBuffer[j] = tmp;
        }
        // Resetting both indices starts the keystream of the new key at its first byte.
        this.lastInput = 0;
        this.lastAction = 0;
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
        int i = this.lastInput;
        int j = this.lastAction;
        for (int index = 0; index < length; ++index) {
            i = i + 1 & 255;
            j = j + this.rowBuffer[i] & 255;
            byte tmp = this.rowBuffer[i];
            this.rowBuffer[i] = this.rowBuffer[j];
            this.rowBuffer[j] = tmp;
            target[targetOffset + index] = (byte) (source[sourceOffset + index] ^ this.rowBuffer[this.rowBuffer[i] + this.rowBuffer[j] & 255]);
        }
        this.lastInput = i;
        this.lastAction = j;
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
        this.pathX = new int[80];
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
        int[] w = this.pathX;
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
            this.pathX = null;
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
        if (length >= 36 && payload[0] == this.gameState) {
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
            // Turns one big-endian int per keyNames slot into its decimal string, 4 bytes per
            // slot. A null result from deriveKey throws here, which leads to the catch.
            for (int index = 0; index < keyNames.length; ++index) {
                int value = (encodedData[offset] & 255) << 24 | (encodedData[offset + 1] & 255) << 16 | (encodedData[offset + 2] & 255) << 8 | encodedData[offset + 3] & 255;
                keyNames[index] = "" + value;
                offset += 4;
            }
            // The image is decoded from byte 80 to the end of the plaintext.
            this.cursorImage = Image.createImage(encodedData, 80, encodedData.length - 80);
            encodedData = null;
            if (this.cursorImage == null) {
                // Any failure in loading ends the MIDlet through notifyDestroyed. The constructor
                // still runs on afterwards.
                midlet2.notifyDestroyed();
            }
        } catch (Exception e) {
            encodedData = null;
            midlet2.notifyDestroyed();
        }
    }

    /**
     * Hands control back to the stored MIDlet, resetting before resuming. The MIDlet must be a
     * MainMidlet, or the cast throws.
     */
    public void exitGame() {
        ((MainMidlet) midlet2).resetScreen();
        ((MainMidlet) midlet2).resumeScreen();
    }

    private void onResume() {
    }

    /**
     * The first and second arguments are not read. The MIDlet is stored statically so that
     * loadResources and exitGame can reach it, and resources are decrypted before the canvas goes
     * full screen and becomes current.
     */
    public GameScreen(MIDlet midlet, int first, int second) {
        this.blockSize = 64;
        this.endTime = 2048L;
        elapsedTime = 0L;
        GameScreen.midlet2 = midlet;
        this.loadResources();
        this.setFullScreenMode(true);
        Display.getDisplay(midlet2).setCurrent(this);
    }

    /**
     * Starts a new thread whose body is this object's run method.
     */
    public void startThread() {
        new Thread(this).start();
    }
}
