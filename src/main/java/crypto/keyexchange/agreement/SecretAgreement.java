package crypto.keyexchange.agreement;

import crypto.keyexchange.DhKeyExchange;
import crypto.keyexchange.KeyException;

public class SecretAgreement
{

	private DhKeyExchange exchange;
	private byte[] secret = null;
	private byte[] publicValue;

	private static String notAgreedMessage = "".intern();

	public SecretAgreement(
			byte[] p,
			byte[] q)
	{
		this.exchange = new DhKeyExchange(p, q);
		this.publicValue = this.exchange.getPublicKey();
	}

	public byte[] getPublicValue()
	{
		return this.publicValue;
	}

	/**
	 * Sets the public value received from the peer.
	 * This enables to compute the secret value.
	 */
	public void receivePeerKey(byte[] data)
	{
		this.exchange.setPeerKey(data);
		try
		{
			this.secret = this.exchange.getSecret();
		}
		catch (KeyException ex)
		{
			this.secret = null;
		}
	}

	/**
	 * Whether the secret value has been computed.
	 */
	public boolean hasSecret()
	{
		return this.secret != null;
	}

	/**
	 * The secret, if it has been agreed upon.
	 */
	public byte[] getSecret() throws NoSecretException
	{
		if (!this.hasSecret())
		{
			throw new NoSecretException(notAgreedMessage);
		}
		else
		{
			return this.secret;
		}
	}
	
}
