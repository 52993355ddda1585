/*
 * Each run repaints fc. While fc.whichS is at most 0 it counts runs, and past 15 it sets whichS
 * from -1 to 0, otherwise to 1.
 */
import java.util.TimerTask;

class ShowAlert1 extends TimerTask {

	FirstCanvas fc;
	int count;

	public ShowAlert1(FirstCanvas fc) {

		this.fc = fc;
		count = 0;

	}

	public void run() {

		if (count > 15) {
			if (fc.whichS == -1) {
				fc.whichS = 0;

			} else {
				fc.whichS = 1;

			}
			count = 0;
		}

		if (fc.whichS <= 0)
			count++;

		fc.callPaint();

	}

}
