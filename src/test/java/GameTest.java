/*
 * Drives the game canvas through the Phone helpers with the game's own timer stopped, so that each
 * fc.callPaint() is one frame and the test decides when frames happen. Tests set fields such as
 * score, lives and the clock directly, then step frames until a flag shows the expected state.
 * Each test ends on the menu, by quitting or by leaving the game-over screen, because the next
 * test in the class reuses the same phone and canvas.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameTest extends Phone {

	/** PLAY GAME with the game's timer stopped, so that the test steps the frames as the timer would. */
	static GameCanvas play() throws Exception {
		open(0);
		// Without this the timer would paint frames as well, and the counted frames and asserted
		// positions would drift.
		fc.gc.endTimer();
		return fc.gc;
	}

	/** Confirms the player and starts the flight, up to the frame where flying begins. */
	static GameCanvas fly() throws Exception {
		GameCanvas gc = play();
		// Select confirms the highlighted player, which clears showselect and sets start, and -4
		// then begins the flight.
		press(-5, -4);
		framesUntil(() -> GameCanvas.flying);
		return gc;
	}

	/**
	 * Each paint advances the game by exactly one frame.
	 */
	static void frames(int n) {
		for (int i = 0; i < n; i++)
			fc.callPaint();
	}

	/** Pauses and quits to the menu. */
	static void quit() throws Exception {
		press(-6, -6);
	}

	/** After game over: the right soft key shows the table, select goes back to the menu. */
	static void leaveGameOver() throws Exception {
		press(-7, -5);
	}

	/** Puts the running clock at the last tick before it runs out. */
	static void lastTick(GameCanvas gc, int time) {
		// The next paint then decides the level or the end: with time 2, a score of 400 moves to
		// level 2, while 399 ends the game.
		gc.count = 0;
		gc.time = time;
		gc.secondsLeft = 0;
		gc.tickFrame = 14;
	}

	static GameCanvas toLevel2() throws Exception {
		GameCanvas gc = fly();
		gc.score = 400;
		lastTick(gc, 2);
		// Waiting for now to clear lets the level-change frames finish, so the witch is flying on
		// level 2 when this returns.
		framesUntil(() -> GameCanvas.level == 2 && !GameCanvas.now);
		return gc;
	}

	@Test
	public void playGameSelectsAPlayerAndFliesIn() throws Exception {
		GameCanvas gc = play();
		assertEquals(2, fc.whichS);
		assertTrue(gc.showselect);
		// The three highlight rows are sorted, so binarySearch turns highlightY into a row index.
		// Key -2 moves to the next row and -1 to the previous one, with the wrap done mod 3. For
		// example, from row 0 with key -1, (0 + 2) % 3 = 2, which is y 208. currentsel is that row
		// index plus 1.
		int[] rows = { 68, 138, 208 };
		for (int key : new int[] { -2, -2, -2, -1, -1, -1 }) {
			int row = Arrays.binarySearch(rows, SelectScreen.highlightY);
			press(key);
			assertEquals(rows[(row + (key == -2 ? 1 : 2)) % 3], SelectScreen.highlightY);
			assertEquals(Arrays.binarySearch(rows, SelectScreen.highlightY) + 1, GameCanvas.currentsel);
		}
		press(-5);
		assertFalse(gc.showselect);
		assertTrue(GameCanvas.start);
		press(-4);
		framesUntil(() -> GameCanvas.flying);
		assertFalse(GameCanvas.start);
		// On the first flying frame the witch is centred on a quarter of the screen width, and bx
		// has moved back by one step of speed_x.
		assertEquals(gc.W / 4 - gc.witch.getWidth() / 2, gc.witch.getXPosition());
		assertEquals(-GameCanvas.speed_x, gc.bx);
		quit();
	}

	@Test
	public void inFlightTheKeysMoveSpeedAndFire() throws Exception {
		GameCanvas gc = fly();
		press(-5);
		fc.callPaint();
		// With the crow elsewhere the laser hits nothing. The next shot waits until this one has
		// ended.
		assertTrue(gc.laser);
		assertFalse(AirHurdle.hit);
		framesUntil(() -> !gc.laser);
		// This puts the crow on the witch's row, so the second shot hits it.
		gc.crow.setPosition(gc.crow.getXPosition(), gc.witch.getYPosition());
		press(-5);
		fc.callPaint();
		assertTrue(AirHurdle.hit);

		// Five presses of -3 leave the speed at 6, and six presses of -4 then take it to 10.
		press(-3, -3, -3, -3, -3);
		assertEquals(6, GameCanvas.speed_x);
		press(-4, -4, -4, -4, -4, -4);
		assertEquals(10, GameCanvas.speed_x);

		// Each separate hold moves the witch one pixel further than the last, up to 8. The fourth
		// hold moves it 4 and the ninth moves it 8. The first upward hold then moves it 6.
		for (int n = 1; n <= 9; n++)
			assertEquals(Math.min(n, 8), moveWhileHeld(gc, -2));
		assertEquals(-6, moveWhileHeld(gc, -1));
		quit();

		// On level 2, six presses of -3 also end at a speed of 6.
		toLevel2();
		press(-3, -3, -3, -3, -3, -3);
		assertEquals(6, GameCanvas.speed_x);
		quit();
	}

	/** How far one frame moves the witch while the key is held. */
	static int moveWhileHeld(GameCanvas gc, int key) throws Exception {
		// The witch's y is read after the press has reached the canvas and before the single
		// frame, so the difference is that frame's movement alone.
		access().keyPressed(key);
		sync();
		int y = gc.witch.getYPosition();
		fc.callPaint();
		access().keyReleased(key);
		sync();
		return gc.witch.getYPosition() - y;
	}

	@Test
	public void meetingGiftsScoresAndObstaclesCostLives() throws Exception {
		GameCanvas gc = fly();
		// A hidden gift scores nothing even when it meets the witch.
		gift(gc, 0).hide();
		assertScoreAndLives(gc, gift(gc, 0), 0, 0);
		gift(gc, 0).show();
		// On level 1, gift frames 0, 1 and 2 score 5, 8 and 10, a fireball scores 12, and only the
		// crow costs a life.
		assertScoreAndLives(gc, gift(gc, 0), 5, 0);
		assertScoreAndLives(gc, gift(gc, 1), 8, 0);
		assertScoreAndLives(gc, gift(gc, 2), 10, 0);
		assertScoreAndLives(gc, fireball(gc), 12, 0);
		assertScoreAndLives(gc, gc.crow, 0, -1);
		quit();

		gc = toLevel2();
		// On level 2, gifts 4 and 5 score, while gift 3 and the fireball each cost a life instead.
		assertScoreAndLives(gc, gift(gc, 4), 15, 0);
		assertScoreAndLives(gc, gift(gc, 5), 12, 0);
		assertScoreAndLives(gc, gift(gc, 3), 0, -1);
		assertScoreAndLives(gc, fireball(gc), 0, -1);
		quit();
	}

	static Sprite gift(GameCanvas gc, int frame) {
		// This returns the first Magical sprite in tgv that shows the frame. A frame that no gift
		// shows fails the test at once.
		for (Object s : gc.tgv)
			if (s instanceof Magical && ((Sprite) s).frame == frame)
				return (Sprite) s;
		throw new AssertionError("no gift " + frame);
	}

	static Sprite fireball(GameCanvas gc) {
		for (Object s : gc.tgv)
			if (s instanceof Fireball)
				return (Sprite) s;
		throw new AssertionError("no fireball");
	}

	/** Puts the sprite in the witch's way, the others far off, and plays one frame. */
	static void assertScoreAndLives(GameCanvas gc, Sprite sprite, int points, int lives) {
		// The test waits out any death from the previous call first, otherwise the next collision
		// would not be counted. Every other sprite is parked at x 1000 so that only this sprite
		// can meet the witch, and the offset of +12, +10 places it over the witch.
		framesUntil(() -> gc.witch.dying == 0);
		for (Object s : gc.tgv)
			if (s != gc.witch)
				((Sprite) s).setPosition(1000, 0);
		sprite.setPosition(gc.witch.getXPosition() + 12, gc.witch.getYPosition() + 10);
		int score = gc.score, left = GameCanvas.lives;
		fc.callPaint();
		assertEquals(points, gc.score - score);
		assertEquals(lives, GameCanvas.lives - left);
	}

	@Test
	public void theClockAndTheScoreDecideLevelsAndTheEnd() throws Exception {
		GameCanvas gc = fly();
		// Score 400 on the last tick moves to level 2 with now set. After 20 frames change is set.
		// Once now clears, a score of 901 wins on the next frame.
		gc.score = 400;
		lastTick(gc, 2);
		fc.callPaint();
		assertEquals(2, GameCanvas.level);
		assertTrue(GameCanvas.now);
		frames(20);
		assertTrue(gc.change);
		framesUntil(() -> !GameCanvas.now);
		gc.score = 901;
		fc.callPaint();
		assertTrue(gc.isGameOver && gc.win);
		leaveGameOver();

		gc = fly();
		// A score of 399 on the last tick loses with msg 3, and running out of lives loses with
		// msg 0.
		gc.score = 399;
		lastTick(gc, 2);
		fc.callPaint();
		assertTrue(gc.isGameOver && gc.lose);
		assertEquals(3, gc.msg);
		leaveGameOver();

		gc = fly();
		GameCanvas.lives = 0;
		fc.callPaint();
		assertTrue(gc.isGameOver && gc.lose);
		assertEquals(0, gc.msg);
		leaveGameOver();

		gc = toLevel2();
		// Running out of time on level 2 loses regardless of the score.
		lastTick(gc, 0);
		fc.callPaint();
		assertTrue(gc.isGameOver && gc.lose);
		leaveGameOver();
	}

	@Test
	public void softKeysAndHidingPauseAndResumeOrQuit() throws Exception {
		GameCanvas gc = fly();
		// The timer is started so that pausing can be seen to drop it: ts becomes null on pause
		// and is set again on resume.
		gc.startTimer();
		press(-6);
		assertTrue(gc.pause);
		assertNull(gc.ts);
		press(-7);
		assertFalse(gc.pause);
		assertNotNull(gc.ts);
		press(-7);
		assertTrue(gc.pause);
		// Pressing the left soft key while paused quits to the menu.
		press(-6);
		assertEquals(1, fc.whichS);

		gc = fly();
		gc.startTimer();
		// Showing another displayable hides the canvas, and that alone pauses the game and stops
		// the timer.
		md.dis.setCurrent(new Form("call"));
		sync();
		assertTrue(gc.pause);
		assertNull(gc.ts);
		md.dis.setCurrent(fc);
		press(-6);
		assertEquals(1, fc.whichS);
	}

	@Test
	public void gameOverStoresTheNameOrShowsTheTable() throws Exception {
		// The store is emptied so that the three games below fill the table from nothing.
		scores().closeRecordStore();
		endWith(120);
		// The left soft key opens the name form, and OK stores the name and shows the table.
		press(-6);
		assertSame(fc.screen, md.dis.getCurrent());
		fc.txt.setString("AB");
		access().commandAction(fc.ok, fc.screen);
		sync();
		assertEquals(6, fc.whichS);
		assertSame(fc, md.dis.getCurrent());
		backFromTheTable();

		endWith(80);
		press(-6);
		// Cancel also leads to the table, and the table below lists its 80 under the name "**** ".
		access().commandAction(fc.cancel, fc.screen);
		sync();
		assertEquals(6, fc.whichS);
		backFromTheTable();

		endWith(50);
		// The right soft key goes straight to the table, and 50 is missing from the table that
		// follows.
		press(-7);
		assertEquals(6, fc.whichS);
		assertEquals(Arrays.asList("NAME", "HIGH SCORES", "AB", "120", "**** ", "80", "**** ", "0", "**** ", "0",
				"**** ", "0"), highScoreTable());
		press(-5);
	}

	/**
	 * The release of the key that opened the name form goes to the form, so the canvas keeps the
	 * keyHandled that the game's last key release set and ignores the first select after the form.
	 */
	static void backFromTheTable() throws Exception {
		press(-5);
		if (fc.whichS != 1)
			press(-5);
	}

	static void endWith(int score) throws Exception {
		// With no lives left, the next frame ends the game, and these scores count as high scores.
		GameCanvas gc = fly();
		gc.score = score;
		GameCanvas.lives = 0;
		fc.callPaint();
		assertTrue(gc.isGameOver && gc.isHighScore);
	}

	@Test
	public void soundsFollowTheKeysOnlyWhileSoundIsOn() throws Exception {
		// lastPlayed records the index of the last sound the game played: the menu key plays 1,
		// opening entry 1 plays 2, and starting a game plays 0.
		MySounds sound = md.sound;
		press(-2);
		assertEquals(1, sound.lastPlayed);
		open(1);
		assertEquals(2, sound.lastPlayed);
		// The key sounds stay realized, not started, when the test checks them.
		assertEquals(Player.REALIZED, sound.up_down.getState());
		press(-5);
		play();
		assertEquals(0, sound.lastPlayed);
		assertEquals(Player.STARTED, sound.mgame.getState());
		assertEquals(Player.REALIZED, sound.selectkey.getState());
		quit();

		open(2);
		// In the options screen this sequence turns the sound off. With the sound off, starting a
		// game plays nothing new and the game music stays realized.
		press(-5, -1, -5);
		assertEquals(0, fc.isSound);
		int before = sound.lastPlayed;
		play();
		assertEquals(before, sound.lastPlayed);
		assertEquals(Player.REALIZED, sound.mgame.getState());
		quit();
		// The same sequence turns the sound back on for the later tests in this class.
		open(2);
		press(-5, -1, -5);
	}

	@Test
	public void spritesKeepTheirOrderHitBoxesFramesAndPaths() throws Exception {
		GameCanvas gc = play();
		// tgv holds the six gifts in frame order, then the crow, the fireball and the witch last.
		for (int i = 0; i < 6; i++)
			assertSame(gift(gc, i), gc.tgv.elementAt(i));
		assertSame(gc.crow, gc.tgv.elementAt(6));
		assertSame(fireball(gc), gc.tgv.elementAt(7));
		assertSame(gc.witch, gc.tgv.elementAt(8));

		Witch witch = gc.witch;
		witch.setPosition(0, 0);
		// With the witch at the origin, these three rectangles fix which boxes count as meeting
		// her.
		assertTrue(witch.intersects(5, 2, 10, 10));
		assertFalse(witch.intersects(4, 1, 20, 51));
		assertFalse(witch.intersects(0, 0, 30, 60));

		Sprite sprite = new Sprite(Fireball.image, 0, 1, 1, 0, 0, 0, 0, 0, 240, 320, 0);
		int[] set = new int[3];
		for (int n = 0; n < 3; n++) {
			// Starting from frame 0, incAFrame(2, 3) gives 2, then 3, then 2 again. From frame 1,
			// incAFrame(0, 1) wraps to 0.
			sprite.incAFrame(2, 3);
			set[n] = sprite.frame;
		}
		assertEquals("[2, 3, 2]", Arrays.toString(set));
		sprite.frame = 1;
		sprite.incAFrame(0, 1);
		assertEquals(0, sprite.frame);

		for (int y : new int[] { 9, 10, 30, 31 }) {
			AirHurdle.hit = false;
			gc.checkCollision(y, 10);
			// The hit counts at y 10 and y 30 but not at 9 or 31, so both ends of the range are
			// inclusive.
			assertEquals(y == 10 || y == 30, AirHurdle.hit);
		}

		int[] turns = new int[6];
		// The crow's y velocity turns every 44 pixels of x from 0 to 176, alternating -1 and 1. At
		// x 177 it stays 0.
		int[] xs = { 0, 44, 88, 132, 176, 177 };
		for (int n = 0; n < xs.length; n++) {
			gc.crow.setVelocity(0, 0);
			gc.crow.setPosition(xs[n], 100);
			gc.crow.update();
			turns[n] = gc.crow.getYVelocity();
		}
		assertEquals("[-1, 1, -1, 1, -1, 0]", Arrays.toString(turns));
		quit();
	}
}
