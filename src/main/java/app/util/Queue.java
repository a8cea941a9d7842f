package app.util;

import java.util.Vector;

/**
 * Basic FIFO queue implementation.
 *
 */
public class Queue {
	/** Items in the queue. */
	protected Vector items = new Vector();
	private static String emptyMessage;
	// decode the stored message text
	static {
		char k0[] = "".toCharArray();
		for (int i=0; i<k0.length; i++) {
			switch (i % 5) {
				case (0) : k0[i] ^= 33; break;
				case (1) : k0[i] ^= 92; break;
				case (2) : k0[i] ^= 31; break;
				case (3) : k0[i] ^= 70; break;
				default : k0[i] ^= 127; break;
			}
		}
		emptyMessage = new String(k0).intern();
	}

	/**
	 * Get the size of the queue.
	 *
	 * @return Size of queue.
	 */
	public int size() {
		return items.size();
	}

	/**
	 * Place an object on the queue.
	 *
	 * @param o The object to add to the queue, unrestricted with respect to type.
	 */
	public synchronized void push(Object o) {
		items.addElement(o);
	}

	/**
	 * Pull an object from the queue.
	 *
	 * @return The object removed from the queue, unrestricted with respect to type.
	 * @throws DataException If the queue is empty.
	 */
	public synchronized Object pop()
	throws DataException {
		if (size() <= 0) {
			throw new DataException(emptyMessage);  // queue is empty
		}
		Object retValue = items.elementAt(0);
		items.removeElementAt(0);
		return retValue;
	}

	/**
	 * Provide a peek into the first object in the queue, without removing it.
	 *
	 * @return The object, unrestricted as to type.
	 * @throws DataException If the queue is empty.
	 */
	public synchronized Object peek()
	throws DataException {
		if (size() <= 0) {
			throw new DataException(emptyMessage);  // queue is empty
		}
		return items.elementAt(0);
	}
}
