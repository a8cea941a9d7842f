/*
 * Holds a wrapped cause in its own field instead of passing it to the superclass, and overrides
 * the three printStackTrace forms to print this exception's trace, then a fixed prefix, then the
 * cause's trace to the same destination.
 */
package app.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Exception that carries and prints a wrapped cause.
 *
 */
public class ChainedException extends Exception {
	/**
	 * Set only by the two constructors that take a Throwable; when it is null, only this
	 * exception's own trace is printed.
	 */
	Throwable cause;
	private static String prefix;
	// decode the stored prefix text
	static {
		char k0[] = "".toCharArray();
		// Each character is XORed with a key that repeats every five positions, and the result is
		// interned once when the class loads.
		for (int i=0; i<k0.length; i++) {
			switch (i % 5) {
				case (0) : k0[i] ^= 29; break;
				case (1) : k0[i] ^= 110; break;
				case (2) : k0[i] ^= 127; break;
				case (3) : k0[i] ^= 21; break;
				default : k0[i] ^= 9; break;
			}
		}
		prefix = new String(k0).intern();
	}

	public ChainedException() {
		super();
	}

 	public ChainedException(String message) {
 		super(message);
	}

 	public ChainedException(String message, Throwable t) {
 		this(message);
 		cause = t;
	}

 	public ChainedException(Throwable t) {
 		this();
 		cause = t;
	}

	public void printStackTrace() {
		// Both traces go to System.err, so the cause always appears directly after this
		// exception's trace.
		super.printStackTrace(System.err);
		if (cause != null) {
			System.err.print(prefix);
			cause.printStackTrace(System.err);
		}
	}

	public void printStackTrace(PrintStream to) {
		super.printStackTrace(to);
		if (cause != null) {
			to.print(prefix);
			cause.printStackTrace(to);
		}
	}

	public void printStackTrace(PrintWriter to) {
		super.printStackTrace(to);
		if (cause != null) {
			to.print(prefix);
			cause.printStackTrace(to);
		}
	}
}
