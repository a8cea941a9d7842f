/*
 * Stand-in for the obfuscated crypto library's key generator (c.a.a.n),
 * which cannot be had under this name.
 */
package c.a.a;

/**
 * Generates random keys of the strength it is initialised with.
 */
public class n {

	private q params;

	/**
	 * Initialise the generator.
	 */
	public void a(q params) {
		this.params = params;
	}

	/**
	 * @return strength/8 random bytes
	 */
	public byte[] a() {
		byte[] key = new byte[params.b() / 8];
		params.a().nextBytes(key);
		return key;
	}
}
