package crypto.random;

import java.util.Random;
import java.util.Vector;

/**
 * Provides a suitable random number generator.
 * Selects, among implementations of <code>Random</code>, the ones that produce
 * the same pseudo-random sequence whenever they are given the same seed.
 */
public class RandomProvider
{
	
	private Class firstClass;
	private Class secondClass;
	private Class thirdClass;
	
	private static int blockSize = 3;


	/**
	 * Creates a provider from the selected generator classes.
	 * @param first
	 * @param second
	 * @param third
	 */
	protected RandomProvider(Class first, Class second, Class third)
	{
		this.firstClass = first;
		this.secondClass = second;
		this.thirdClass = third;
	}
	
	public Class getFirstClass()
	{
		return this.firstClass;
	}


	/**
	 * Determines which of the listed classes can be used in interoperable way.
	 * @param sources The random number generators (instance of <code>Random<code/>), given as class names.
	 * @return The selected generator(s)
	 */
	public static RandomProvider select(String[] sources)
	{
		Vector classes = new Vector();
		for (int i = 0; i < sources.length; i++)
		{
			try
			{
				Class cl = Class.forName(sources[i]);
				classes.addElement(cl);
			}
			catch (Exception e)
			{
			}
		}
		Class[] compatibleClasses = new Class[classes.size()];
		for (int i = 0; i < classes.size(); i++)
		{
			compatibleClasses[i] = (Class) classes.elementAt(i);
		}
		return select(compatibleClasses);
	}


	/**
	 * Determines which of the listed classes can be used in interoperable way.
	 * @param rawClasses The random number generators, given as array of classes.
	 * @return The selected generator(s)
	 */
	public static RandomProvider select(Class[] rawClasses)
	{
		Class first = null;
		Class second = null;
		Class third = null;
		if (rawClasses != null && rawClasses.length > 0)
		{
			Random ctr = new Random();
			long seed2 = ctr.nextLong();

			// each class is checked for giving the same bytes from the same seed,
			// with a fresh instance and with an instance that was used before
			for (int i = 0; i < rawClasses.length && (second == null || third == null); i++)
			{
				try
				{
					Class cl = rawClasses[i];
					if (cl != null)
					{
						boolean compatibleFirst = true;
						boolean compatibleBetween = true;
						Random r1 = (Random) cl.newInstance();
						r1.setSeed(ctr.nextLong());
						r1.nextBytes(new byte[4]);
						if (first == null)
						{
							first = cl;
						}
						Random r2 = (Random) cl.newInstance();
						Random r3 = (Random) cl.newInstance();

						long seed = seed2;
						r1.setSeed(seed);
						r2.setSeed(seed);
						r3.setSeed(seed);
						if (blockSize < 1)
						{
							blockSize = 1;
						}
						byte b3[] = new byte[blockSize * 8];
						r3.nextBytes(b3);
						if (third == null)
						{
							byte b1[] = new byte[blockSize];
							r1.nextBytes(b1);
							for (int j = 0; j < blockSize && compatibleBetween; j++)
							{
								if (b1[j] != b3[j])
								{
									compatibleBetween = false;
								}
							}
							if (compatibleBetween)
							{
								third = cl;
							}
						}
						if (second == null)
						{
							byte b2[] = new byte[blockSize];
							r2.nextBytes(b2);
							for (int j = 0; j < blockSize && compatibleFirst; j++)
							{
								if (b2[j] != b3[j])
								{
									compatibleFirst = false;
								}
							}
							if (compatibleFirst)
							{
								second = cl;
							}
						}

					}
				}
				catch (Exception e)
				{
				}
			}
		}
		return new RandomProvider(first, second, third);
	}
	

	/**
	 * Creates a random generator of the first selected class,
	 * or a plain <code>Random</code> if that fails.
	 * @return Generator object
	 */
	public Random createRandom()
	{
		Random r = null;
		try
		{
			r = (Random) this.getFirstClass().newInstance();
		}
		catch (Exception e)
		{
			r = new Random();
		}
		return r;
	}

}
