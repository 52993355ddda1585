/*
 * A full-screen splash that makes itself current and starts the "starting" tune. paint draws handy
 * and fill, then draws blank clipped to 105 - val rows, so the blank area shrinks as val grows; at
 * val 50 it covers 55 rows.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

class SplashScreen extends FullCanvas {

	MyMidlet mid;
	Display dis;

	public SplashScreen(MyMidlet md) {
		mid = md;
		dis = Display.getDisplay(mid);
		dis.setCurrent(this);
		// On a fresh sound set isPlaying is false, so fc, still null, is not read.
		if (mid.sound.isPlaying && mid.fc.isSound == 1)
			mid.sound.stopSound();
		mid.sound.playSound("starting");
	}

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, 240, 320);

		try {
			g.drawImage(mid.handy, 120, 106, 3);
			g.drawImage(mid.fill, 120, 160, 17);
			g.setClip(0, 160, 240, 105 - mid.val);
			g.drawImage(mid.blank, 120, 160, 17);

		} catch (Exception ex) {
		}

	}

	void callpaint() {
		repaint();
		serviceRepaints();
	}
}
