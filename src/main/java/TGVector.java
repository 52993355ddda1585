/**
 * Decides what happens when the sprite at index 8 in this sprite list touches the sprites at
 * indices 0 to 7. Depending on the other index, it awards points through the canvas's calScore, or
 * it takes a life from GameCanvas.lives and marks the sprite at index 8 as dying. Hits on indices
 * 0, 1, 2, 4, 5 and on 7 at level 1 score and set the other sprite's dying state. Both return
 * paths give false.
 */
public class TGVector extends SpVector {
	GameCanvas gc;

	public TGVector(GameCanvas gc) {
		super();
		this.gc = gc;
	}

	/**
	 * Every branch needs sprite1.dying to be 0, so a sprite at index 8 already dying causes no new
	 * hit. Each scoring branch sets gc.points before calling calScore, so the shown text matches
	 * the added score.
	 */
	protected boolean collision(int s1, int s2) {
		Sprite sprite1 = (Sprite) elementAt(s1);
		Sprite sprite2 = (Sprite) elementAt(s2);

		if (s1 == 8) {
			if (sprite1.dying != 4) {
				if (s2 == 0 && sprite2.hidden == false && sprite1.dying == 0) {
					gc.showText = true;
					gc.points = 5;
					if (sprite2.hidden == false)
						gc.calScore(gc.points);
					sprite2.dying = 2;
					sprite2.setPosition(-10, 210);
				}
				else if (s2 == 1 && sprite2.hidden == false
						&& sprite1.dying == 0) {
					gc.showText = true;
					gc.points = 8;
					if (sprite2.hidden == false)
						gc.calScore(gc.points);
					sprite2.dying = 3;
				} else if (s2 == 2 && sprite2.hidden == false
						&& sprite1.dying == 0) {
					gc.showText = true;
					gc.points = 10;
					if (sprite2.hidden == false)
						gc.calScore(gc.points);
					sprite2.dying = 3;
				} else if (s2 == 3 && sprite1.dying == 0) {
					sprite1.dying = 5;
					GameCanvas.lives--;
				} else if (s2 == 4 && sprite2.hidden == false
						&& sprite1.dying == 0) {
					gc.showText = true;
					gc.points = 15;
					if (sprite2.hidden == false)
						gc.calScore(gc.points);
					sprite2.dying = 2;
				} else if (s2 == 5 && sprite2.hidden == false
						&& sprite1.dying == 0) {
					gc.showText = true;
					gc.points = 12;
					if (sprite2.hidden == false)
						gc.calScore(gc.points);
					sprite2.dying = 3;
				} else if (s2 == 6 && sprite1.dying == 0
						&& AirHurdle.hit == false) {
					sprite1.dying = 1;
					sprite2.dying = 1;
					GameCanvas.lives--;
					sprite2.setFrameDelay(2);
				} else if (s2 == 7 && sprite1.dying == 0) {
					// Level 1 scores 12 and moves sprite2 off-screen to (-10, 210). Level 2 costs
					// a life instead, and other levels do nothing.
					if (GameCanvas.level == 1) {
						gc.points = 12;
						gc.showText = true;
						if (sprite2.hidden == false)
							gc.calScore(gc.points);
						sprite2.dying = 1;
						sprite2.setPosition(-10, 210);
					} else if (GameCanvas.level == 2) {
						sprite1.dying = 5;
						GameCanvas.lives--;
					}
				}
			}
			return false;
		}

		return false;
	}
}
