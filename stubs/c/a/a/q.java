/*
 * Stand-in for the obfuscated crypto library's key generation parameters
 * (c.a.a.q), which cannot be had under this name.
 */
package c.a.a;

import java.util.Random;

/**
 * Source of randomness and strength in bits for a key generator.
 */
public class q {

	private Random random;
	private int strength;

	public q(Random random, int strength) {
		this.random = random;
		this.strength = strength;
	}

	/**
	 * @return the source of randomness
	 */
	public Random a() {
		return random;
	}

	/**
	 * @return the strength in bits
	 */
	public int b() {
		return strength;
	}
}
