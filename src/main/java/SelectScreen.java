/*
 * Paints a fixed player-choice screen: three character images stacked 70 px apart at x 120 on
 * black, two labels, and a red frame whose top edge is highlightY. highlightY is static, so every
 * instance shares its value and it persists between instances.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SelectScreen extends Canvas {

	MyMidlet mm;
	private Image player1;
	private Image player2;
	private Image player3;
	static int highlightY = 68;

	public SelectScreen(MyMidlet mm) {
		this.mm = mm;
		try {
			if (player1 == null) {
				player1 = Image.createImage("/image/ch1.png");
			}
			if (player2 == null) {
				player2 = Image.createImage("/image/ch2.png");
			}
			if (player3 == null) {
				player3 = Image.createImage("/image/ch3.png");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(player1, 120, 70, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(player2, 120, 140, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(player3, 120, 210, Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.drawString("Select Player", 120, 30, Graphics.TOP | Graphics.HCENTER);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
				Font.SIZE_SMALL));
		g.drawString("Select", 120, 270, Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 0, 0);
		// Two rectangles draw a 2-pixel red frame around a 45x44 box centred near x 120. highlightY
		// is the top edge; 68 sits just above the first image at y 70.
		g.drawRect(97, highlightY, 45, 44);
		g.drawRect(96, highlightY - 1, 47, 46);
	}
}
