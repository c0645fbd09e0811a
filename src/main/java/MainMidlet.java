/*
 * MIDlet entry point. The first startApp builds a GameScreen from this MIDlet and starts its
 * thread. Later startApp calls show the screen field instead, which createScreen builds with the
 * display and which resetScreen also reaches.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {

	public static Display display;
	private GameScreen screen;
	public static int startCount = 0;

	protected void destroyApp(boolean unconditional) {

        }

        protected void pauseApp() {

        }

        public MainMidlet() {

        }

        protected void startApp() {
                // startCount is static, so only the first start after class loading takes this
                // branch.
                if (startCount==0) {
                new GameScreen(this,0,0).startThread();
        	startCount++;
        }
                else {
                        showGameScreen();
                }
        }

        public void createScreen() {
                display = Display.getDisplay(this);
                screen = new GameScreen(display, this);
        }

        public void showGameScreen() {
                Display.getDisplay(this).setCurrent(screen);
        }
        public void resetScreen() {
                createScreen();
        }
        public void resumeScreen() {
                showGameScreen();
        }

}
