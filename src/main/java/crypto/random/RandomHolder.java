package crypto.random;

/**
 * Holds the random provider currently in use.
 */
public class RandomHolder
{
	
	private static RandomHolder instance;
	private static RandomProvider defaultProvider;

	/**
	 * Class names of the candidate random number generators
	 */
	private static String[] classNames = new String[] 
													 {
														"java.security.SecureRandom".intern(),
														"java.util.Random".intern()
													 };
	
	/**
	 * Initializes the current provider.
	 * 
	 * @param provider If not null, uses this provider instead of the default one
	 */
	public static void init(RandomProvider provider)
	{
		if (provider == null)
		{
			if (defaultProvider == null)
			{
				loadDefaultProvider();
			}
			instance = new RandomHolder(defaultProvider);
		}
		else
		{
			instance = new RandomHolder(provider);
		}
	}
	
	public static RandomProvider currentProvider()
	{
		RandomProvider provider = null;
		if (instance == null)
		{
			init(null);
		}
		provider = instance.getProvider();
		return provider;
	}
	
	private static void loadDefaultProvider()
	{
		RandomProvider provider = RandomProvider.select(classNames);
		defaultProvider = provider;
	}

	private RandomHolder(RandomProvider provider)
	{
		if (provider != null)
		{
			this.provider = provider;
		}
		else
		{
			this.provider = RandomHolder.defaultProvider; 
		}
	}
	
	private RandomProvider provider;
	
	public RandomProvider getProvider()
	{
		return this.provider;
	}

}
