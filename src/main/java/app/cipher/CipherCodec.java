package app.cipher;

import app.crypto.CryptoException;
import app.crypto.Transform;
import crypto.random.RandomHolder;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.RC2Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Random;

/**
 * Symmetric block cipher transform.
 *
 */
public class CipherCodec extends Transform {
	private BlockCipher engine;
	private byte key[];
	private int keyLength = 64;
	private Random random;

	public CipherCodec() {
		super();
		this.setEngine(null);
		this.setKey(null);
	}

	public CipherCodec(BlockCipher engine, byte key[]) {
		super();
		this.setEngine(engine);
		this.setKey(key);
	}

	/**
	 * Set the key; a null key is replaced by random bytes.
	 *
	 */
	public void setKey(byte key[]) {
		if (key == null) {
			this.key = new byte[this.keyLength];
			this.random = RandomHolder.currentProvider().createRandom();
			this.random.nextBytes(this.key);
		} else {
			this.key = key;
		}
	}

	/**
	 * Set the engine; a null engine is replaced by the default one.
	 *
	 */
	public void setEngine(BlockCipher engine) {
		if (engine == null) {
			this.engine = new RC2Engine();
		} else {
			this.engine = engine;
		}
	}

	/**
	 *
	 * Cipher mode encrypt.
	 *
	 * @param in Data to encrypt.
	 * @return Encrypted data.
	 */
	public byte[] encrypt(byte in[])
	throws CryptoException {
		return this.transform(in, true);
	}

	/**
	 *
	 * Cipher mode decrypt.
	 *
	 * @param in Data to decrypt.
	 * @return Decrypted data.
	 */
	public byte[] decrypt(byte in[])
	throws CryptoException{
		return this.transform(in, false);
	}

	private byte[] transform(byte data[], boolean direction)
	throws CryptoException {
		PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(this.engine);
		cipher.init(direction, new KeyParameter(this.key));
		int length =0;
		byte out[] = new byte[cipher.getOutputSize(data.length)];
		try {
			length = cipher.processBytes(data, 0, data.length, out, 0);
			int outLen = cipher.doFinal(out, length);
			byte retValue[] = null;
			if ((length + outLen) == out.length) {
				retValue = out;
			} else {
				retValue = new byte[length + outLen];
				System.arraycopy(out, 0, retValue, 0, length + outLen);
			}
            return retValue;
		} catch (DataLengthException cX) {
			throw new CryptoException(cX);
		} catch (IllegalStateException iX) {
			throw new CryptoException(iX);
		} catch (InvalidCipherTextException sX) {
			throw new CryptoException(sX);
		}
	}
}
