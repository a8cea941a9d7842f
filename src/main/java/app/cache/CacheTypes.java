package app.cache;

/**
 * <p>
 * Static class that provides cache type handles for use by other code in the
 * package. Caches provide for these identifiers as handles to be used for 
 * returning from CacheRegistry.
 * </p>
 *
 * @see       CacheRegistry
 */

public class CacheTypes
{
	public static final Object ENCODED_TYPE = new Integer(0);
	public static final Object PRIMARY_TYPE = new Integer(1);
	public static final Object SECONDARY_TYPE = new Integer(2);
}
