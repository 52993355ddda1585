/*
 * Each tick bumps val and repaints the splash. At val 93 it creates fc once, cancels the timer and
 * shows fc.
 */
import java.util.TimerTask;

class Splash extends TimerTask {

	MyMidlet md;
	SplashScreen scrn;

	public Splash(MyMidlet md) {
		this.md = md;
		scrn = new SplashScreen(md);
	}

	public void run() {

		md.val++;
		scrn.callpaint();
		if (105 - md.val <= 12) {
			if (md.fc == null)
				md.fc = new FirstCanvas(md);
			if (md.tm != null) {
				md.tm.cancel();
				md.tm = null;
			}
			md.dis.setCurrent(md.fc);
		}
	}
}
