/*
 * Keeps recently put bitmaps in a size-bounded LruCacheAdapter and sends any bitmap too large for
 * it straight to the delegate SizedBitmapCache. get reads only the adapter and wraps a hit as a
 * CachedValue.
 */
package app.cache.memory;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import com.google.android.gms.internal.mlkit_vision_face.d9_2;

import java.util.Map;

/** An in-memory cache that keeps strong references to recently cached [Bitmap]s. */
public final class StrongMemoryCache implements BitmapCache {

	public final SizedBitmapCache delegate;

	public final LruCacheAdapter lruCache;

	public StrongMemoryCache(int maxSize, SizedBitmapCache delegate) {
		this.delegate = delegate;

		LruCacheAdapter adapter = new LruCacheAdapter(maxSize, this);
		this.lruCache = adapter;
	}

	@Override
	public CachedValue get(MemoryCache.Key key) {
		CacheEntry cacheEntry = (CacheEntry) lruCache.get(key);
		return (cacheEntry != null) ? new CachedValue(cacheEntry.bitmap, cacheEntry.map) : null;
	}

	@Override
	public void put(MemoryCache.Key key,
			Bitmap bitmap,
			Map<String, Object> extras) {
		int size = d9_2.e(bitmap);
		int intValue;
		synchronized (lruCache) {
			intValue = lruCache.maxSize;
		}
		// Example: with maxSize 100, a bitmap of size 150 skips the adapter. Removing the key
		// first stops get from returning an older bitmap stored under it.
		if (size <= intValue) {
			lruCache.put(key, new CacheEntry(bitmap, extras, size));
		} else {
			lruCache.remove(key);
			delegate.put(key, bitmap, extras, size);
		}
	}

	@Override
	public void trimMemory(int level) {
		// Levels at or above TRIM_MEMORY_BACKGROUND trim to -1, below any size, which empties the
		// adapter. RUNNING_LOW and RUNNING_CRITICAL halve its current size. Other levels,
		// including UI_HIDDEN, leave it alone.
		if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
			lruCache.trimToSize(-1);
		} else if ((ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW <= level) && (level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)) {
			int intValue;
			synchronized (lruCache) {
				intValue = lruCache.size;
			}
			lruCache.trimToSize(intValue / 2);
		}
	}
}
