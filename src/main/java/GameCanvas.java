/*
 * Shows the current track's name and keeps its sound going from a loop thread that, while running
 * holds, asks the SoundPlayer to play the track every 100 ms and repaints. Fire on the title track
 * switches to track 0. The Sound command flips soundEnabled. Both first stop the sound, and Exit
 * goes to the midlet.
 */
import javax.microedition.lcdui.*;

public class GameCanvas extends Canvas implements Runnable, CommandListener {

	public static boolean running;
	public static boolean soundEnabled = true;
	public static Thread gameThread;

	private final GameMidlet midlet;
	private final SoundPlayer sound;
	final Command soundCommand = new Command("Sound", Command.SCREEN, 1);
	final Command exitCommand = new Command("Exit", Command.EXIT, 1);
	int track = 1; // SoundPlayer.tracks: 1 title, 0 workout

	public GameCanvas(GameMidlet midlet) {
		this.midlet = midlet;
		sound = new SoundPlayer(this);
		addCommand(soundCommand);
		addCommand(exitCommand);
		setCommandListener(this);
		gameThread = new Thread(this);
	}

	public final void run() {
		while (running) {
			synchronized (this) {
				// Checked again under the canvas lock, so no play starts if running changed while
				// the loop waited for the lock.
				if (running) {sound.play(track, -1);}
			}
			repaint();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
		}
	}

	protected final void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.drawString(SoundPlayer.tracks[track], 0, 0, 0);
	}

	protected final synchronized void keyPressed(int keyCode) {
		if (track == 1 && getGameAction(keyCode) == FIRE) {
			sound.stop();
			track = 0;
		}
	}

	public final synchronized void commandAction(Command c, Displayable d) {
		if (c == exitCommand) {
			midlet.quit();
		} else {
			sound.stop();
			soundEnabled = !soundEnabled;
		}
	}
}
