/*
 * The first startApp sets a static flag and shows a start ad through VSERV_BCI_CLASS_000; later
 * calls only fetch the Display. constructorMainApp creates the sounds, loads the splash images and
 * starts the Splash task. That task reads val, dis, fc and tm, so dis must be set before the
 * splash ends. midpStop ends the timers and shows an exit ad.
 */
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MyMidlet extends MIDlet {

	Display dis;
	FirstCanvas fc;
	MySounds sound;
	Timer tm;
	int val;
	Image handy;
	int x_in[], y_in[];

	Image temp;
	Image blank;
	Image fill;

	public void constructorMainApp() {
		sound = null;
		x_in = new int[] { 127, 151, 172, 184, 192, 190, 184, 177, 170, 161, 150, 136, 124, 117, 117, 121, 125, 126,
				115, 109, 102, 93, 82, 73, 62, 48, 39, 30, 28, 28 };
		y_in = new int[] { 0, 21, 62, 103, 142, 186, 233, 222, 217, 211, 204, 204, 209, 216, 226, 234, 240, 243, 237,
				230, 224, 219, 214, 209, 206, 205, 208, 216, 227, 237 };
		temp = null;
		blank = null;
		fill = null;

		if (sound == null) {
			sound = new MySounds();
		}

		try {
			handy = Image.createImage("/im0.png");
			blank = Image.createImage("/blank.png");
			fill = Image.createImage("/fill.png");
		} catch (Exception e) {
		}

		val = 0;
		tm = new Timer();
		// Splash runs at once and then every 40 ms, and each run bumps val.
		tm.schedule(new Splash(this), 0, 40);
	}

	public void startMainApp() {
		dis = Display.getDisplay(this);
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional) {
		// During the splash only the splash timer runs, and fc does not exist yet.
		if (tm != null)
			tm.cancel();
		if (fc != null && fc.gc.ts != null) {
			fc.gc.endTimer();
			fc.gc.ts = null;

		}
	}

	static boolean isStartInstanceRunning = false;
	static java.util.Hashtable vservConfigHashTable;

	void midpStop() {

		try {
			destroyApp(false);
			// If fc is null, the exception is caught here, so the exit ad still shows.
			fc.gc.endTimer();

		}

		catch (Exception ex) {
		}

		vservConfigHashTable = new Hashtable();
		/*
		 * Mandatory Dataset
		 */
		vservConfigHashTable.put("showAt", "both");
		vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
		vservConfigHashTable.put("viewMandatory_end", "false");
		/* Displays the Exit Ad */
		new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtEnd();

	}



	protected void startApp() {

		// A resume after a pause takes this branch, so the start ad runs only once while the class
		// stays loaded.
		if (isStartInstanceRunning) {
			startMainApp();
			return;
		} else {
			isStartInstanceRunning = true;
		}
		/* Initializing Configuration Data. */

		vservConfigHashTable = new Hashtable();

		vservConfigHashTable.put("showAt", "both");

		/* Mandatory Dataset */
		vservConfigHashTable.put("appId_start", "YOUR_APP_ID");
		vservConfigHashTable.put("viewMandatory_start", "false");

		/*
		 * Displays the Start Ad
		 */

		new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtStart();

	}

}
