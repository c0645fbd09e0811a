import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Pause during play: the right soft key pauses and resumes, the left soft key opens the in-game
 * menu, whose first item "continue" returns to play where it was.
 */
public class PauseTest {

	@Test
	public void rightSoftPausesAndLeftSoftMenuContinuesWherePlayWas() {
		final GameScreen screen = Host.newGame();
		Host.press(Host.RIGHT_SOFT);
		assertTrue(screen.paused);
		int tick = GameScreen.levelStartTimer;
		Host.frames(4);
		assertEquals("nothing runs while paused", tick, GameScreen.levelStartTimer);
		Host.press(Host.RIGHT_SOFT);
		assertFalse(screen.paused);
		Host.waitForLevelStart(2000);

		int x = GameScreen.playerX, y = GameScreen.playerY;
		Host.press(Host.LEFT_SOFT);
		Host.waitForState(2, 2000);
		assertTrue(screen.inGameMenu);
		assertEquals("continue comes first", 0, GameScreen.menuIndex);
		Host.press(Host.FIRE);
		Host.waitForState(8, 2000);
		assertEquals(x, GameScreen.playerX);
		assertEquals(y, GameScreen.playerY);
		assertEquals(1, GameScreen.levelId);
		assertFalse(screen.paused);
	}
}
