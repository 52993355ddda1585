import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SpVector extends Vector {

	public SpVector() {
		super(60, 60);
	}

	public void update() {

		int iHit = -1;

		for (int i = 0; i < size(); i++) {
			Sprite s = (Sprite) elementAt(i);

			int xLastPos = s.getXPosition();
			int yLastPos = s.getYPosition();

			s.update();

			// Only the sprite at index 8 is tested, after it moves. Its hit index then carries
			// over to later indices.
			if (i == 8) {

				iHit = testCollision(s);

			}
			if (iHit >= 0 && collision(i, iHit)) {
				s.setPosition(xLastPos, yLastPos);

			}
		}
	}

	public void draw(Graphics g) {
		for (int i = 0; i < size(); i++) {
			Sprite s = (Sprite) elementAt(i);
			s.draw(g);
		}
	}

	// add the sprite in the vector according to its ZOrder
	public int add(Sprite s) {

		int l = 0;
		int r = size();
		int i = 0;
		int z = s.getZOrder();
		int zTest = z + 1;

		// Binary search on ascending z. An equal z goes after the last element of that z; an empty
		// vector inserts at 0. For example, z 4 into [1,3,5] lands at index 2.
		while (r > l) {
			i = (l + r) / 2;
			zTest = ((Sprite) elementAt(i)).getZOrder();

			if (z < zTest) {
				r = i;
			} else {
				l = i + 1;
			}
		}

		if (z >= zTest)
			i++;

		insertElementAt(s, i);
		return i;
	}

	protected int testCollision(Sprite test) {
		if (GameCanvas.showGirl == false && GameCanvas.flying) {

			for (int i = 0; i < size(); i++) {
				Sprite s = (Sprite) elementAt(i);

				if (s != test && test.testCollision(s, i))
					return i;
			}

		}
		return -1;
	}

	protected boolean collision(int i, int iHit) {
		return false;
	}
}
