/*
 * Tests for the cache behaviour: insertion order and change events in the plain cache, data passed
 * through a codec by the encoding and decoding caches, the registry's three caches, keys derived
 * from a date, and first-in first-out order in the shared event queue.
 */
package app.cache;

import static org.junit.Assert.*;

import app.crypto.CryptoException;
import app.crypto.Transform;
import app.hex.HexCodec;
import base.event.Event;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import org.junit.Test;

public class CacheTest {

	/**
	 * Builds an entry with a fixed time of 42, so a later test can check that the time survives
	 * encoding.
	 */
	private static CacheEntry entry(String key, String data) {
		CacheEntry entry = new CacheEntry();
		entry.setKey(key);
		entry.setTime(42L);
		entry.setData(data.getBytes());
		return entry;
	}

	@Test
	public void cacheKeepsOrderAndTellsListeners() {
		final Vector events = new Vector();
		Cache cache = new Cache();
		cache.addListener(new CacheListener() {
			public void onEvent(Event event) {
				events.addElement(event.getType() + ":" + ((CacheEvent) event).getContent());
			}
		});
		CacheEntry a = entry("a", "1");
		cache.put("a", a);
		cache.put("b", entry("b", "2"));
		// Putting an existing key again moves it behind b, so the order becomes b, a, and the put
		// still raises an event.
		cache.put("a", a);
		assertEquals("b", cache.keyAt(0));
		assertSame(a, cache.valueAt(1));
		assertSame(a, cache.get("a"));
		assertSame(a, cache.remove("a"));
		// A second remove of the same key returns null and raises no event, so the list below
		// holds four entries: three puts of type 0 and one remove of type 1.
		assertNull(cache.remove("a"));
		assertEquals(1, cache.size());
		assertEquals("[0:a, 0:b, 0:a, 1:a]", events.toString());
	}

	@Test
	public void encodingAndDecodingCachesGoThroughTheirCodec() {
		EncodingCache encoding = new EncodingCache();
		// With no codec set, the entry is not counted yet; once a codec is set, get returns it
		// encoded, with "hi" becoming hex 6869 and the key and time kept.
		encoding.put("early", entry("early", "hi"));
		assertEquals(0, encoding.size());
		encoding.setCodec(new HexCodec());
		assertEquals("6869", new String(encoding.get("early").getData()));
		CacheEntry encoded = encoding.get("early");
		assertEquals("early", encoded.getKey());
		assertEquals(42L, encoded.getTime());

		DecodingCache decoding = new DecodingCache();
		decoding.setCodec(new HexCodec());
		decoding.put("early", encoded);
		assertEquals("hi", new String(decoding.get("early").getData()));
		// data the codec cannot decode gives null
		decoding.put("bad", entry("bad", "XY"));
		assertNull(decoding.get("bad").getData());
		// data the codec cannot encode is refused, not stored empty
		encoding.setCodec(new Transform() {
			public byte[] encrypt(byte[] data) throws CryptoException {
				throw new CryptoException();
			}

			public byte[] decrypt(byte[] data) {
				return data;
			}
		});
		try {
			encoding.put("bad", entry("bad", "hi"));
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertNull(encoding.get("bad"));
	}

	@Test
	public void registryHoldsThreeCaches() {
		CacheRegistry registry = CacheRegistry.getInstance();
		assertTrue(registry.getPrimaryCache() instanceof DecodingCache);
		assertTrue(registry.getSecondaryCache() instanceof DecodingCache);
		assertNotSame(registry.getPrimaryCache(), registry.getSecondaryCache());
		assertTrue(registry.getTertiaryCache() instanceof EncodingCache);
	}

	@Test
	public void dateEntryIsKeyedByTheConfiguredPattern() {
		long time = 1234567890123L;
		DateCacheEntry entry = new DateCacheEntry(new DateFormatter());
		entry.setTime(time);
		entry.setKey("ignored");
		// The key comes from the time, in the yyyy/MM/dd HH pattern, so the key given to setKey is
		// ignored.
		assertEquals(new SimpleDateFormat("yyyy/MM/dd HH").format(new Date(time)), entry.getKey());
	}

	@Test
	public void eventQueueIsFifo() {
		// The queue belongs to the shared CacheManager, so the size of 2 asserted below holds only
		// if nothing else left events in it; the plain CacheEvent is not queued.
		CacheEventQueue queue = CacheManager.getInstance().getQueue();
		IndexedEntry first = new IndexedEntry(0, entry("a", "1"));
		IndexedEntry second = new IndexedEntry(1, entry("b", "2"));
		queue.onEvent(new IndexedEntryEvent(this, first));
		queue.onEvent(new CacheEvent(this, 0, "not queued"));
		queue.onEvent(new IndexedEntryEvent(this, second));
		assertEquals(2, queue.size());
		assertSame(first, queue.peek());
		assertSame(first, queue.dequeue());
		assertSame(second, queue.dequeue());
		assertNull(queue.dequeue());
	}
}
