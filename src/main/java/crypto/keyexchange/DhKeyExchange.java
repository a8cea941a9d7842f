/*
 * Runs one side of a Diffie-Hellman style exchange over two big-integer parameters. The
 * constructors order the parameters so p holds the larger, then build domain parameters and a
 * local key pair with a generator fed by a random source from RandomHolder's current provider.
 * Callers read the public value, pass in the peer's bytes with setPeerKey, then call getSecret,
 * which throws KeyException until a peer value is set and caches the computed secret.
 */
package crypto.keyexchange;

import app.dh.agreement.DhAgreement;
import app.dh.keys.DhKeyPairGenerator;
import c.a.a.d.f;
import c.a.a.i;
import crypto.random.RandomHolder;

import java.math.BigInteger;

public class DhKeyExchange
{
	/**
	 * The larger of the two parameters.
	 */
	private BigInteger p;

	/**
	 * The smaller of the two parameters.
	 */
	private BigInteger q;
	
	private f domain;
	private c.a.a.d.d agreementParams;

	/**
	 * Public key of this crypto session
	 */
	private BigInteger publicKey;

	/**
	 * Peer's public key, as seen by this crypto session 
	 */
	private BigInteger peerKey;
	
	/**
	 * Secret key shared between peers
	 */
	private byte[] secret;
	
	private static String missingKeyMessage = "".intern();
	
	public DhKeyExchange(byte[] pBytes, byte[] qBytes)
	{
		this(new BigInteger(pBytes), new BigInteger(qBytes));
	}
	
	public DhKeyExchange(BigInteger a, BigInteger b)
	{
		super();
		// Equal values take the else branch; for example a=5, b=23 are swapped to p=23, q=5.
		if (a.compareTo(b) < 0)
		{
			this.p = b;
			this.q = a;
		}
		else
		{
			this.p = a;
			this.q = b;
		}
		// Must follow the assignments above, since the domain and key pair are built from p and q.
		this.setupParameters();
		this.peerKey = null;
		this.secret = null;
	}

	protected DhKeyExchange(BigInteger[] pq)
	{
		this(pq[0], pq[1]);
	}

	public byte[] getPBytes()
	{
		return this.p.toByteArray();
	}
	
	public byte[] getQBytes()
	{
		return this.q.toByteArray();
	}
	
	public byte[] getPublicKey()
	{
		return this.publicKey.toByteArray();
	}
	
	public void setPeerKey(byte[] data)
	{
		this.peerKey = new BigInteger(data);
	}
	
	public byte[] getSecret() throws KeyException
	{
		if (this.peerKey == null)
		{
			throw new KeyException(DhKeyExchange.missingKeyMessage);
		}
		else
		{
			if (this.secret == null)
			{
				c.a.a.d.e exchangeKey = new c.a.a.d.e(this.peerKey, this.domain);
				DhAgreement agreement = new DhAgreement();
				try
				{
					agreement.a(this.agreementParams);
					BigInteger secretInteger = agreement.b(exchangeKey);
					this.secret = secretInteger.toByteArray();
				}
				catch (IllegalArgumentException iae)
				{
					// The secret field stays null on failure, so a later call tries the
					// computation again.
					throw new KeyException(iae);
				}
			}
			return this.secret;
		}
	}
	
	private void setupParameters()
	{

		// create domain parameters
		this.domain = new f(this.p, this.q);
		
		// key generation parameters
		c.a.a.d.a params = new c.a.a.d.a(
				RandomHolder.currentProvider().createRandom(),
				this.domain);
		
		// generate local key pair
		DhKeyPairGenerator gen = new DhKeyPairGenerator();
		gen.a(params);
		i keyPair = gen.a();
		c.a.a.d.e localKey = (c.a.a.d.e) keyPair.a();
		this.agreementParams = (c.a.a.d.d) keyPair.b();
		this.publicKey = localKey.a_3();
		
	}

}
