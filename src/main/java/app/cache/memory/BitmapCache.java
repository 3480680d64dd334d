package app.cache.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * An in-memory cache for [Bitmap]s and their extras.
 */
public interface BitmapCache {

	/** Returns the cached [Bitmap] and its extras for [key], or null if none is available. */
	CachedValue get(MemoryCache.Key key);

	/**
	 * Map the [key] to [bitmap] and [extras].
	 *
	 * @param key The unique key for the image's cache.
	 * @param bitmap The bitmap to store in the cache.
	 * @param extras The image's extras.
	 */
	void put(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);

	/**
	 * Notify the cache that it may need to remove some values to free up memory.
	 *
	 * @param level See [ComponentCallbacks2.onTrimMemory].
	 */
	void trimMemory(int level);
}
