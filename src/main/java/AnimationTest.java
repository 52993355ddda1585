/*
 * Timer task; each run calls gc.fc.callPaint, which drives one game frame.
 */
import java.util.TimerTask;

public class AnimationTest extends TimerTask{
	GameCanvas gc;

	public AnimationTest (GameCanvas gc) {
		super();
		this.gc = gc;
	}

	public void run() {
		gc.fc.callPaint();
	}

}
