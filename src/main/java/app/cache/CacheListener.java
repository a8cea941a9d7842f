package app.cache;

import base.event.EventListener;

/**
 * <p>
 * Simple interface which extends EventListener to handle cache-related events.
 * </p>
 *
 * @see       Cache
 */
public interface CacheListener extends EventListener
{
}
