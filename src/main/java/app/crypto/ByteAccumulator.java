package app.crypto;

import c.a.a.c.b_2;
import c.a.a.p;

/**
 * This class is a facade for an accumulating byte output.
 */
public class ByteAccumulator {

	private p output;

	/**
	 * Constructor.
	 */
	public ByteAccumulator() {
		setOutput(new b_2());
	}

	/**
	 * Writes block of bytes in accumulator.
	 * 
	 * @param bytes
	 *            the block of bytes
	 */
	public void write(byte[] bytes) {
		output.a(bytes, 0, bytes.length);
	}

	/**
	 * Returns all bytes from this accumulator.
	 * 
	 * @return all bytes from accumulator
	 */
	public byte[] toBytes() {
		byte[] result = new byte[output.b()];
		output.a(result, 0);
		return result;
	}

	/**
	 * Resets the accumulator.
	 */
	public void reset() {
		output.c();
	}

	/**
	 * @param output
	 *            the output to set
	 */
	public void setOutput(p output) {
		this.output = output;
	}

}
