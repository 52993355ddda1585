/*
 * Checks the phone just after its start: the splash ends on the menu, screen 1, with keys
 * accepted. Reset scores, the second options entry, empties "highlove" on its first use and then
 * shows an empty table.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** A phone fresh from its start: nothing has opened the record store yet. */
public class StartTest extends Phone {

	@Test
	public void startPlaysTheSplashAndEndsOnTheMainMenu() throws Exception {
		assertSame(fc, md.dis.getCurrent());
		assertEquals(1, fc.whichS);
		assertTrue(fc.keyPress);
	}

	@Test
	public void resetScoresDeletesTheScoresOnItsFirstUse() throws Exception {
		scores("300#OLD").closeRecordStore();
		open(2);
		// Key -2 moves to reset scores, and select runs it and opens the table.
		press(-2, -5);
		assertEquals(6, fc.whichS);
		RecordStore rs = RecordStore.openRecordStore("highlove", true);
		assertEquals(0, rs.getNumRecords());
		rs.closeRecordStore();
		assertEquals(Arrays.asList("NAME", "HIGH SCORES", "**** ", "0", "**** ", "0", "**** ", "0", "**** ", "0",
				"**** ", "0"), highScoreTable());
		press(-5);
	}
}
