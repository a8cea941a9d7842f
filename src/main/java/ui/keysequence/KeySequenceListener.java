/*
 * Watches AWT key presses and turns each into a token: a four-digit hex string for typed
 * characters or an Integer key code otherwise. Tokens collect until their count equals the
 * expected length; registered SequenceListeners then get a SequenceEvent of kind 1 if the tokens
 * matched the expected ones or kind 2 if not, and collection restarts. A reset key clears the
 * collected tokens, and an optional target key is never collected and, once set, must be held down
 * for a sequence to match.
 */
package ui.keysequence;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class KeySequenceListener implements KeyListener
{

	private static final char[] HEX_DIGITS = new char[]
	                                                 {
	                                                  '0', '1', '2', '3',
	                                                  '4', '5', '6', '7',
	                                                  '8', '9', 'a', 'b',
	                                                  'c', 'd', 'e', 'f'
	                                                 }; 
	
	private Vector typed = new Vector();
	private Vector expected = new Vector();
	private boolean armed;
	private Object target;
	private int expectedLength;
	private boolean matched;
	private Vector listeners = new Vector();
	
	private static String defaultMarker = "".intern();
	
	private Object resetKey;
	
	public KeySequenceListener()
	{
		super();
		this.armed = false;
		this.matched = false;
		this.resetKey = defaultMarker;
	}
	
	public void setTarget(Object key)
	{
		if (key != null)
		{
			this.armed = true;
			this.target = key;
		}
	}
	
	public void setTargetChar(char key)
	{
		this.setTarget(charToHex(key));
	}
	
	public void setExpected(Vector keys)
	{
		if (keys != null)
		{
			this.expected = keys;
			this.expectedLength = keys.size();
		}
	}
	
	public void setExpectedString(String str)
	{
		Vector keys = new Vector();
		if (str == null)
		{
			str = "";
		}
		for (int i = 0; i < str.length(); i++)
		{
			keys.addElement(charToHex(str.charAt(i)));
		}
		this.setExpected(keys);
	}
	
	public void setResetKey(Object key)
	{
		if (key != null)
		{
			this.resetKey = key;
		}
		else
		{
			this.resetKey = defaultMarker;
		}
	}
	
	public void setResetChar(char key)
	{
		this.setResetKey(charToHex(key));
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	public void keyPressed(KeyEvent e)
	{
		Object token = keyToken(e);
		// matched tracks whether the target key is currently held; keyReleased clears it.
		if (this.armed && token.equals(this.target))
		{
			this.matched = true;
		}
		if (token.equals(this.resetKey))
		{
			this.typed.removeAllElements();
		}
		// Collects every token except the reset key and, once a target is set, the target itself.
		if (!token.equals(this.resetKey) && (this.armed && !token.equals(this.target) || !this.armed))
		{
			this.typed.addElement(token);
		}
		// Tested after every press; notifyListeners empties the list, so each sequence is judged
		// once at exactly expectedLength tokens.
		if (this.typed.size() == this.expectedLength)
		{
			this.notifyListeners();
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	public void keyReleased(KeyEvent e)
	{
		Object token = keyToken(e);
		if (token.equals(this.target))
		{
			this.matched = false;
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	public void keyTyped(KeyEvent e)
	{
	}
	
	private void notifyListeners()
	{
		SequenceEvent evt = null;
		if (this.matchesExpected())
		{
			evt = new SequenceEvent(this, 1);
		}
		else
		{
			evt = new SequenceEvent(this, 2);
		}
		this.typed.removeAllElements();
		for (int i =0; i < this.listeners.size(); i++)
		{
			((SequenceListener) this.listeners.elementAt(i)).onSequence(evt);
		}
	}
	
	private boolean matchesExpected()
	{
		boolean matches = false;
		// With a target set, a mismatch is reported unless the target is held; without one, only
		// the tokens decide.
		if ((this.armed && this.matched) || !this.armed)
		{
			for (int i = 0; i < this.expected.size(); i++)
			{
				if (!this.expected.elementAt(i).equals(this.typed.elementAt(i)))
				{
					return false;
				}
			}
			matches = true;
		}
		return matches;
	}
	
	public void addListener(SequenceListener listener)
	{
		this.listeners.addElement(listener);
	}
	
    public static String charToHex(char c)
    {
    	// For example 'A' (0x0041) splits into 0x00 and 0x41, giving "0041".
    	char msb = (char)(c >> 8);
    	char lsb = (char)(c & 0xff);
    	return (new StringBuffer())
    		.append(byteToHex((byte) msb))
    		.append(byteToHex((byte) lsb))
    		.toString();
    }
    
    private static String byteToHex(byte data)
    {
    	char[] digits = new char[]
    	                 {
    	                  HEX_DIGITS[(data >> 4) & 0x0f],
    	                  HEX_DIGITS[data & 0x0f]
    	                 };
    	return new String(digits);
    }

    private static Object keyToken(KeyEvent e)
    {
    	Object token = null;
    	if (e.getKeyChar() != KeyEvent.CHAR_UNDEFINED)
    	{
    		token = charToHex(e.getKeyChar());
    	}
    	else
    	{
    		// Integer tokens never equal the hex strings, so such keys can be target or reset keys
    		// only through setTarget or setResetKey with an Integer.
    		token = new Integer(e.getKeyCode());
    	}
    	return token;
    }
}
