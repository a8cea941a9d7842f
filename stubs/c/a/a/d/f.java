/*
 * Stand-in for the obfuscated crypto library's Diffie-Hellman parameters
 * (c.a.a.d.f), which cannot be had under this name.
 */
package c.a.a.d;

import java.math.BigInteger;

/**
 * Diffie-Hellman domain parameters: the prime p and the generator g.
 */
public class f {

	private BigInteger p;
	private BigInteger g;

	public f(BigInteger p, BigInteger g) {
		this.p = p;
		this.g = g;
	}

	/**
	 * @return the prime p
	 */
	public BigInteger a() {
		return p;
	}

	/**
	 * @return the generator g
	 */
	public BigInteger b() {
		return g;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof f)) {
			return false;
		}
		f other = (f) obj;
		return p.equals(other.p) && g.equals(other.g);
	}

	public int hashCode() {
		return p.hashCode() ^ g.hashCode();
	}
}
