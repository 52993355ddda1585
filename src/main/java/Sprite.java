import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 This class represents a Sprite.
 Each Sprite is an image, The image can be displayed and some can be move around the screen.
 This Sprite can be animated.
 Some Sprites can be hidden (like a object picked up by the player during game play).
 */
public class Sprite {

	// flags to know what to do when bounds are reached
	public static final int BA_NULL = 0;
	public static final int BA_FLY = 1;
	public static final int BA_PARA = 2;
	public static final int BA_MAGIC = 3;
	public static final int BA_OWL = 4;

	// animation controllers

	Image image[];
	int flip = 0;
	int frame;
	int frameInc;
	int frameDelay;
	int frameTrigger;

	int xPosition;
	int yPosition;
	int width;
	int height;
	int zOrder;
	int xVelocity, yVelocity;

	int xBounds;
	int yBounds;
	int wBounds;
	int hBounds;
	int boundsAction;

	// do not want some items to be visible or collide
	// as player picks them up
	boolean hidden = false; // not visible
	int count = 0;
	int dying = 0;

	Random r = new Random();
	boolean yScroll = false;
	int crowPos = 20;

	boolean alive = false;
	int die = 0;
	int respawnPick = 0; // random value used to pick respawn positions

	// constructor for a single frame sprite
	public Sprite(Image img, int xPos, int yPos, int xVel, int yVel, int z,
			int wBnds, int hBnds, int ba) {
		image = new Image[1];
		image[0] = img;
		setPosition(xPos, yPos);
		width = img.getWidth();
		height = img.getHeight();
		setVelocity(xVel, yVel);
		zOrder = z;
		xBounds = 0;
		yBounds = 0;
		wBounds = wBnds;
		hBounds = hBnds;
		boundsAction = ba;
	}

	// constructor with animation frames
	public Sprite(Image[] img, int f, int fi, int fd, int xPos, int yPos,
			int xVel, int yVel, int z, int wBnds, int hBnds, int ba) {
		image = img;
		setPosition(xPos, yPos);
		// Width and height come from the starting frame and are not updated when the frame
		// changes.
		width = img[f].getWidth();
		height = img[f].getHeight();
		setVelocity(xVel, yVel);
		frame = f;
		frameInc = fi;
		frameTrigger = fd;
		frameDelay = fd;
		zOrder = z;
		xBounds = 0;
		yBounds = 0;
		wBounds = wBnds;
		hBounds = hBnds;
		boundsAction = ba;
	}

	// set Frame Delay
	public void setFrameDelay(int fd) {
		frameDelay = fd;
	}

	// advance the current frame.
	protected void incFrame() {
		// move to the next frame
		// if the end of the list is reached go to the first frame
		if ((frameDelay > 0) && (--frameTrigger <= 0)) {
			frameTrigger = frameDelay;
			frame += frameInc;
			if (frame >= image.length)
				frame = 0;
			else if (frame < 0)
				frame = image.length - 1;
		}
	}

	protected void incAFrame(int fs, int fe) {
		// move to the next frame
		// if the end of the set is reached go to the first frame
		if ((frameDelay > 0) && (--frameTrigger <= 0)) {
			frameTrigger = frameDelay;
			frame += frameInc;
			// The frame is kept in fs..fe; anything at or below fs snaps to fs rather than
			// wrapping to fe.
			if (frame > fe)
				frame = fs;
			else if (frame <= fs)
				frame = fs;
		}
	}

	// return sprite position, width and height
	public int getXPosition() {
		return xPosition;
	}

	public int getYPosition() {
		return yPosition;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	// move sprite
	public void setPosition(int xPos, int yPos) {
		xPosition = xPos;
		yPosition = yPos;
	}

	// return the Z-Order of the sprite
	public int getZOrder() {
		return zOrder;
	}

	public int getXVelocity() {
		return xVelocity;
	}

	public int getYVelocity() {
		return yVelocity;
	}

	public void setVelocity(int xVel, int yVel) {
		xVelocity = xVel;
		yVelocity = yVel;
	}

	// hide / show the sprite

	public void show() {
		hidden = false;
	}

	public void hide() {
		hidden = true;
	}

	// update the sprite
	// test the sprite bounds and do the required actions
	public int update() {

		int action = BA_NULL;
		int xPos, yPos;
		// respawnPick is redrawn in 0..5 every update. The case lists cover 0..4, so respawnPick 5
		// keeps the current y.
		respawnPick = Math.abs(r.nextInt()) % 6;

		xPos = xPosition;
		yPos = yPosition;

		// if boundsAction is turned on then do tests
		if (boundsAction == BA_FLY) {
			xPos += xVelocity;
			yPos += yVelocity;

			if (yPos < yBounds) {
				setVelocity(0, 0);

				setPosition(xPos, yPos);
				yScroll = true;
			} else if (yPos + height > hBounds + 5) {
				setVelocity(0, 0);
				if (dying == 0)
					Witch.grounded = true;
			}

			if (xPos + width < xBounds) {
				setVelocity(0, 0);
			} else if (xPos + width >= wBounds / 2) {
				setVelocity(0, 0);
			}

		} else if (boundsAction == BA_PARA) {

			if (!GameCanvas.start) {
				xPos += xVelocity;
				yPos += yVelocity;

				// The sprite wraps once it is a full width past the left edge. Level 2 offsets are
				// respawnPick * 500, that is 0 to 2500 past the right bound.
				if (xPos + width < xBounds - width) {
					if (GameCanvas.level == 1) {
						xPos = xBounds + wBounds + 300;
					} else if (GameCanvas.level == 2) {
						xPos = xBounds + wBounds + respawnPick * 500;
					}

					yVelocity = 0;
					yPos = Witch.yP;

					// y follows the witch's height unless she is below 140; then y = respawnPick * 25,
					// from 0 to 125.
					if (Witch.yP > 140)
						yPos = respawnPick * 25;
					if (AirHurdle.hit)
						AirHurdle.hit = false;

				}
			}

		} else if (boundsAction == BA_MAGIC) {
			// A magic sprite advances only while flying and visible. On wrap its offset scales
			// with respawnPick, with 0 forced to 3.
			if (respawnPick == 0)
				respawnPick = 3;
			if (GameCanvas.flying && !hidden)
				xPos += xVelocity;
			if (xPos + width < xBounds) {
				if (GameCanvas.level == 1 && frame == 0) {
					xPos = xBounds + wBounds + 200 * respawnPick * GameCanvas.level;
					switch (respawnPick) {

					case 0:
						yPos = 44;

						break;

					case 1:
						yPos = 120;
						break;
					case 2:
						yPos = 85;
						break;
					case 3:
						yPos = 68;
						break;
					case 4:
						yPos = 98;
						break;
					}
				} else if (frame == 1 || frame == 5) {

					if (respawnPick == 0)
						respawnPick = 3;
					// For example, level 2 with respawnPick 3 respawns it 240 px beyond the right bound
					// at y 45.
					xPos = xBounds + wBounds + 40 * respawnPick * GameCanvas.level;
					yPos = yBounds + 15 * respawnPick;
					xVelocity = -2 - GameCanvas.speed_x;

				} else if (frame == 2 && GameCanvas.level == 1) {
					System.out
							.println("within frame 2 and level 111111111111111111111111");
					if (respawnPick == 0)
						respawnPick = 3;
					if (GameCanvas.level == 1) {

						xPos = xBounds + wBounds + 400 * respawnPick;

						yPos = yBounds + 15 * respawnPick;
					}
				} else if (frame == 3 && GameCanvas.level == 2) {
					if (respawnPick == 0)
						respawnPick = 3;
					xPos = xBounds + wBounds + 300;
					yPos = yBounds + 40 * respawnPick;

				} else if (GameCanvas.level == 2 && frame == 4) {
					xPos = xBounds + wBounds + 300;
					switch (respawnPick) {

					case 0:
						yPos = 259;

						break;

					case 1:
						yPos = 265;
						break;
					case 2:
						yPos = 240;
						break;
					case 3:
						yPos = 223;
						break;
					case 4:
						yPos = 233;
						break;
					}

				}

			}

		} else if (boundsAction == BA_NULL) {
			yPos += yVelocity;
			xPos += xVelocity;

			if (xPos + width <= xBounds) {
				if (GameCanvas.level == 1) {
					yPos = Witch.yP + 50;
					// On level 1 the sprite respawns two bounds widths to the right, 50 px below
					// the witch.
					xPos = xBounds + 2 * wBounds;
				} else

				if (GameCanvas.level == 2) {
					xPos = xBounds + wBounds + 200;
					yVelocity = 0;
					switch (respawnPick) {

					case 0:
						yPos = 274;

						break;

					case 1:
						yPos = 280;
						break;
					case 2:
						yPos = 265;
						break;
					case 3:
						yPos = 250;
						break;
					case 4:
						yPos = 245;
						break;
					}

				}

			}

		}

		setPosition(xPos, yPos);
		return action;
	}

	// draw the sprite
	public void draw(Graphics g) {
		// A flip other than 0 also keeps the sprite from being drawn.
		if (!hidden && flip == 0) {

			g.drawImage(image[frame], xPosition, yPosition, Graphics.TOP
					| Graphics.LEFT);
		}

	}

	/**
	 * i is the tested sprite's index in the vector. Each index has its own hit box, and hidden
	 * sprites never collide.
	 */
	protected boolean testCollision(Sprite test, int i) {

		if (test == this) {
			return false;
		} else if (i == 0 && !test.hidden) {
			return intersects(test.getXPosition() + 3, test.getYPosition() + 2,
					11, 14);
		} else if (i == 1 && !test.hidden) {
			return intersects(test.getXPosition() + 2, test.getYPosition() + 2,
					19, 19);
		} else if (i == 2 && !test.hidden) {
			return intersects(test.getXPosition(), test.getYPosition(), 9, 25);
		} else if (i == 3 && !test.hidden) {
			return intersects(test.getXPosition() + 3, test.getYPosition() + 1,
					25, 7);
		} else if (i == 4 && !test.hidden) {
			return intersects(test.getXPosition(), test.getYPosition(), 22, 18);
		} else if (i == 5 && !test.hidden) {
			return intersects(test.getXPosition(), test.getYPosition() + 5,
					test.getWidth(), test.getHeight());
		} else if (i == 6 && !test.hidden) {
			return intersects(test.getXPosition() + 6, test.getYPosition() + 6,
					220, 28);
		} else if (i == 7 && !test.hidden) {
			return intersects(test.getXPosition() + 4, test.getYPosition(), 10,
					18);
		} else {
			return false;
		}

	}

	/**
	 * This sprite's hit window is fixed: x from +4 to +24, y from +1 to +52. A test box hits only
	 * if its left or right edge falls strictly inside horizontally and its top or bottom edge
	 * vertically, so a box spanning the whole window does not count.
	 */
	protected boolean intersects(int xTest, int yTest, int wTest, int hTest) {
		return ((xTest > xPosition + 4 && xTest < xPosition + 24) || (xTest
				+ wTest > xPosition + 4 && xTest + wTest < xPosition + 24))
				&& ((yTest > yPosition + 1 && yTest < yPosition + 52) || (yTest
						+ hTest > yPosition + 1 && yTest + hTest < yPosition + 52));

	}

}
