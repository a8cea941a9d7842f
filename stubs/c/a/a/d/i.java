/*
 * Stand-in for the obfuscated crypto library's parameters with randomness
 * (c.a.a.d.i), which cannot be had under this name.
 */
package c.a.a.d;

import c.a.a.o;

import java.util.Random;

/**
 * Parameters together with a source of randomness.
 */
public class i implements o {

	private Random random;
	private o params;

	public i(Random random, o params) {
		this.random = random;
		this.params = params;
	}

	/**
	 * @return the source of randomness
	 */
	public Random a() {
		return random;
	}

	/**
	 * @return the wrapped parameters
	 */
	public o b() {
		return params;
	}
}
