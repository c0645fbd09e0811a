import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MainMidlet in MicroEmulator's headless host, as the device would, presses keys through
 * the host's display and waits on what the game shows.
 */
final class Host {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	interface Condition {
		boolean holds();
	}

	private Host() {
	}

	/** Starts the MIDlet; Headless.main returns before startApp has run. */
	static MIDlet start() {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "MainMidlet"});
		waitFor("the MIDlet to start", 5000, new Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != null;
			}
		});
		return MIDletBridge.getCurrentMIDlet();
	}

	/** Starts the MIDlet, skips the story intro with the left soft key and returns the menu's screen. */
	static GameScreen toMenu() {
		start();
		waitForState(77, 30000);
		GameScreen screen = (GameScreen) current();
		press(LEFT_SOFT);
		waitForState(2, 5000);
		return screen;
	}

	/** From the menu's first item, "new game": level loading (state 7), then play (state 8). */
	static GameScreen newGame() {
		GameScreen screen = toMenu();
		press(FIRE);
		waitForState(7, 2000);
		waitForState(8, 10000);
		return screen;
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** Presses a key on the device, holds it for two frames of the game loop and lets it go. */
	static void press(int keyCode) {
		hold(keyCode);
		frames(2);
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
		frames(1);
	}

	static void hold(int keyCode) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
	}

	static void release(int keyCode) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
	}

	/** Lets about n frames of the game loop pass. */
	static void frames(int n) {
		try {
			Thread.sleep(n * (GameScreen.frameDelay + 20L));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	static void waitForState(final int state, long millis) {
		waitFor("state " + state, millis, new Condition() {
			public boolean holds() {
				return GameScreen.gameState == state && current() instanceof GameScreen && ((GameScreen) current()).midlet != null;
			}
		});
	}

	/** Waits for the level-start message to run out, when play takes input. */
	static void waitForLevelStart(long millis) {
		waitFor("the level to start", millis, new Condition() {
			public boolean holds() {
				return GameScreen.levelStartTimer == 0;
			}
		});
	}

	static void waitFor(String what, long millis, Condition condition) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what + " (state " + GameScreen.gameState + ")");
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
