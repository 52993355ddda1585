import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game for each test class (each runs in a JVM of its own) in MicroEmulator's Headless
 * phone (in-memory record store, 240x320 device) and gives it keys the way the emulator does.
 */
public abstract class Phone {

	static MyMidlet md;
	static FirstCanvas fc;

	@BeforeClass
	public static void start() throws Exception {
		Headless.main(new String[] { "--device", "org/microemu/device/large/device.xml", "--appclassloader",
				"system", "MyMidlet" });
		md = (MyMidlet) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> md.fc != null && md.fc.keyPress);
		fc = md.fc;
	}

	static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(md).getDisplayAccess();
	}

	static void press(int... keys) throws Exception {
		for (int key : keys) {
			access().keyPressed(key);
			sync();
			access().keyReleased(key);
			sync();
		}
	}

	/**
	 * Waits until the phone's event thread has handled everything given to it so far, twice over,
	 * since a new screen is hidden and shown by events that the first of them posts.
	 */
	static void sync() throws Exception {
		onPhone(() -> {
		});
		onPhone(() -> {
		});
	}

	/** Runs the task on the phone's event thread, after all it was given before, and waits for it. */
	static void onPhone(Runnable task) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		md.dis.callSerially(() -> {
			task.run();
			done.countDown();
		});
		done.await(5, TimeUnit.SECONDS);
	}

	/** Moves the menu highlight down to the entry. */
	static void highlight(int entry) throws Exception {
		for (int n = 0; n < 8 && fc.whichOne != entry; n++)
			press(-2);
	}

	static void open(int entry) throws Exception {
		highlight(entry);
		press(-5);
	}

	/** Plays frames as the game's timer would, until the condition holds. */
	static void framesUntil(BooleanSupplier condition) {
		for (int n = 0; !condition.getAsBoolean(); n++) {
			if (n > 200)
				throw new AssertionError("not after 200 frames");
			fc.callPaint();
		}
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

	/** What drawHighScore draws, run on the phone's event thread so that no paint opens the store meanwhile. */
	static List<String> highScoreTable() throws Exception {
		Drawn g = new Drawn();
		onPhone(() -> fc.drawHighScore(g));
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
