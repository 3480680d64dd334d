/*
 * Pairs a primary BitmapCache with a secondary SizedBitmapCache, both set once and exposed as
 * final fields.
 */
package app.cache.memory;

public final class TieredMemoryCache implements ImageMemoryCache {

	public final BitmapCache primaryCache;

	public final SizedBitmapCache secondaryCache;

	public TieredMemoryCache(BitmapCache primaryCache,
			SizedBitmapCache secondaryCache) {
		this.primaryCache = primaryCache;
		this.secondaryCache = secondaryCache;
	}
}
