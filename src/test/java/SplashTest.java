import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Starts the MIDlet in MicroEmulator's headless host: the first screen is the splash, the image the
 * game's own code decrypts drawn centred on black.
 */
public class SplashTest {

	@Test
	public void startShowsTheDecryptedSplashImage() {
		Host.start();
		Host.waitFor("the splash screen", 5000, new Host.Condition() {
			public boolean holds() {
				return Host.current() instanceof GameScreen && Host.current().isShown();
			}
		});
		Image frame = Image.createImage(240, 320);
		((GameScreen) Host.current()).paint(frame.getGraphics());

		int[] pixel = new int[1];
		frame.getRGB(pixel, 0, 1, 0, 0, 1, 1);
		assertEquals(0, pixel[0] & 0xFFFFFF);
		int lit = 0;
		int[] row = new int[240];
		for (int y = 100; y < 220; y++) {
			frame.getRGB(row, 0, 240, 0, y, 240, 1);
			for (int x = 0; x < 240; x++) {
				if ((row[x] & 0xFFFFFF) != 0) {
					lit++;
				}
			}
		}
		assertTrue("the splash image is drawn in the middle of the screen", lit > 100);
	}
}
