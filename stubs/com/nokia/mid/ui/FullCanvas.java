// Stand-in for the Nokia UI API's FullCanvas: a MIDP Canvas in full-screen mode, so that the
// whole 240x320 screen is painted and the soft keys reach keyPressed as -6 and -7.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
