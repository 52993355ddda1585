import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once per test JVM in MicroEmulator's Headless phone (in-memory record store,
 * 240x320 device) and gives it keys the way the emulator does.
 */
class Phone {

	static MyMidlet md;

	static MyMidlet start() throws Exception {
		if (md == null) {
			Headless.main(new String[] { "--device", "org/microemu/device/large/device.xml",
					"--appclassloader", "system", "MyMidlet" });
			md = (MyMidlet) MIDletBridge.getCurrentMIDlet();
			waitFor(() -> md.fc != null && md.fc.keyPress);
		}
		return md;
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(md).getDisplayAccess();
	}

	static void press(int... keys) throws Exception {
		for (int key : keys) {
			access().keyPressed(key);
			access().keyReleased(key);
			sync();
		}
	}

	/** Waits until the phone's event thread has handled everything given to it so far. */
	static void sync() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		md.dis.callSerially(done::countDown);
		done.await(5, TimeUnit.SECONDS);
	}

	/** Moves the menu highlight down to the entry and selects it. */
	static void open(int entry) throws Exception {
		while (md.fc.whichOne != entry)
			press(-2);
		press(-5);
	}

	/** The record store "highlove" as the game keeps it, emptied first and then filled. */
	static RecordStore scores(String... records) throws Exception {
		try {
			RecordStore.deleteRecordStore("highlove");
		} catch (Exception none) {
		}
		RecordStore rs = RecordStore.openRecordStore("highlove", true);
		for (String record : records)
			rs.addRecord(record.getBytes(), 0, record.length());
		return rs;
	}

	static List<String> highScoreTable() {
		Drawn g = new Drawn();
		md.fc.drawHighScore(g);
		return g.strings;
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}
}

/** Keeps the strings that a paint method draws. */
class Drawn extends Graphics {

	List<String> strings = new ArrayList<String>();

	public void drawString(String s, int x, int y, int anchor) {
		strings.add(s);
	}

	public void setColor(int rgb) {
	}

	public void setFont(Font font) {
	}
}
