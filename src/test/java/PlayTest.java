import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Play (state 8): moving within the play area, the first wave, melee, enemy hits, drops, the
 * special skill, the ranged attack and the HUD.
 */
public class PlayTest {

	@Test
	public void playerMovesFightsPicksUpAndUsesSkills() {
		final GameScreen screen = Host.newGame();
		Host.frames(16);
		int x = GameScreen.playerX, y = GameScreen.playerY;
		Host.press(Host.RIGHT);
		assertTrue(GameScreen.playerX > x);
		x = GameScreen.playerX;
		Host.press('4');
		assertTrue(GameScreen.playerX < x);
		Host.press(Host.UP);
		assertTrue(GameScreen.playerY < y);
		y = GameScreen.playerY;
		Host.press('8');
		assertTrue(GameScreen.playerY > y);
		Host.hold(Host.LEFT);
		Host.frames(8);
		Host.release(Host.LEFT);
		assertEquals("the play area's left edge", 0, GameScreen.playerX);

		// walking right past the middle scrolls the map; a whole screen brings wave 1
		Host.hold(Host.RIGHT);
		Host.waitFor("wave 1", 20000, new Host.Condition() {
			public boolean holds() {
				return screen.enemyCount == 3;
			}
		});
		Host.release(Host.RIGHT);
		assertEquals(1, screen.enemyType[0]);
		assertEquals(2, screen.enemyType[1]);
		assertEquals(4, screen.enemyType[2]);
		final int enemyX = screen.enemyX[1];
		Host.waitFor("the enemies to walk in", 3000, new Host.Condition() {
			public boolean holds() {
				return screen.enemyX[1] != enemyX;
			}
		});

		// the enemies close in: type 1 shoots, and their hits cost the player health
		final boolean[] shot = new boolean[1];
		Host.waitFor("an enemy hit on the player", 40000, new Host.Condition() {
			public boolean holds() {
				for (int i = 0; i < screen.bulletAlive.length; i++) {
					shot[0] |= screen.bulletAlive[i];
				}
				return GameScreen.health < 10 && shot[0];
			}
		});

		// an enemy in reach of the strike loses health and dies; its score counts, its drop falls
		screen.enemyHealth[0] = 4;
		GameScreen.playerX = screen.enemyX[0] - 40;
		GameScreen.playerY = screen.enemyY[0] - 20;
		screen.facingRight = true;
		screen.facingLeft = false;
		Host.hold(Host.FIRE);
		Host.waitFor("the strike to kill enemy 0", 10000, new Host.Condition() {
			public boolean holds() {
				return !screen.enemyAlive[0];
			}
		});
		Host.release(Host.FIRE);
		assertEquals(100, GameScreen.score);
		assertEquals(2, screen.enemyCount);
		assertTrue(screen.dropActive[0]);
		assertEquals(1, screen.dropKind[0]);

		// the drop is drawn where it lies, and walking onto it picks it up: kind 1 gives health
		Host.waitFor("the dead enemy to go", 5000, new Host.Condition() {
			public boolean holds() {
				return screen.enemyType[0] == 0;
			}
		});
		Image frame = Image.createImage(240, 320);
		screen.paint(frame.getGraphics());
		int[] item = new int[10 * 10];
		frame.getRGB(item, 0, 10, screen.dropX[0], screen.dropY[0] + 10 + 20, 10, 10);
		assertEquals("the drop's image", 0xFFE040, item[45] & 0xFFFFFF);
		int before = GameScreen.health;
		GameScreen.playerX = screen.dropX[0] - 10;
		GameScreen.playerY = screen.dropY[0] - 20;
		Host.waitFor("the pickup", 3000, new Host.Condition() {
			public boolean holds() {
				return !screen.dropActive[0];
			}
		});
		assertEquals(Math.min(10, before + 3), GameScreen.health);

		// 0 starts the special skill once the gauge is full
		screen.skillGauge = 10;
		Host.waitFor("the full gauge", 2000, new Host.Condition() {
			public boolean holds() {
				return screen.skillReady;
			}
		});
		Host.hold('0');
		Host.waitFor("the special skill", 3000, new Host.Condition() {
			public boolean holds() {
				return screen.animState == 7;
			}
		});
		Host.release('0');

		// # fires the ranged attack while its item is held
		Host.waitFor("the special skill to end", 10000, new Host.Condition() {
			public boolean holds() {
				return screen.animState == 0;
			}
		});
		screen.rangedEnabled = true;
		screen.rangedShots = 20;
		Host.press('#');
		assertEquals(19, screen.rangedShots);
		boolean flying = false;
		for (int i = 0; i < screen.playerShotActive.length; i++) {
			flying |= screen.playerShotActive[i];
		}
		assertTrue("a ranged shot flies", flying);

		// the HUD: one health icon per point of health, and the score digits
		screen.paint(frame.getGraphics());
		int[] band = new int[240];
		frame.getRGB(band, 0, 240, 0, 4, 240, 1);
		for (int i = 0; i < GameScreen.health; i++) {
			assertEquals("health icon " + i, 0x60C060, band[32 + 8 * i + 4] & 0xFFFFFF);
		}
		assertEquals(0x404060, band[32 + 8 * GameScreen.health + 4] & 0xFFFFFF);
		assertEquals("score digits", 0xFFFFFF, band[194] & 0xFFFFFF);

		// a type-5 enemy in reach strikes with frames 4 to 7 (state 2), then with frames 8 to 0xb
		for (int i = 0; i < 20; i++) {
			screen.enemyType[i] = 0;
		}
		GameScreen.health = 10;
		GameScreen.playerX = 110;
		screen.createEnemy(5, 0, GameScreen.playerY, 0, 0, 0);
		int slot = 0;
		while (screen.enemyType[slot] != 5) {
			slot++;
		}
		final int boss = slot;
		final boolean[] struck = new boolean[2];
		Host.waitFor("both strikes", 15000, new Host.Condition() {
			public boolean holds() {
				struck[0] |= screen.enemyAnim[boss] == 2;
				struck[1] |= struck[0] && screen.enemyAnim[boss] == 5;
				return struck[1];
			}
		});
	}
}
