import java.io.IOException;

import javax.microedition.lcdui.Image;

// Witch class
class Witch extends Sprite {
	/**
	 * initResources must run before the constructor, which passes this shared array to the
	 * superclass.
	 */
	public static Image[] image;// Notice that 'image'
	// is a static variable.
	int wScreen, hScreen;
	/**
	 * The last position, copied on every update so it can be read statically.
	 */
	static int xP, yP;
	static boolean grounded = false;
	static int power = 0;

	// Witch's constructor
	public Witch(int wScr, int hScr) { // Pass the screen width and
		// height
		super(image,
				0,// Initial frame
				1,// Animation speed
				7, // Frame delay
				5, // Initial x position
				5,// Initial y position
				0,// Initial
				// horizontal
				// velocity
				0,// Initial
				// vertical
				// velocity
				35,// Z-order
				wScr, // Screen width
				hScr, // Screen height
				BA_FLY);// What to do at the bounds
		wScreen = wScr;
		hScreen = hScr;
		// power and grounded are static, so building a new witch clears them for every instance.
		power = 0;
		grounded = false;
		dying = 0; // Start in 'alive' state
		die = 0;
		flip = 0;
	}

	// Loads the Witch's animation frames
	public static void initResources() throws IOException {
		image = new Image[4];

		for (int i = 0; i < 4; i++) {
			image[i] = Image
					.createImage("/image/witch-" + i + ".png");
		}
	}

	// Define the Update method
	public int update() // Update Witch's position and provide feedback
	// on what happened.
	{
		// Call the superclass's default update()
		int action = super.update();
		xP = xPosition;
		yP = yPosition;
		// Make the Witch fly into the scene
		if (xVelocity > 0 && GameCanvas.start == true) {
			// Keep xVelocity positive.
			setVelocity(2, 0);
			// Stop when the Witch reaches one-quarter of the
			// screen's width.
			if (xPosition >= wScreen / 4 - width / 2) {
				GameCanvas.flying = true;
				GameCanvas.start = false;
				setVelocity(0, 0);
			}
		}
		// If the Witch is hidden while alive
		if (hidden && dying == 0 && die == 0) {
			// Reset the Witch's position to start position.
			setPosition(10, 20);
			GameCanvas.flying = true;
			GameCanvas.speed_x = 5 + GameCanvas.level; // Reset speed value
			show(); // Show the sprite (make it visible)
			grounded = false;
			yScroll = false;
		}
		if (GameCanvas.flying == true && dying == 0) {
			incAFrame(0, 1); // The flight of the Witch
			xVelocity = 0;
			if (GameCanvas.level != 3)
				frameDelay = 14 - GameCanvas.speed_x;
			else if (GameCanvas.level == 3)
				frameDelay = 3;
		}
		// dying 1 stops flight for 15 updates, then respawns at (10,20) without changing lives
		// here.
		if (dying == 1 && dying != 4) {
			die++;
			GameCanvas.flying = false;
			if (die == 15) {
				// Reset the Witch's position to
				// start position.
				setPosition(10, 20);
				GameCanvas.flying = true;
				GameCanvas.speed_x = 5 + GameCanvas.level; // Reset speed value
				grounded = false;
				yScroll = false;
				die = 0;
				setVelocity(0, 0);
				flip = 0;
				dying = 0;
			}
		} else if (dying == 4) {
			// dying 4 holds still for 40 updates and dying 5 for 15. Neither moves the witch back
			// to the start.
			die++;
			setVelocity(0, 0);
			if (die == 40) {
				die = 0;
				setVelocity(0, 0);
				flip = 0;
				dying = 0;
			}
		} else if (dying == 5) {
			die++;
			setVelocity(0, 0);
			if (die == 15) {
				die = 0;
				flip = 0;
				dying = 0;
			}
		} else if (grounded == true && dying == 0) {
			// Being grounded costs a life here after 20 updates, then the witch respawns at the
			// start.
			die++;
			GameCanvas.flying = false;
			if (die == 20) {
				flip = 0;
				setVelocity(0, 0);
				// Reset the Witch's position to
				// start position.
				setPosition(10, 20);
				GameCanvas.flying = true;
				GameCanvas.speed_x = 5 + GameCanvas.level; // Reset speed value
				show(); // Show the sprite (make it visible)
				GameCanvas.lives--;
				grounded = false;
				dying = 0;
				die = 0;
			}
		}
		return action;
	}
}// End of Witch class
