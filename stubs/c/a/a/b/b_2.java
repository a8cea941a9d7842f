/*
 * Stand-in for the obfuscated crypto library's IDEA block cipher
 * (c.a.a.b.b_2), which cannot be had under this name: it hands on to
 * Bouncy Castle's IDEAEngine.
 */
package c.a.a.b;

import c.a.a.d.h;
import c.a.a.l;
import c.a.a.o;
import org.bouncycastle.crypto.engines.IDEAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * IDEA: 8-byte blocks of 16-bit words, a 16-byte key.
 */
public class b_2 implements l {

	private IDEAEngine engine = new IDEAEngine();

	public void a(boolean encrypt, o params) {
		engine.init(encrypt, new KeyParameter(((h) params).a()));
	}

	public int b() {
		return engine.getBlockSize();
	}

	public int a(byte[] in, int inOff, byte[] out, int outOff) {
		return engine.processBlock(in, inOff, out, outOff);
	}
}
