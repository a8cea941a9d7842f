/*
 * Chains byte arrays into a running state: each update feeds the previous state, if any, and then
 * the new data to a ByteAccumulator.
 */
package crypto.keyexchange;

import app.crypto.ByteAccumulator;

public class HashAccumulator
{
	
	ByteAccumulator digest;
	byte[] state;
	
	public HashAccumulator()
	{
		this(new ByteAccumulator(), null);
	}
	
	public HashAccumulator(ByteAccumulator digest, byte[] state)
	{
		this.digest = digest;
		this.state = state;
	}

	public void update(byte[] data)
	{
		if (this.state != null)
		{
			this.digest.write(this.state);
		}
		this.digest.write(data);
		// An initial state given to the constructor seeds the chain.
		this.state = this.digest.toBytes();
	}
	
	
	public byte[] getState()
	{
		return this.state;
	}
	
	public void reset()
	{
		this.state = null;
		this.digest.reset();
	}
	
}
