package app.crypto;

import java.util.Vector;

/**
 * Represents chain (sequence) of transforms. For encryption, data passes
 * through all transformations forward, but for decryption, data passes through
 * transformations in reverse.
 */
public class ChainedTransform extends Transform {

	// list of transforms for this chain
	private Vector transforms;

	/**
	 * Constructs a new chained transformation.
	 */
	public ChainedTransform() {
		transforms = new Vector();
	}

	/**
	 * Constructs a new chained transformation with already defined transform
	 * sequence.
	 * 
	 * @param seq
	 *            the sequence of transforms
	 */
	public ChainedTransform(Transform[] seq) {
		this();

		if (seq != null) {
			for (int i = 0; i < seq.length; i++) {
				add(seq[i]);
			}
		}
	}

	/**
	 * Adds the new transformation to the chain.
	 * 
	 * @param transform
	 *            the transform to be added
	 */
	public void add(Transform transform) {
		transforms.addElement(transform);
	}

	/**
	 * Performs forward transformation of the specified data (data to be
	 * encrypted).
	 * 
	 * @param data
	 *            the data for transformation
	 * 
	 * @return transformed data
	 * 
	 * @throws CryptoException
	 *             if encryption fails
	 */
	public byte[] encrypt(byte[] data) throws CryptoException {
		byte[] result = data;

		for (int i = 0; i < transforms.size(); i++) {
			result = ((Transform) transforms.elementAt(i)).encrypt(result);
		}

		return result;
	}

	/**
	 * Performs reverse transformation of the specified data (data to be
	 * decrypted). Data should be the one once generated via encrypt() function.
	 * 
	 * @param data
	 *            the data to be decrypted
	 * 
	 * @return the original data
	 * 
	 * @throws CryptoException
	 *             if data could not be restored
	 */
	public byte[] decrypt(byte[] data) throws CryptoException {
		byte[] result = data;

		for (int i = transforms.size() - 1; i >= 0; i--) {
			result = ((Transform) transforms.elementAt(i)).decrypt(result);
		}

		return result;
	}

}
