/*
 * Derives a key by chaining info, context, the secret and random padding, in that order, through a
 * HashAccumulator seeded with the salt.
 */
package crypto.keyexchange.kdf;

import app.crypto.ByteAccumulator;
import crypto.keyexchange.HashAccumulator;

public class KeyDeriver
{
	
	private byte[] salt;
	private byte[] info;
	private byte[] context;
	
	public KeyDeriver(byte[] salt, byte[] info, byte[] context)
	{
		this.salt = salt;
		this.info = info;
		this.context = context;
	}

	public byte[] derive(byte[] secret, byte[] randomPadding)
	{
		HashAccumulator acc = new HashAccumulator(new ByteAccumulator(), this.salt);
		acc.update(this.info);
		acc.update(this.context);
		acc.update(secret);
		acc.update(randomPadding);
		byte[] key = acc.getState();
		// The key array is read before reset sets the state field to null.
		acc.reset();
		return key;
	}
	
}
