/*
 * Stand-in for the obfuscated crypto library's key pair generator type
 * (c.a.a.j), which cannot be had under this name.
 */
package c.a.a;

/**
 * A key pair generator.
 */
public interface j {

	/**
	 * Initialise the generator.
	 */
	void a(q params);

	/**
	 * @return a new key pair
	 */
	i a();
}
