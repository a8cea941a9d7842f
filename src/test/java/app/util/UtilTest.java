/*
 * Exercises small utilities one at a time: byte conversions and gzip in ByteUtils, version and
 * vendor checks in JavaVersion, the Queue, the chained cause in DataException, and stopping a
 * StoppableThread. The vendor test changes a system property and restores it in finally; the
 * thread test depends on timing.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import util.thread.StoppableThread;

public class UtilTest {

	@Test
	public void byteUtilsConvertAndCompare() throws DataException {
		assertEquals(-123456789, ByteUtils.bytesToInt(ByteUtils.intToBytes(-123456789)));
		assertEquals(Long.MIN_VALUE + 99, ByteUtils.bytesToLong(ByteUtils.longToBytes(Long.MIN_VALUE + 99)));
		assertArrayEquals(new byte[] { 1, 2, 3 }, ByteUtils.concat(new byte[] { 1 }, new byte[] { 2, 3 }));
		// The third argument acts as a length. Offset 1 with length 2 gives {2, 3}, while offset 2
		// with length 2 runs past the three bytes.
		assertArrayEquals(new byte[] { 2, 3 }, ByteUtils.subArray(new byte[] { 1, 2, 3 }, 1, 2));
		try {
			ByteUtils.subArray(new byte[] { 1, 2, 3 }, 2, 2);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		// Forty identical bytes compress, so the gzip output must be shorter than the input.
		byte[] text = "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa".getBytes();
		byte[] zipped = ByteUtils.gzip(text);
		assertTrue(zipped.length < text.length);
		assertArrayEquals(text, ByteUtils.gunzip(zipped));
		assertEquals("0x0a", ByteUtils.toHex((byte) 10));
		// Bytes print as unsigned two-digit lowercase hex, so -1 gives 0xff.
		assertEquals("0xff", ByteUtils.toHex((byte) -1));
		assertTrue(ByteUtils.bytesEqual(null, null));
		assertFalse(ByteUtils.bytesEqual(new byte[] { 1 }, null));
		assertFalse(ByteUtils.bytesEqual(new byte[] { 1 }, new byte[] { 2 }));
	}

	@Test(expected = DataException.class)
	public void gunzipRejectsPlainBytes() throws DataException {
		ByteUtils.gunzip("not gzip".getBytes());
	}

	@Test
	public void versionsCompareByNumber() {
		// Parts compare as numbers, not strings. 99 sorts below 100 in the update parts, and a
		// null or non-numeric version is never at least anything.
		assertTrue(JavaVersion.versionAtLeast("1.4.2", "1.2"));
		assertFalse(JavaVersion.versionAtLeast("1.2", "1.4.2"));
		assertFalse(JavaVersion.versionAtLeast(null, "1.2"));
		assertFalse(JavaVersion.versionAtLeast("1.x", "1.2"));
		assertTrue(JavaVersion.versionAtLeast("1.8.0_392", "1.8.0_100"));
		assertFalse(JavaVersion.versionAtLeast("1.8.0_99", "1.8.0_100"));
		// isAtLeast checks the running JVM's version, so "999" must fail on any runtime.
		assertTrue(JavaVersion.isAtLeast("1.1"));
		assertFalse(JavaVersion.isAtLeast("999"));
	}

	@Test
	public void vendorIsClassifiedByName() {
		String vendor = System.getProperty("java.vendor");
		try {
			System.setProperty("java.vendor", "Oracle Corporation");
			// Oracle and Sun map to 0, IBM and Apple to 1, and any other vendor to -1.
			assertEquals(0, JavaVersion.detectVendor());
			System.setProperty("java.vendor", "Sun Microsystems Inc.");
			assertEquals(0, JavaVersion.detectVendor());
			System.setProperty("java.vendor", "IBM Corporation");
			assertEquals(1, JavaVersion.detectVendor());
			System.setProperty("java.vendor", "Apple Inc.");
			assertEquals(1, JavaVersion.detectVendor());
			System.setProperty("java.vendor", "Nobody");
			assertEquals(-1, JavaVersion.detectVendor());
		} finally {
			System.setProperty("java.vendor", vendor);
		}
	}

	@Test
	public void queueIsFifoAndEmptyIsAnError() throws DataException {
		// Items come out in push order, and peek or pop on an empty queue throws DataException
		// rather than returning null.
		Queue queue = new Queue();
		queue.push("a");
		queue.push("b");
		assertEquals("a", queue.peek());
		assertEquals("a", queue.pop());
		assertEquals("b", queue.pop());
		try {
			queue.pop();
			fail();
		} catch (DataException expected) {
		}
		try {
			queue.peek();
			fail();
		} catch (DataException expected) {
		}
	}

	@Test
	public void chainedExceptionPrintsItsCause() {
		StringWriter out = new StringWriter();
		// The PrintWriter autoflushes, so the trace, including the cause line, is in the buffer
		// when it is read.
		new DataException(new IllegalStateException("root cause")).printStackTrace(new PrintWriter(out, true));
		assertTrue(out.toString().contains("DataException"));
		assertTrue(out.toString().contains("java.lang.IllegalStateException: root cause"));
	}

	@Test
	public void stoppableThreadEndsAfterRequestStop() throws InterruptedException {
		// The body sleeps 10 s per loop while join waits only 5 s, so the thread can end in time
		// only if requestStop wakes the sleep.
		StoppableThread thread = new StoppableThread() {
			public void run() {
				while (!isStopRequested()) {
					try {
						Thread.sleep(10000);
					} catch (InterruptedException ignored) {
					}
				}
			}
		};
		thread.start();
		// The pause gives the thread time to start before isAlive is checked.
		Thread.sleep(50);
		assertTrue(thread.isAlive());
		thread.requestStop();
		thread.join(5000);
		assertFalse(thread.isAlive());
		// a thread that only polls the flag sees the stop too
		StoppableThread spinning = new StoppableThread() {
			public void run() {
				while (!isStopRequested()) {
				}
			}
		};
		// As a daemon, the spinning thread cannot keep the JVM alive if the stop flag never
		// becomes visible to it.
		spinning.setDaemon(true);
		spinning.start();
		Thread.sleep(300);
		spinning.requestStop();
		spinning.join(5000);
		assertFalse(spinning.isAlive());
	}
}
