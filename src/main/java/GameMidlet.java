/*
 * Shows a GameCanvas on creation, starts its game thread once on startApp, and on quit clears the
 * display, sets running to false and ends the MIDlet.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMidlet extends MIDlet {

    public static Display display;

    public GameMidlet() {
        display = Display.getDisplay(this);
        display.setCurrent(new GameCanvas(this));

    }

    protected final void startApp() throws javax.microedition.midlet.MIDletStateChangeException {
       // Guards against a second startApp, such as after a resume, starting the same thread twice.
       if (!started) {
			GameCanvas.running = true;
            started = true;
            GameCanvas.gameThread.start();
        }
    }

    protected final void pauseApp() {}

    protected final void destroyApp(boolean unconditional) throws javax.microedition.midlet.MIDletStateChangeException {
		notifyDestroyed();
	}

    
    public final void quit() {
        try {
            display.setCurrent(null);
            GameCanvas.running = false;
            destroyApp(true);
        } catch(Exception e) {}
    }

    static boolean started=false;
}
