/*
 * Stand-in for the obfuscated crypto library's message digest (c.a.a.c.b_2),
 * which cannot be had under this name: it hands on to Bouncy Castle's
 * SHA-256.
 */
package c.a.a.c;

import c.a.a.p;
import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * SHA-256 digest.
 */
public class b_2 implements p {

	private SHA256Digest digest = new SHA256Digest();

	public void a(byte[] in, int off, int len) {
		digest.update(in, off, len);
	}

	public int b() {
		return digest.getDigestSize();
	}

	public int a(byte[] out, int off) {
		return digest.doFinal(out, off);
	}

	public void c() {
		digest.reset();
	}
}
