package app.crypto;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * This class is a facade for an accumulating byte output.
 */
public class ByteAccumulator {

	private Digest output;

	/**
	 * Constructor.
	 */
	public ByteAccumulator() {
		setOutput(new SHA256Digest());
	}

	/**
	 * Writes block of bytes in accumulator.
	 * 
	 * @param bytes
	 *            the block of bytes
	 */
	public void write(byte[] bytes) {
		output.update(bytes, 0, bytes.length);
	}

	/**
	 * Returns all bytes from this accumulator.
	 * 
	 * @return all bytes from accumulator
	 */
	public byte[] toBytes() {
		byte[] result = new byte[output.getDigestSize()];
		output.doFinal(result, 0);
		return result;
	}

	/**
	 * Resets the accumulator.
	 */
	public void reset() {
		output.reset();
	}

	/**
	 * @param output
	 *            the output to set
	 */
	public void setOutput(Digest output) {
		this.output = output;
	}

}
