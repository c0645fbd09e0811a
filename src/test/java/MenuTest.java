/*
 * Runs the main menu from start-up to exit through real key presses on the headless host, checking
 * the selected item after each press, the help and about screens (states 10 and 5), the music
 * toggle through the shared MIDI player's state, and the exit that leaves the game's screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The main menu: items change with left/right and 4/6, fire and the left soft key pick them: help
 * (two pages), about, music off and on, exit.
 */
public class MenuTest {

	@Test
	public void menuItemsChangeAndPickHelpAboutMusicAndExit() throws Exception {
		final GameScreen screen = Host.toMenu();
		// Kept so that after exit the host's current MIDlet can be shown to be a different one.
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		assertEquals(0, GameScreen.menuIndex);
		Host.press(Host.RIGHT);
		assertEquals(1, GameScreen.menuIndex);
		Host.press('6');
		assertEquals(2, GameScreen.menuIndex);
		Host.press('4');
		// From item 1, '4' goes to 0 and the next LEFT wraps to the last item.
		Host.press(Host.LEFT);
		Host.press(Host.LEFT);
		assertEquals("left from the first item wraps to exit", 4, GameScreen.menuIndex);
		// From 4, two presses go 4 → 0 → 1, so fire opens help.
		Host.press(Host.RIGHT);
		Host.press(Host.RIGHT);

		Host.press(Host.FIRE);
		Host.waitForState(10, 2000);
		assertEquals(0, GameScreen.helpPage);
		Host.press(Host.LEFT_SOFT);
		assertEquals("the left soft key turns to the second help page", 1, GameScreen.helpPage);
		Host.press(Host.RIGHT_SOFT);
		Host.waitForState(2, 2000);

		// Two presses land on about; this count, and the later three to music and one to exit,
		// hold only if the menu comes back at item 0.
		Host.press(Host.RIGHT);
		Host.press(Host.RIGHT);
		Host.press(Host.LEFT_SOFT);
		Host.waitForState(5, 2000);
		Host.press(Host.RIGHT_SOFT);
		Host.waitForState(2, 2000);

		assertTrue(screen.musicEnabled);
		assertEquals(Player.STARTED, GameScreen.midiPlayer.getState());
		for (int i = 0; i < 3; i++) {
			Host.press(Host.RIGHT);
		}
		Host.press(Host.FIRE);
		assertFalse("music is switched off", screen.musicEnabled);
		// Below STARTED covers both a stopped and a closed player.
		assertTrue(GameScreen.midiPlayer.getState() < Player.STARTED);
		Host.press(Host.FIRE);
		assertTrue("music is switched on", screen.musicEnabled);
		assertEquals(Player.STARTED, GameScreen.midiPlayer.getState());

		Host.press(Host.RIGHT);
		assertEquals(4, GameScreen.menuIndex);
		Host.press(Host.FIRE);
		Host.waitFor("the game to end", 3000, new Host.Condition() {
			public boolean holds() {
				return MIDletBridge.getCurrentMIDlet() != null && !(Host.current() instanceof GameScreen);
			}
		});
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		assertEquals(Player.CLOSED, GameScreen.midiPlayer.getState());
	}
}
