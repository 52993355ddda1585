/*
 * Checks the exit entry: menu entry 7 opens screen 9, where the right soft key goes back to the
 * menu and the left one ends the midlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

	@Test
	public void exitNoGoesBackAndYesEndsTheMidlet() throws Exception {
		open(7);
		assertEquals(9, fc.whichS);
		press(-7);
		assertEquals(1, fc.whichS);
		open(7);
		access().keyPressed(-6);
		// The midlet has ended once MIDletBridge no longer reports md as current.
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != md);
		assertEquals("YOUR_APP_ID", MyMidlet.vservConfigHashTable.get("appId_end"));
	}
}
