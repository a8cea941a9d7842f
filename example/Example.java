import app.cache.CacheEntry;
import app.cache.DecodingCache;
import app.cache.EncodingCache;
import app.cipher.CipherCodec;
import app.crypto.ChainedTransform;
import app.crypto.Transform;
import app.hex.HexCodec;
import app.zip.GzipCodec;
import crypto.keyexchange.agreement.SecretAgreement;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * A few of the library's jobs end to end.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// a codec chain: gzip, then a cipher with a random key, then hex
		ChainedTransform chain = new ChainedTransform(new Transform[] {
				new GzipCodec(), new CipherCodec(), new HexCodec() });
		byte[] coded = chain.encrypt("Hello, library!".getBytes());
		System.out.println("chain encoded: " + new String(coded));
		System.out.println("chain decoded: " + new String(chain.decrypt(coded)));

		// two peers agree on a Diffie-Hellman secret over the same p and g
		byte[] p = BigInteger.probablePrime(512, new SecureRandom()).toByteArray();
		byte[] g = BigInteger.valueOf(2).toByteArray();
		SecretAgreement alice = new SecretAgreement(p, g);
		SecretAgreement bob = new SecretAgreement(p, g);
		alice.receivePeerKey(bob.getPublicValue());
		bob.receivePeerKey(alice.getPublicValue());
		System.out.println("alice's secret: " + new String(new HexCodec().encrypt(alice.getSecret())));
		System.out.println("bob's secret:   " + new String(new HexCodec().encrypt(bob.getSecret())));

		// a cache that stores its entries through a codec, and one that gives them back
		EncodingCache encoding = new EncodingCache();
		encoding.setCodec(new HexCodec());
		CacheEntry entry = new CacheEntry();
		entry.setKey("greeting");
		entry.setData("cached text".getBytes());
		encoding.put("greeting", entry);
		System.out.println("cache holds:    " + new String(encoding.get("greeting").getData()));
		DecodingCache decoding = new DecodingCache();
		decoding.setCodec(new HexCodec());
		decoding.put("greeting", encoding.get("greeting"));
		System.out.println("cache gives:    " + new String(decoding.get("greeting").getData()));
	}
}
