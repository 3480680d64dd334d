/*
 * Fills in BoundedCache's lookup, onEntryRemoved and sizeOf hooks, each switching on kind, which
 * the chosen constructor fixes along with delegate. For a StrongMemoryCache owner, values are
 * CacheEntry objects weighed by their stored size, and lookup gives null. Each removed entry's
 * bitmap, extras and size are handed to that owner's delegate. For an l3 owner the limit passed to
 * super is 20, every entry weighs 1, and lookup is the only hook that does work.
 */
package app.cache.memory;

import app.collection.BoundedCache;

import coil.memory.MemoryCache;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.h6_2;
import com.google.android.gms.measurement.internal.l3;

import java.util.LinkedHashMap;

// Serves two owners: kind 0 backs a StrongMemoryCache, kind 1 backs an l3.
public final class LruCacheAdapter extends BoundedCache {

		public final int kind;
		public final Object delegate;
		public LruCacheAdapter(l3 owner) {
			super(20);
			this.kind = 1;
			this.delegate = owner;
		}
		public LruCacheAdapter(int maxSize, StrongMemoryCache strongMemoryCache) {
			super(maxSize);
			this.kind = 0;
			this.delegate = strongMemoryCache;
		}

		@Override
		public final Object lookup(Object obj) {
			d0_2 result = null;
			switch (this.kind) {
				case 1: {
					String str = (String) obj;
					h6_2.f(str);
					l3 store = (l3) this.delegate;
					store.v();
					h6_2.f(str);
					if (store.F(str)) {
						if (!store.i.containsKey(str) || store.i.getOrDefault(str, null) == null) {
							store.A(str);
						} else {
							store.B(str, (t1_2) store.i.getOrDefault(str, null));
						}
						BoundedCache cache = store.k;
						LinkedHashMap snapshot;
						// Copies the owner's k map while holding that cache's lock and reads from
						// the copy, so the get never touches the map while another thread changes
						// it.
						synchronized (cache) {
							snapshot = new LinkedHashMap<>(cache.map);
						}
						result = (d0_2) snapshot.get(str);
					}
					return result;
				}
				default:
					return null;
		}
	}

	@Override
	public final void onEntryRemoved(Object removedKey, Object oldValue, Object newValue) {
		switch (this.kind) {
			case 0: {
				MemoryCache.Key key = (MemoryCache.Key) removedKey;
				CacheEntry cacheEntry = (CacheEntry) oldValue;
				CacheEntry cacheEntry2 = (CacheEntry) newValue;
				((StrongMemoryCache) this.delegate).delegate.put(key, cacheEntry.bitmap, cacheEntry.map, cacheEntry.size);
				return;
			}
			default:
				return;
		}
	}

	@Override
	public final int sizeOf(Object obj, Object obj2) {
		switch (this.kind) {
			case 0: {
				MemoryCache.Key key = (MemoryCache.Key) obj;
				CacheEntry cacheEntry = (CacheEntry) obj2;
				return cacheEntry.size;
			}
			default:
				return 1;
		}
	}
}
