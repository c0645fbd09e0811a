/*
 * Handles a game canvas's input and screen-state bookkeeping. setState switches the static
 * gameState, resets per-state menu and timing values, and then calls updateSoftKeyLabels so the
 * soft-key strings match the new state. onKeyPressed and onKeyReleased turn key codes, or MIDP
 * game actions for other keys, into bits of the static keyMask plus held flags that stay set until
 * the matching release. resetGame restores the per-round fields and arrays to their starting
 * values. Most of this state is static, so every instance shares it.
 */
import game.ui.BaseCanvas;
import javax.microedition.lcdui.CommandListener;

public class GameScreen extends BaseCanvas implements Runnable, CommandListener {
    public boolean enabled;
    /**
     * Parallel to keyTimer: resetGame walks keyDown's length and uses the same index into
     * keyTimer, so keyTimer must be at least as long as keyDown.
     */
    public boolean[] keyDown;
    public int[] keyTimer;
    public boolean[] flags;
    public boolean hashKeyHeld;
    public byte comboTimer2;
    public byte keyTimerCount;
    public byte mode;
    public byte byteState;
    public boolean visible;
    public int actionTimer;
    public boolean ready;
    public int cursor;
    public int index;
    public int count;
    public int life;
    public byte animState;
    public boolean drawEnabled;
    public int enemyCount;
    private MapFile itemMap;
    public boolean clearPath;
    public boolean facingLeft;
    public boolean facingRight;
    public boolean doorOpen;
    public boolean animating;
    public boolean boxPushed;
    public boolean[] projActive;
    public int[] bombTimer;
    public boolean hintShown;
    public boolean blinkOn;
    /**
     * Moved forward by key presses in state 6, where onKeyPressed jumps it to 20 and then to 40;
     * resetGame sets it back to 0.
     */
    private int frameTick;
    public boolean fullscreen;
    public int screenW;
    public int screenH;
    /**
     * Current state number stored by setState; key presses and both switches in
     * updateSoftKeyLabels branch on it.
     */
    public static int gameState;
    public static int frameDelay;
    public static int loadProgress;
    /**
     * Bit set of held keys. Digit keys use bit 16 plus the digit, so key 2 is 1<<18 = 262144 and
     * key 8 is 1<<24 = 16777216; # uses 8 and * uses 1024. The arrow game actions reuse the bits
     * of keys 2, 4, 6 and 8, and fire reuses key 5's bit.
     */
    public static int keyMask;
    public static int gameAction;
    public static boolean rightSoftPressed;
    public static boolean backPressed;
    public static boolean fireHeld;
    public static boolean gameOver;
    public static boolean downHeld;
    public static boolean cheatEnabled;
    public static boolean debugEnabled;
    public static int cursorX;
    public static int cursorY;
    public static int cooldown;
    public static int menuIndex;
    /**
     * Left soft-key text chosen by updateSoftKeyLabels; states 10 and 15 leave it as the previous
     * state set it.
     */
    public static String leftSoftLabel;
    /**
     * Second soft-key text from updateSoftKeyLabels; it is empty unless the state is 3-5, 10, 16,
     * 17 or 21-26.
     */
    public static String message;
    public static boolean firstRun;
    public static int lifeTimer;
    public static int playerX;
    public static int playerY;
    public static int extraA;
    public static int extraB;
    public static int extraC;
    public static int extraD;
    public static int endY;
    public boolean[] trapActive;
    public int ammoY;
    public int[] targetType;
    public boolean[] enemyAlive2;
    public int[] blinkTimer;
    public boolean[] bulletAlive;
    public static int difficulty;
    /**
     * setState reads index 1 when entering state 8, so the array must have at least two entries by
     * then.
     */
    public static boolean[] keyPressedArray;
    public static int killCount;
    public static int highScore;
    public static int bulletsLeft;
    public static boolean bossDefeated;
    public static boolean finished;
    public static int bossPhase;
    public static int bossCooldown;
    public static int bossShots;
    public static int endY2;
    public static int finalTimer;
    public static int saveLoadCounter;

    /**
     * Puts a new round back to its starting values. The fixed loop bounds mean projActive and the
     * four 20-slot arrays need at least 20 entries, and trapActive and bulletAlive need at least
     * 30. Statics are reset here too, so every instance sees the cleared values.
     */
    public void resetGame() {
        this.enemyCount = 0;
        for (int i = 0; i < this.keyDown.length; i++) {
            this.keyDown[i] = false;
            // Each key timer restarts at the screen width, for example 240 on a 240-pixel-wide
            // canvas.
            this.keyTimer[i] = this.screenW;
        }
        this.keyTimerCount = 0;
        this.byteState = 0;
        this.comboTimer2 = 0;
        this.clearPath = true;
        // This writes through itemMap, so calling resetGame before itemMap is assigned throws a
        // NullPointerException.
        this.itemMap.extra = 0;
        this.cursor = 0;
        this.drawEnabled = true;
        this.bossCooldown = 0;
        this.facingRight = true;
        this.facingLeft = false;
        this.animState = 0;
        this.life = 1;
        this.doorOpen = true;
        this.animating = true;
        this.blinkOn = false;
        this.count = 1;
        this.bulletsLeft = 10;
        this.finished = false;
        this.bossDefeated = false;
        this.firstRun = true;
        this.fullscreen = false;
        this.lifeTimer = 0;
        this.playerX = 2;
        // The player starts at x 2 and is centred vertically: a 320-high screen gives y 160, and
        // because this is integer division, 321 also gives 160.
        this.playerY = this.screenH / 2;
        this.extraA = 0;
        this.extraB = 0;
        this.extraC = 0;
        this.extraD = 0;
        this.hintShown = false;
        this.frameTick = 0;
        for (int i = 0; i < 20; i++) {
            this.projActive[i] = false;
        }
        this.bossCooldown = 0;
        this.difficulty = 0;
        this.bossPhase = 0;
        this.cooldown = 0;
        this.endY = 0;
        this.bossShots = 15;
        this.endY2 = 0;
        this.finalTimer = 0;
        this.killCount = 0;
        this.highScore = 0;
        for (int i = 0; i < 30; i++) {
            this.trapActive[i] = false;
        }
        for (int i = 0; i < 30; i++) {
            this.bulletAlive[i] = false;
        }
        this.ammoY = 0;
        for (int i = 0; i < 20; i++) {
            this.targetType[i] = 0;
            this.enemyAlive2[i] = false;
            this.blinkTimer[i] = 0;
            this.bombTimer[i] = 0;
        }
    }

    /**
     * The common resets run before the switch, so only states 1, 2, 8 and 10 get extra setup, and
     * every other state keeps the default frameDelay of 100.
     */
    public void setState(int state) {
        this.gameState = state;
        this.menuIndex = 0;
        this.loadProgress = 0;
        this.frameDelay = 100;
        switch (this.gameState) {
            case 1:
                this.cursorX = 0;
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
                this.saveLoadCounter = 0;
                break;
        }
        // Runs last so that both labels reflect the state just stored.
        updateSoftKeyLabels();
    }

    // Soft keys and number keys are handled by key code; other keys go through game actions.
    public void onKeyPressed(int keyCode) {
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
                backPressed = true;
                break;
            case -6:
                rightSoftPressed = true;
                break;
            case 35:
                this.keyMask |= 8;
                this.hashKeyHeld = true;
                break;
            case 42:
                this.keyMask |= 1024;
                break;
            case 48:
                // Key 0 only raises boxPushed and sets no keyMask bit.
                boxPushed = true;
                break;
            case 49:
                // Pressing a key also clears the bit of the key opposite it on the keypad. Key 1
                // clears key 9's bit 25, key 3 clears key 7's bit 23, and keys 2/8 and 4/6 clear
                // each other, so a direction and its opposite are never both held.
                this.keyMask |= 131072;
                this.keyMask &= -33554433;
                break;
            case 50:
                this.keyMask |= 262144;
                this.keyMask &= -16777217;
                // The up flag is raised unless animState is 2 or 7; the left, right and down cases
                // below follow the same rule.
                if (this.animState != 0 && (this.animState == 2 || this.animState == 2 || this.animState == 7)) {
                    break;
                } else {
                    this.gameOver = true;
                    break;
                }
            case 51:
                this.keyMask |= 524288;
                this.keyMask &= -8388609;
                break;
            case 52:
                this.keyMask |= 1048576;
                this.keyMask &= -4194305;
                if (this.animState != 0) {
                    if (this.animState != 2) {
                        if (this.animState == 2) {
                            break;
                        } else if (this.animState == 7) {
                            break;
                        } else {
                            this.cheatEnabled = true;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    this.cheatEnabled = true;
                    break;
                }
            case 53:
                this.keyMask |= 2097152;
                // Fire sets its bit and fireHeld with no animState check.
                fireHeld = true;
                break;
            case 54:
                this.keyMask |= 4194304;
                this.keyMask &= -1048577;
                if (this.animState != 0) {
                    if (this.animState != 2) {
                        if (this.animState == 2) {
                            break;
                        } else if (this.animState == 7) {
                            break;
                        } else {
                            this.debugEnabled = true;
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    this.debugEnabled = true;
                    break;
                }
            // Keys 7 and 9 do nothing on press or release.
            case 55:
            case 57:
                break;
            case 56:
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
                }
                switch (this.gameAction) {
                    case 1:
                        this.keyMask |= 262144;
                        this.keyMask &= -16777217;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    this.gameOver = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            this.gameOver = true;
                            break;
                        }
                    case 2:
                        this.keyMask |= 1048576;
                        this.keyMask &= -4194305;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    this.cheatEnabled = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            this.cheatEnabled = true;
                            break;
                        }
                    case 5:
                        this.keyMask |= 4194304;
                        this.keyMask &= -1048577;
                        if (this.animState != 0) {
                            if (this.animState != 2) {
                                if (this.animState == 2) {
                                    break;
                                } else if (this.animState == 7) {
                                    break;
                                } else {
                                    this.debugEnabled = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            this.debugEnabled = true;
                            break;
                        }
                    case 6:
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
                    case 8:
                        this.keyMask |= 2097152;
                        fireHeld = true;
                        break;
                }
        }
    }

    /**
     * Mirrors onKeyPressed: each release clears the bit its press set and drops its held flag.
     * Direction releases also return animState to 0, which lets the next press raise the flags
     * that animState 2 or 7 blocks.
     */
    public void onKeyReleased(int keyCode) {
        switch (keyCode) {
            case 35:
                this.keyMask &= -9;
                this.hashKeyHeld = false;
                break;
            case 42:
                this.keyMask &= -1025;
                break;
            case 48:
                this.keyMask &= -65537;
                boxPushed = false;
                break;
            case 49:
                this.keyMask &= -131073;
                break;
            case 50:
                this.keyMask &= -262145;
                this.gameOver = false;
                this.animState = 0;
                break;
            case 51:
                this.keyMask &= -524289;
                break;
            case 52:
                this.keyMask &= -1048577;
                this.cheatEnabled = false;
                this.animState = 0;
                break;
            case 53:
                this.keyMask &= -2097153;
                fireHeld = false;
                // Releasing fire also restarts actionTimer at 0.
                this.actionTimer = 0;
                break;
            case 54:
                this.keyMask &= -4194305;
                this.debugEnabled = false;
                this.animState = 0;
                break;
            case 55:
            case 57:
                break;
            case 56:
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
                }
                switch (this.gameAction) {
                    case 1:
                        this.keyMask &= -262145;
                        this.gameOver = false;
                        this.animState = 0;
                        break;
                    case 2:
                        this.keyMask &= -1048577;
                        this.cheatEnabled = false;
                        this.animState = 0;
                        break;
                    case 5:
                        this.keyMask &= -4194305;
                        this.debugEnabled = false;
                        this.animState = 0;
                        break;
                    case 6:
                        this.keyMask &= -16777217;
                        downHeld = false;
                        this.animState = 0;
                        break;
                    case 8:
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
                // States 18-20 use the same string that the second switch assigns to message for
                // states 3-5, 10, 16 and 17.
                leftSoftLabel = "\u540e\u9000";
                break;
            default:
                leftSoftLabel = "";
                break;
        }
        // Unlike the first switch, this one assigns message in every state, so it never carries a
        // value over from the previous state.
        switch (this.gameState) {
            case 3:
            case 4:
            case 5:
            case 10:
            case 16:
            case 17:
                message = "\u540e\u9000";
                return;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                message = "\u786e\u5b9a";
                return;
            default:
                message = "";
                return;
        }
    }
}
