/*
 * Builds a key pair: a(q) must be called first to store the settings, then a() draws a random x
 * below 2^(params.b()-1) and pairs g^x mod p with x.
 */
package app.dh.keys;

import c.a.a.d.a;
import c.a.a.d.d;
import c.a.a.d.e;
import c.a.a.d.f;
import c.a.a.i;
import c.a.a.j;
import c.a.a.q;

import java.math.BigInteger;

public class DhKeyPairGenerator implements j {
	private a params;

	public void a(q p) {
		this.params = (a) p;
	}

	public i a() {
		int dhLenDefine = params.b() - 1;

		f dhParams = params.a_3();
		BigInteger p = dhParams.a();
		BigInteger g = dhParams.b();
		BigInteger x = new BigInteger(dhLenDefine, params.a());
		BigInteger y = g.modPow(x, p);

		e publicKey = new e(y, dhParams);

		d privateKey = new d(x, dhParams);

		return new i(publicKey, privateKey);
	}

}
