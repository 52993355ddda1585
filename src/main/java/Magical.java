/*
 * A collectible sprite whose six frames share a static image array, so initResources must run
 * before any constructor reads image[i]. Each update first runs Sprite.update's magic wrap. It
 * then sets visibility and velocity from GameCanvas.level, the frame and the game flags. Dying
 * states 2 and 3 then hide it for a fixed count of updates before it reappears.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;

class Magical extends Sprite {
	Random rd;
	public static Image image[];
	int pos;

	public Magical(int i, int wScr, int hScr) {

		// A frame delay of 0 means incFrame never advances, so frame stays i. Index 0 starts one
		// image width right of the screen, near the bottom. Other indices start at the right edge,
		// for example i 2 at y 80.
		super(image, i, 0, 0, i >= 1 ? wScr : wScr + image[i].getWidth(), i >= 1 ? 40 * i
				: hScr - image[i].getHeight() - 15, 0, 0, 10, wScr, hScr, BA_MAGIC);

		flip = 0;
		dying = 0;
		pos = 0;

		rd = new Random();

	}

	public static void initResources() throws IOException {
		image = new Image[6];
		for (int i = 0; i < 6; i++) {
			image[i] = Image.createImage("/image/" + "gift" + i + ".png");
		}
	}

	public int update() {
		int action = super.update();
		int pos = Math.abs(rd.nextInt()) % 5;

		if (GameCanvas.now) {
			setVelocity(0, 0);
			hide();
		} else {
			if (GameCanvas.level == 2 && !GameCanvas.now) {
				show();

			}

		}

		if (GameCanvas.level == 1) {

			if (GameCanvas.flying) {
				if (frame == 0 && !hidden && !GameCanvas.start) {
					setVelocity(-GameCanvas.speed_x, 0);

				}
			}
			if (frame == 1 && !GameCanvas.start && !hidden) {
				setVelocity(-1 - GameCanvas.speed_x, 0);
			}
			if (frame == 2 && !GameCanvas.start && xPosition < 180
					&& xPosition > -10) {

				show();
				setVelocity(-(1 + GameCanvas.speed_x), 0);
			}
			if (frame > 2) {

				hide();
				setVelocity(0, 0);

			}

		} else if (GameCanvas.level == 2) {
			if (frame <= 2) {

				hide();
				setVelocity(0, 0);

			}
			if (frame == 3 && !GameCanvas.now && xPosition < 190
					&& xPosition > -10) {
				show();
				setVelocity(-(GameCanvas.speed_x), 0);
			}
			if (GameCanvas.flying) {
				if (frame == 4 && !hidden && !GameCanvas.now) {
					show();
					setVelocity(-(GameCanvas.speed_x), 0);
				}
			}

			if (frame == 5 && !GameCanvas.now) {
				show();
				setVelocity(-(2 + GameCanvas.speed_x), 0);

			}

		}

		if (dying == 2) {

			die++;
			hide();
			if (die == 30) {
				show();
				die = 0;
				dying = 0;
			}

		} else if (dying == 3) {
			die++;

			hide();
			// After 20 hidden updates it jumps to one of five fixed spots chosen by the local pos;
			// for example, pos 1 gives (279, 45).
			if (die == 20) {
				switch (pos) {
				case 0:
					setPosition(188, 0);

					break;
				case 1:
					setPosition(279, 45);

					break;
				case 2:
					setPosition(222, 25);

					break;
				case 3:
					setPosition(300, 10);

					break;
				case 4:
					setPosition(255, 35);

					break;
				default:
					break;
				}
				show();
				die = 0;
				dying = 0;
			}

		}
		return action;
	}

}
