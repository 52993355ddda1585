/*
 * Holds four MIDI players loaded from resources and prepared in the constructor; the game tune
 * loops forever and the other three play once. playSound stops whatever was last started, starts
 * the named player and records its index in lastPlayed. stopSound stops and deallocates only that
 * recorded player. A loading failure prints a message and leaves any player not yet created null;
 * starting such a player throws, and playSound catches it.
 */
import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class MySounds {

	Player mgame, up_down, selectkey, starting;
	boolean isPlaying = false;

	public MySounds() {
		try {
			mgame = Manager.createPlayer(getClass().getResourceAsStream(
					"/sound/zindagi_ye.mid"), "audio/midi");
			up_down = Manager.createPlayer(getClass().getResourceAsStream(
					"/sound/up_down.mid"), "audio/midi");
			selectkey = Manager.createPlayer(getClass().getResourceAsStream(
					"/sound/select.mid"), "audio/midi");
			starting = Manager.createPlayer(getClass().getResourceAsStream(
					"/sound/uthale_ya_phenk_de.mid"), "audio/midi");

			// Realizing and prefetching up front lets the first start begin with less delay.
			starting.realize();
			starting.prefetch();
			starting.setLoopCount(1);

			mgame.realize();
			mgame.prefetch();
			mgame.setLoopCount(-1);

			up_down.realize();
			up_down.prefetch();
			up_down.setLoopCount(1);

			selectkey.realize();
			selectkey.prefetch();
			selectkey.setLoopCount(1);

		}

		catch (IOException e) {
			System.out.println("ioexception in loading files");
		}

		catch (MediaException me) {
			System.out.println("media exception in loading files");
		}
	}

	int lastPlayed = 0;

	public void playSound(String str) {
		stopSound();
		System.out.println("sound playing===" + str);

		try {
			// Indices 0 to 3 match stopSound's cases. An unknown name starts nothing and keeps the
			// old lastPlayed, but isPlaying still becomes true.
			if (str.equals("mgame")) {
				mgame.start();
				lastPlayed = 0;

			}

			else if (str.equals("up_down")) {
				up_down.start();
				lastPlayed = 1;

			}

			else if (str.equals("selectkey")) {
				selectkey.start();
				lastPlayed = 2;
			}

			else if (str.equals("starting")) {
				starting.start();
				lastPlayed = 3;
			}
			isPlaying = true;

		} catch (Exception e) {
			System.out.println("playsound error");
		}
	}

	public void stopSound() {
		System.out.println("STOP SOUND");

		// isPlaying is never cleared, so every later call stops and deallocates the lastPlayed player
		// again, and it must reacquire resources on its next start.
		if (isPlaying) {
			try {
				switch (lastPlayed) {
				case 0:
					mgame.stop();
					mgame.deallocate();
					break;
				case 1:
					up_down.stop();
					up_down.deallocate();
					break;
				case 2:
					selectkey.stop();
					selectkey.deallocate();
					break;
				case 3:
					starting.stop();
					starting.deallocate();
					break;
				default:
					break;

				}

			} catch (Exception e) {
				System.out.println("stop sound error");
			}

		}

	}
}
