/*
 * Starts the game in a headless MicroEmulator, waits 2.5 s, and drives the displayed canvas. The
 * tests start the game, switch tracks with Fire, toggle sound, check SoundPlayer.stop against
 * soundEnabled and exit, each relying on the state the previous one left.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;
import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// One game per JVM: the tests run in order on it.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	static GameCanvas canvas;

	@BeforeClass
	public static void startInHost() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader", "GameMidlet"});
		Thread.sleep(2500);
		canvas = (GameCanvas) GameMidlet.display.getCurrent();
	}

	static void assertPlaying() throws Exception {
		// Gives the loop thread, which calls play every 100 ms, time to start or restart the
		// shared static player.
		Thread.sleep(500);
		assertEquals(Player.STARTED, SoundPlayer.player.getState());
	}

	@Test
	public void test1Start() throws Exception {
		((GameMidlet) MIDletBridge.getCurrentMIDlet()).startApp();
		assertPlaying(); // past the end of the track: it loops
	}

	@Test
	public void test2FireStartsWorkout() throws Exception {
		Player title = SoundPlayer.player;
		canvas.keyPressed(canvas.getKeyCode(GameCanvas.FIRE));
		assertEquals(0, canvas.track);
		assertPlaying();
		assertNotSame(title, SoundPlayer.player);
	}

	@Test
	public void test3SoundCommand() throws Exception {
		canvas.commandAction(canvas.soundCommand, canvas);
		Thread.sleep(500);
		assertNull(SoundPlayer.player);
		canvas.commandAction(canvas.soundCommand, canvas);
		assertPlaying();
	}

	@Test
	public void test4SoundPlayerRules() {
		synchronized (canvas) { // the game loop waits
			Player playing = SoundPlayer.player;
			SoundPlayer sound = new SoundPlayer(canvas);
			sound.play(1, -1);
			GameCanvas.soundEnabled = false;
			sound.stop();
			// With soundEnabled false, stop leaves the player in place; with it true, stop closes
			// and clears it.
			assertSame(playing, SoundPlayer.player);
			GameCanvas.soundEnabled = true;
			sound.stop();
			assertNull(SoundPlayer.player);
			assertEquals(Player.CLOSED, playing.getState());
		}
	}

	@Test
	public void test5Exit() throws Exception {
		canvas.commandAction(canvas.exitCommand, canvas);
		// Waits at most 1 s so a loop that never ends fails the test instead of hanging it.
		GameCanvas.gameThread.join(1000);
		assertFalse(GameCanvas.gameThread.isAlive());
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet);
	}
}
