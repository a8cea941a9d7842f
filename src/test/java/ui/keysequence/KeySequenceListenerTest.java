/*
 * Feeds synthetic key presses to a KeySequenceListener expecting "abc" and records the kind of
 * each SequenceEvent. It checks matches and mismatches, a target key that must be held down, and a
 * reset key.
 */
package ui.keysequence;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.util.Vector;
import org.junit.Test;

public class KeySequenceListenerTest {

	private final KeySequenceListener listener = new KeySequenceListener();
	private final Vector kinds = new Vector();
	private final Canvas source = new Canvas();

	/**
	 * JUnit 4 builds a new instance for each test, so every test starts with an empty kinds list
	 * and a fresh listener.
	 */
	public KeySequenceListenerTest() {
		listener.setExpectedString("abc");
		listener.addListener(new SequenceListener() {
			public void onSequence(SequenceEvent event) {
				kinds.addElement(Integer.valueOf(event.getKind()));
			}
		});
	}

	private void type(String keys) {
		for (int i = 0; i < keys.length(); i++) {
			listener.keyPressed(key(KeyEvent.KEY_PRESSED, keys.charAt(i)));
		}
	}

	private KeyEvent key(int id, char c) {
		// Events carry VK_UNDEFINED and only a key char, so the listener has to match on the
		// character.
		return new KeyEvent(source, id, 0L, 0, KeyEvent.VK_UNDEFINED, c);
	}

	@Test
	public void expectedKeysGiveKindOneOthersKindTwo() {
		// The complete "abc" yields one kind 1 event, and the keys after it yield two kind 2
		// events.
		type("abcabdxyz");
		assertEquals("[1, 2, 2]", kinds.toString());
	}

	@Test
	public void targetKeyMustBeHeld() {
		// "abc" typed while '!' is held gives kind 1; after '!' is released, the same keys give
		// kind 2.
		listener.setTargetChar('!');
		listener.keyPressed(key(KeyEvent.KEY_PRESSED, '!'));
		type("abc");
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, '!'));
		type("abc");
		assertEquals("[1, 2]", kinds.toString());
	}

	@Test
	public void resetKeyClearsTheTypedKeys() {
		// '#' discards "xy", so the following "abc" counts as a clean match and gives only kind 1.
		listener.setResetChar('#');
		type("xy#abc");
		assertEquals("[1]", kinds.toString());
	}
}
