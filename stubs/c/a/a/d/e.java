/*
 * Stand-in for the obfuscated crypto library's Diffie-Hellman public key
 * (c.a.a.d.e), which cannot be had under this name.
 */
package c.a.a.d;

import java.math.BigInteger;

/**
 * A Diffie-Hellman public key y.
 */
public class e extends b_2 {

	private BigInteger y;

	public e(BigInteger y, f params) {
		super(params);
		this.y = y;
	}

	/**
	 * @return the public value y
	 */
	public BigInteger a_3() {
		return y;
	}
}
