package app.cache;

import base.event.EventListener;

/**
 * <p>
 * All classes that listen for cache events should implement this interface,
 * which simply extends EventListener.
 * </p>
 */

public interface CacheEventListener extends EventListener {

}
