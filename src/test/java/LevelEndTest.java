import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Level end: a cleared level shows "mission complete" (state 15) and fire loads the next level
 * with its images; the last level's final boss, shot down, leads to the all-clear screen (state
 * 9) and back to the menu.
 */
public class LevelEndTest {

	@Test
	public void clearedLevelsLeadToTheNextLevelAndTheLastToTheAllClearScreen() {
		final GameScreen screen = Host.newGame();
		GameScreen.stageCleared = true;
		Host.waitForState(15, 6000);
		Host.press(Host.FIRE);
		Host.waitForState(7, 2000);
		assertEquals(2, GameScreen.levelId);
		Host.waitForState(8, 10000);
		assertNotNull(screen.mapImages[0]);
		assertNotNull(screen.mapImages[1]);
		assertNull("level 2 has two map layers", screen.mapImages[2]);

		GameScreen.levelId = 5;
		GameScreen.stageCleared = true;
		Host.waitForState(15, 6000);
		Host.press(Host.LEFT_SOFT);
		Host.waitForState(8, 10000);
		assertEquals(6, GameScreen.levelId);
		assertNotNull(screen.bossImagesB[0]);
		assertFalse(GameScreen.stageCleared);

		// the final boss (type 6, wave 14) in the path of a ranged shot
		Host.waitForLevelStart(5000);
		screen.createEnemy(6, GameScreen.playerX + 90, GameScreen.playerY + 20, 0, 0, 0);
		screen.enemyHealth[0] = 1;
		screen.rangedEnabled = true;
		screen.rangedShots = 20;
		Host.press('#');
		Host.waitFor("the shot to kill the boss", 3000, new Host.Condition() {
			public boolean holds() {
				return !screen.enemyAlive[0];
			}
		});
		Host.waitForState(9, 6000);
		Host.press(Host.FIRE);
		Host.waitForState(2, 2000);
		assertFalse(screen.inGameMenu);
	}
}
