import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Hiding the game's screen during play (another screen shown over it) pauses play and closes the
 * music; showing it again builds the music anew, and resuming plays it.
 */
public class NotifyTest {

	@Test
	public void hidingPausesAndStopsTheMusicShowingRestartsIt() {
		final GameScreen screen = Host.newGame();
		Host.waitFor("the music to play", 3000, new Host.Condition() {
			public boolean holds() {
				return GameScreen.midiPlayer.getState() == Player.STARTED;
			}
		});
		final Player music = GameScreen.midiPlayer;
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		display.setCurrent(new Form("call"));
		Host.waitFor("the game to be hidden", 2000, new Host.Condition() {
			public boolean holds() {
				return !screen.isShown();
			}
		});
		assertTrue(screen.paused);
		assertEquals(Player.CLOSED, music.getState());

		display.setCurrent(screen);
		Host.waitFor("the game to be shown", 2000, new Host.Condition() {
			public boolean holds() {
				return screen.isShown() && GameScreen.midiPlayer != music;
			}
		});
		assertTrue(screen.paused);
		Host.press(Host.RIGHT_SOFT);
		assertFalse(screen.paused);
		assertEquals(Player.STARTED, GameScreen.midiPlayer.getState());
	}
}
