/*
 * Checks FirstCanvas's menu, the two-page info screens, the options screen and the high-score
 * table. It also covers the "highlove" record store, whose records are the score and the name
 * joined by '#'. Tests share one canvas, so each test returns to the menu before it ends.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class MenuTest extends Phone {

	@Test
	public void menuWrapsAndOpensEachInfoScreenAndSelectGoesBack() throws Exception {
		highlight(0);
		// The highlight wraps: from entry 0, -1 goes to 7, and -2 comes back to 0.
		press(-1);
		assertEquals(7, fc.whichOne);
		press(-2);
		assertEquals(0, fc.whichOne);
		// HELP, ABOUT, HIGH SCORE, STORY and CAST & CREW with the screens they open
		int[][] entries = { { 1, 3 }, { 3, 5 }, { 4, 6 }, { 5, 7 }, { 6, 8 } };
		for (int[] entry : entries) {
			open(entry[0]);
			assertEquals(entry[1], fc.whichS);
			press(-5);
			assertEquals(1, fc.whichS);
		}
	}

	@Test
	public void aboutStoryAndCastTurnTwoPagesAndStopAtBothEnds() throws Exception {
		for (int entry : new int[] { 3, 5, 6 }) {
			open(entry);
			// Page keys are pressed only once the slide-in has stopped. Each page stays put when a
			// further press would go past it.
			framesUntil(() -> fc.incrdx == 0);
			assertEquals(1, turn(-1));
			assertEquals(1, turn(-1));
			assertEquals(2, turn(-2));
			assertEquals(2, turn(-2));
			assertEquals(1, turn(-1));
			press(-5);
		}
	}

	static int turn(int key) throws Exception {
		press(key);
		fc.callPaint();
		return fc.help_page;
	}

	@Test
	public void optionsMoveWrapToggleSoundAndGoBackOnOptions() throws Exception {
		open(2);
		assertEquals(4, fc.whichS);
		int[] down = new int[4], up = new int[4];
		for (int n = 0; n < 4; n++) {
			down[n] = fc.whichOne;
			press(-2);
		}
		for (int n = 0; n < 4; n++) {
			up[n] = fc.whichOne;
			press(-1);
		}
		// The options highlight wraps over 0, 1 and 2. After the four down presses it rests on 1,
		// so the up pass reads 1, 0, 2, 1 and ends on 0.
		assertArrayEquals(new int[] { 0, 1, 2, 0 }, down);
		assertArrayEquals(new int[] { 1, 0, 2, 1 }, up);
		// On entry 0, select toggles isSound, first off and then on again.
		press(-5);
		assertEquals(0, fc.isSound);
		press(-5);
		assertEquals(1, fc.isSound);
		// Moving up to entry 2 and selecting it goes back to the menu, which keeps the highlight
		// on entry 2.
		press(-1, -5);
		assertEquals(1, fc.whichS);
		assertEquals(2, fc.whichOne);
	}

	@Test
	public void highScoreTableShowsTheStoredScoresHighestFirst() throws Exception {
		// The name keeps everything after the first '#', so "7#C#D" shows as C#D. The table lists
		// the highest score first and fills the empty rows up to five with "**** " and 0.
		scores("50#B", "120#A", "7#C#D").closeRecordStore();
		open(4);
		assertEquals(6, fc.whichS);
		assertEquals(Arrays.asList("NAME", "HIGH SCORES", "A", "120", "B", "50", "C#D", "7", "**** ", "0", "**** ",
				"0"), highScoreTable());
		press(-5);
	}

	@Test
	public void scoreRecordsCompareFilterAndPack() {
		// getScore reads the number before the first '#'. compare puts the higher score first, and
		// matches keeps the records scoring below scr_cmp.
		byte[] high = fc.pack(120, "AB"), low = fc.pack(80, "A#B");
		assertEquals("120#AB", new String(high));
		assertEquals(120, fc.getScore(high));
		assertEquals(80, fc.getScore(low));
		assertEquals(RecordComparator.PRECEDES, fc.compare(high, low));
		assertEquals(RecordComparator.FOLLOWS, fc.compare(low, high));
		assertEquals(RecordComparator.EQUIVALENT, fc.compare(high, fc.pack(120, "C")));
		fc.scr_cmp = 120;
		assertTrue(fc.matches(low));
		assertFalse(fc.matches(high));
	}

	@Test
	public void setAndCheckHighScoreKeepTheFiveBest() throws Exception {
		scores("50#a", "40#b", "30#c", "20#d").closeRecordStore();
		// With four records, 25 is a high score and is added as a fifth. Another 25 is still a
		// high score and overwrites record 4, replacing 20#d. Once five records of 25 or more
		// exist, 25 is no longer a high score and the store stays the same.
		assertEquals(Arrays.asList("50#a", "40#b", "30#c", "20#d", "25#e"), highScoreAfter(25, "e", true));
		assertEquals(Arrays.asList("50#a", "40#b", "30#c", "25#f", "25#e"), highScoreAfter(25, "f", true));
		assertEquals(Arrays.asList("50#a", "40#b", "30#c", "25#f", "25#e"), highScoreAfter(25, "g", false));
	}

	/** checkHighScore and then setHighScore, as the end of a game and the name form do. */
	static java.util.List<String> highScoreAfter(int score, String name, boolean isHighScore) throws Exception {
		// The flag is cleared first, so the assert below reflects this checkHighScore call alone.
		fc.gc.isHighScore = false;
		fc.checkHighScore(score);
		assertEquals(isHighScore, fc.gc.isHighScore);
		fc.setHighScore(score, name);
		RecordStore rs = RecordStore.openRecordStore("highlove", true);
		java.util.List<String> records = new java.util.ArrayList<String>();
		// Record ids run from 1 to getNextRecordID() - 1, so the list shows each record in the
		// order it was stored.
		for (int id = 1; id <= rs.getNextRecordID() - 1; id++)
			records.add(new String(rs.getRecord(id)));
		rs.closeRecordStore();
		return records;
	}
}
