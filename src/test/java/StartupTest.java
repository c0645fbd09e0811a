import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Start-up as the MIDlet runs it: splash, logos (state 6), loading (0), story intro (77) and the
 * menu (2), with every image of the loading screen in place.
 */
public class StartupTest {

	@Test
	public void startUpRunsFromTheSplashToTheMenu() {
		Host.start();
		List<Integer> states = new ArrayList<Integer>();
		long end = System.currentTimeMillis() + 90000;
		// Records each change of state, skipping repeats and any moment when no game screen with
		// its MIDlet set is current, until the last recorded state is the menu (2); a 90-second
		// limit ends it with the states seen so far.
		while (states.isEmpty() || states.get(states.size() - 1) != 2) {
			assertTrue("start-up reached the menu in time, states seen: " + states, System.currentTimeMillis() < end);
			int state = GameScreen.gameState;
			if (Host.current() instanceof GameScreen && ((GameScreen) Host.current()).midlet != null
					&& (states.isEmpty() || states.get(states.size() - 1) != state)) {
				states.add(state);
			}
			// yield rather than the host's 5 ms sleep, so that short-lived states are not missed.
			Thread.yield();
		}
		assertEquals("[6, 0, 77, 2]", states.toString());

		final GameScreen screen = (GameScreen) Host.current();
		// The menu arrows come last in the check below, so their presence shows the menu's images
		// are in.
		Host.waitFor("the menu to be drawn", 5000, new Host.Condition() {
			public boolean holds() {
				return screen.menuArrows != null;
			}
		});
		// Each row is one group of images; the last gathers single images, so a failure names its
		// group and index.
		Image[][] loaded = {screen.shotImages, screen.comboImages, screen.playerHitImages, screen.enemyHitImages, screen.blastImages,
				screen.shotFrames, screen.hudIcons, screen.dropImages, screen.enemy1Frames, screen.enemy2Frames, screen.enemy3Frames,
				screen.enemy4Frames, {screen.frameCorner, screen.smallComboImage, screen.enemyShotImages[0], screen.goImage,
						screen.shadeImage, screen.loadingBarImage, GameScreen.titleImage, screen.menuLabels, screen.menuArrows}};
		for (int i = 0; i < loaded.length; i++) {
			for (int j = 0; j < loaded[i].length; j++) {
				assertNotNull("image " + j + " of group " + i, loaded[i][j]);
			}
		}
	}
}
