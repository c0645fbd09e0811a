import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Game over: with the last life's health gone the game-over text shows, also while a pickup tip
 * is on screen, and the game returns to the menu.
 */
public class GameOverTest {

	@Test
	public void losingTheLastLifeShowsGameOverAndReturnsToTheMenu() {
		final GameScreen screen = Host.newGame();
		Host.waitForLevelStart(5000);
		GameScreen.health = 0;
		Host.waitFor("game over", 5000, new Host.Condition() {
			public boolean holds() {
				return GameScreen.gameOver;
			}
		});
		screen.tipShown[0] = true;
		Image frame = Image.createImage(240, 320);
		screen.paint(frame.getGraphics());
		int[] text = new int[120 * 20];
		frame.getRGB(text, 0, 120, 60, 155, 120, 20);
		boolean white = false;
		for (int i = 0; i < text.length; i++) {
			white |= (text[i] & 0xC0C0C0) == 0xC0C0C0;
		}
		assertTrue("the game-over text is drawn", white);

		Host.waitForState(2, 15000);
		assertFalse(screen.inGameMenu);
	}
}
