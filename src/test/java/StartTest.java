import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** A phone fresh from its start: nothing has opened the record store yet. */
public class StartTest {

	static MyMidlet md;

	@BeforeClass
	public static void startPhone() throws Exception {
		md = Phone.start();
	}

	@Test
	public void startPlaysTheSplashAndEndsOnTheMainMenu() throws Exception {
		assertSame(md.fc, md.dis.getCurrent());
		assertEquals(1, md.fc.whichS);
		assertTrue(md.fc.keyPress);
	}

	@Test
	public void resetScoresDeletesTheScoresOnItsFirstUse() throws Exception {
		Phone.scores("300#OLD").closeRecordStore();
		Phone.open(2);
		Phone.press(-2, -5);
		assertEquals(6, md.fc.whichS);
		RecordStore rs = RecordStore.openRecordStore("highlove", true);
		assertEquals(0, rs.getNumRecords());
		rs.closeRecordStore();
		assertEquals(Arrays.asList("NAME", "HIGH SCORES", "**** ", "0", "**** ", "0", "**** ", "0", "**** ", "0",
				"**** ", "0"), Phone.highScoreTable());
		Phone.press(-5);
	}
}
