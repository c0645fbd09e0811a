package game.ui;

import javax.microedition.lcdui.Canvas;

/**
 * The full-screen canvas the game screen extends: it hands the host's key events to the screen's
 * own key handlers.
 */
public abstract class BaseCanvas extends Canvas {

	public abstract void onKeyPressed(int keyCode);

	public abstract void onKeyReleased(int keyCode);

	protected void keyPressed(int keyCode) {
		onKeyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		onKeyReleased(keyCode);
	}
}
