/*
 * Stand-in for the obfuscated crypto library's Diffie-Hellman key
 * generation parameters (c.a.a.d.a), which cannot be had under this name.
 */
package c.a.a.d;

import c.a.a.q;

import java.util.Random;

/**
 * Key generation parameters for Diffie-Hellman: the strength is the bit
 * length of p.
 */
public class a extends q {

	private f params;

	public a(Random random, f params) {
		super(random, params.a().bitLength());
		this.params = params;
	}

	/**
	 * @return the domain parameters
	 */
	public f a_3() {
		return params;
	}
}
