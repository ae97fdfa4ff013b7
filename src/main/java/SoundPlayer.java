/*
 * Plays MIDI tracks from the application's resources through one shared static Player, doing
 * nothing while GameCanvas.soundEnabled is false; play replaces a player that is not playing, and
 * stop closes and releases it.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer {


    public static final String tracks[] = {"/Workout.mid", "/title.mid"};
	public static Player player = null;

    public SoundPlayer(GameCanvas canvas) {
    }


	/**
	 * type indexes tracks, so 0 plays "/Workout.mid" and 1 plays "/title.mid"; an out-of-range
	 * index or a media failure is caught and printed.
	 */
	public final void play(int type, int playTimes) {

        try {
            if(!GameCanvas.soundEnabled) {return;}
            // a track that is still playing is not interrupted
            if(player==null || player.getState()!=Player.STARTED) {

                {
                    // Closes a finished or unstarted previous player before a new one replaces it.
                    stop();

					player = Manager.createPlayer(this.getClass().getResourceAsStream(tracks[type]), "audio/midi");
                    player.realize();
                    player.prefetch();
                    Thread.sleep(50);
                    player.setLoopCount(playTimes);
                    player.start();
                    Thread.sleep(100);
                }
			}
        } catch (Exception e) {
			System.out.println("exception"+e);
        }
    }

	public final void stop() {

        if(!GameCanvas.soundEnabled) {return;}

        
        if(GameCanvas.soundEnabled && player!=null) {
            try {
                player.stop();
                player.close();
				player=null;
            } catch (MediaException me) {}
        }
    }




}
