/*
 * Stand-in for the obfuscated crypto library's Diffie-Hellman private key
 * (c.a.a.d.d), which cannot be had under this name.
 */
package c.a.a.d;

import java.math.BigInteger;

/**
 * A Diffie-Hellman private key x.
 */
public class d extends b_2 {

	private BigInteger x;

	public d(BigInteger x, f params) {
		super(params);
		this.x = x;
	}

	/**
	 * @return the private value x
	 */
	public BigInteger a_3() {
		return x;
	}
}
