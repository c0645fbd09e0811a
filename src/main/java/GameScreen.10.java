/*
 * Draws the game canvas: a framed, scrolling story intro with a sliding skip hint, parallax
 * background and foreground layers that differ by level, and numbers cut from a digit strip image.
 * showNotify and hideNotify set paused from gameState2. When helpShown is set, they also create,
 * start, stop and release the shared MIDI player. hasKey records that the player was created and
 * cleared records that it was started; both are reset on hide so the next show builds a fresh
 * player. drawBackground and drawForeground read mapData, which loadMap sets only for levels 1 and
 * 4.
 */
import game.ui.BaseCanvas;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class GameScreen extends BaseCanvas implements Runnable, CommandListener
{
    public int[] enemyCounters;
    public int[] bulletX3;
    public int screenHeight;
    public int screenWidth;
    public int[] bulletX2;
    public int count;
    public int cursor;
    public boolean[] flags;
    public byte phase;
    public boolean dirty;
    /**
     * Set by showNotify and hideNotify according to gameState2.
     */
    public boolean paused;               //暂停标识
    /**
     * Set before the player is created and cleared in hideNotify after the player is closed, so
     * each show after a hide creates a new player.
     */
    public boolean hasKey;               //背景音乐是否已加载
    public boolean exiting;
    /**
     * startMusic sets this even when starting throws, and stopMusic clears it; showNotify starts
     * music only while it is false.
     */
    public boolean cleared;              //背景音乐是否正在播放
    private MapFile mapData;
    private InputStream midiStream;
    public int hintTimer;

    public int[] monsterHp;
    public int[] monsterType;

    public Image backgroundImage;

    public Image[] hudImages;
    /**
     * Vertical offset of the first intro line; each further line sits 20 pixels lower.
     */
    public int cameraY;
    public boolean active;
    public int tick;
    /**
     * Extra height added to the hint clip so text drawn below screenHeight can still appear.
     */
    public int barHeight;
    //当前关卡
    public static int levelId;
    /**
     * Only the values 2, 6, 7 and 8 change paused in showNotify and hideNotify.
     */
    public static int gameState2;

    public static boolean finished;
    public boolean helpShown;
    /**
     * Static, so every instance shares one player built from "/1.mid".
     */
    public static Player midiPlayer;
    public boolean ready;
    /**
     * While this is 1, the next hideNotify only moves it to 2 and returns, so that one hide
     * neither pauses nor stops music.
     */
    private static int bootStage;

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
        if (helpShown) startMusic();
        // The whole screen becomes a bordered box, with backgroundImage as the corner ornament.
        drawFrame(gc, backgroundImage, 0, 0, screenWidth, screenHeight);
        // Story lines are visible only from y=20 to 40 pixels above the bottom, so lines moved by
        // cameraY vanish outside this band.
        gc.setClip(0, 20, screenWidth, screenHeight - 60);

        //剧情
        String introText = "蕾达王国与萨利亚王国爆发了争夺维拉利亚大陆霸权的50年战争,却以蕾达和萨利亚相继灭亡而告终.随后,莉维王国在迦南的全力进攻下也灭亡了,大陆的霸权成为迦南一国独占之物,迦南王巴哈努克,发布了复兴索亚帝国的宣言,并向各地派出以征服全大陆为目的的部队。一年以后,在海盗船中,有一位青年的身影,他是拉赛利亚王国的继承者----流南,他担负着大陆未来的命运,年轻的勇士扬帆启程了.......";

        final int LINE_LENGTH = 8; // 每行多少字（根据宽度调整）
        final String skipText = "左软键跳过";

        // 绘制剧情文字行
        int totalLines = introText.length() / LINE_LENGTH;
        for (int i = 0; i < totalLines; i++) {
            gc.setColor(0xffffff);
            String line = introText.substring(i * LINE_LENGTH, (i + 1) * LINE_LENGTH);
            gc.drawString(line, 25, i * 20 + cameraY, 0);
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
        if (-mapData.extra +tick >= 2){
            cursor--;
        }
        // Black first, so any gap between tiles shows black.
        gc.setColor(0x000000);
        gc.fillRect(0, 0, screenWidth, screenHeight);

        if (levelId == 1){
            // Tiles cover eleven screen widths: with a 176 screen and 64-wide tiles, 1936/64 gives
            // 30 tiles. Layer 0 follows cursor and layer 1 follows mapData.extra, so the two
            // scroll separately.
            for (int row = 0; row < 11 * screenWidth/hudImages[0].getWidth(); row++){
                gc.drawImage(hudImages[0],cursor +row* hudImages[0].getWidth(),0,0);
            }
            // On levels 1 and 4, particles sit between the far layer and the ground layer.
            drawParticles(gc);
            for (int row = 0; row < 11 * screenWidth/hudImages[1].getWidth(); row++){
                gc.drawImage(hudImages[1], mapData.extra +row* hudImages[1].getWidth(),116,0);
            }
        } else if (levelId == 2) {
            for (int row = 0; row < 11 * screenWidth/hudImages[0].getWidth(); row++){
                gc.drawImage(hudImages[0],cursor +row* hudImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/hudImages[1].getWidth(); row++){
                // The bottom-left anchor keeps the ground flush with the screen bottom whatever
                // its height.
                gc.drawImage(hudImages[1], mapData.extra +row* hudImages[1].getWidth(),screenHeight,Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 3) {
            for (int row = 0; row < 11 * screenWidth/hudImages[0].getWidth(); row++){
                gc.drawImage(hudImages[0],cursor +row* hudImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/hudImages[1].getWidth(); row++){
                gc.drawImage(hudImages[1], mapData.extra +row* hudImages[1].getWidth(),screenHeight,Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 4) {
            for (int row = 0; row < 11 * screenWidth/hudImages[0].getWidth(); row++){
                gc.drawImage(hudImages[0],cursor +row* hudImages[0].getWidth(),0,0);
            }
            drawParticles(gc);
            for (int row = 0; row < 11 * screenWidth/hudImages[1].getWidth(); row++){        //绘制地面
                // With a top-left anchor at -22, the top 22 rows of this layer are above the
                // screen.
                gc.drawImage(hudImages[1], mapData.extra +row* hudImages[1].getWidth(),-22,0);
            }


        } else if (levelId == 5) {
            for (int row = 0; row < 11 * screenWidth/hudImages[0].getWidth(); row++){
                gc.drawImage(hudImages[0],cursor +row* hudImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/hudImages[1].getWidth(); row++){
                gc.drawImage(hudImages[1], mapData.extra +row* hudImages[1].getWidth(),screenHeight,Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 6) {
            for (int row = 0; row < 11 * screenWidth/hudImages[0].getWidth(); row++){
                gc.drawImage(hudImages[0],cursor +row* hudImages[0].getWidth(),0,0);
            }
            for (int row = 0; row < 11 * screenWidth/hudImages[1].getWidth(); row++){
                // Anchored 20 pixels below the bottom edge, so the lowest 20 rows of the layer are
                // hidden.
                gc.drawImage(hudImages[1], mapData.extra +row* hudImages[1].getWidth(),screenHeight+20,Graphics.BOTTOM | Graphics.LEFT);
            }

        }
    }
    //游戏前景图绘制
    private void drawForeground(Graphics gc){
        if (levelId == 1){
            // Layer 2 scrolls with mapData.extra like the ground and hangs 5 pixels below the
            // bottom edge.
            for (int row = 0; row < 11 * screenWidth/hudImages[2].getWidth(); row++){
                gc.drawImage(hudImages[2], mapData.extra +row* hudImages[2].getWidth(),screenHeight+5, Graphics.BOTTOM | Graphics.LEFT);
            }
        } else if (levelId == 2 || levelId == 3) {

        } else if (levelId == 4) {
            for (int row = 0; row < 11 * screenWidth/hudImages[2].getWidth(); row++){        //绘制地面
                gc.drawImage(hudImages[2], mapData.extra +row* hudImages[2].getWidth(),screenHeight+5, Graphics.BOTTOM | Graphics.LEFT);
            }

        } else if (levelId == 5 || levelId == 6) {

        }
    }
    //---------------------------------------------------------
    //			监听动作
    //---------------------------------------------------------
    protected void showNotify() {
        // On show, states 2 and 7 pause, as does 8 unless finished; state 6 unpauses.
        if (gameState2 == 8 && !finished) {
            paused=true;
        }
        if (gameState2 == 6) {
            paused=false;
        }
        if (gameState2 == 2) {
            paused=true;
        }
        if (gameState2 == 7) {
            paused=true;
        }

        if (helpShown) {
            if (!hasKey){     //加载背景音乐
                // hasKey is set before creation, so a failed load is not retried until hideNotify
                // resets it.
                hasKey=true;
                try {
                    midiStream = openResource(this.getClass(), "/1.mid");
                    midiPlayer = Manager.createPlayer(midiStream, "audio/midi");
                } catch (MediaException m) {
                    System.out.println(m.toString());
                } catch (IOException e) {
                    System.out.println("2");
                }
            }
        }

        if (helpShown){

            // The cleared check keeps a player that is already running from being started twice.
            if (!cleared){
                startMusic();
            }

        }
    }

    protected void hideNotify() {
        if (bootStage == 1){
            bootStage++;
            return;
        }

        if (gameState2 == 8 && !finished) {
            paused=true;
        }
        // Unlike showNotify, state 6 pauses when hidden.
        if (gameState2 == 6) {
            paused=true;
        }
        if (gameState2 == 2) {
            paused=true;
        }
        if (gameState2 == 7) {
            paused=true;
        }

        if (helpShown) {
            stopMusic();
            // The player is stopped, deallocated and closed, and both flags are reset, so the next
            // showNotify rebuilds and restarts it.
            midiPlayer.deallocate();
            midiPlayer.close();
            hasKey=false;
            cleared=false;
        }
    }

    private void startMusic(){

        try {
            // A loop count of -1 repeats without end; any failure is ignored and cleared is still
            // set.
            midiPlayer.setLoopCount(-1);
            midiPlayer.start();
        } catch(Exception e) { }
        cleared=true;
    }

    private void stopMusic(){
        try {
            midiPlayer.stop();
        } catch (MediaException e1) {
        }
        // Cleared even when stop throws.
        cleared=false;
    }

    private void loadMusic(){

        try {
            // Same loading as in showNotify, but without the hasKey guard or flag update.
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

}
