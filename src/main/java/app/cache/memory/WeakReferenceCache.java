/*
 * Holds bitmaps only through weak references, grouped per key in lists sorted from largest to
 * smallest size. get returns the first entry whose bitmap is still live, so the largest surviving
 * bitmap wins. get and put share accessCount, and every eleventh call since the last sweep runs
 * evictCleared to drop collected entries. trimMemory can also force a sweep, and get, put and
 * trimMemory synchronize on the instance.
 */
package app.cache.memory;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.w_2;

public final class WeakReferenceCache implements SizedBitmapCache {

	// Each key's entries are ordered by *descending* bitmap size.
	public final LinkedHashMap<MemoryCache.Key, ArrayList<WeakEntry>> entries;

	/**
	 * Counts get and put calls since the last sweep; evictCleared resets it to 0.
	 */
	public int accessCount;

	public WeakReferenceCache() {
		this.entries = new LinkedHashMap<>();
	}

	@Override
	public synchronized CachedValue get(MemoryCache.Key key) {
		List<WeakEntry> candidates = entries.get(key);
		if (candidates == null) {
			return null;
		}

		final CachedValue[] result = {null};
		Iterator<WeakEntry> iterator = candidates.iterator();

		while (iterator.hasNext()) {
			WeakEntry weakEntry = iterator.next();

			CachedValue e = null;
			Bitmap bitmap = weakEntry.bitmapRef.get();
			if (bitmap != null) {
				e = new CachedValue(bitmap, weakEntry.map);
			}
			CachedValue cachedValue = e;

			if (cachedValue != null) {
				result[0] = cachedValue;
				break;
			}
		}

		// Post-increment: calls that see 0 through 9 skip, and the eleventh sees 10 and sweeps.
		if (accessCount++ >= 10) {
			evictCleared();
		}

		return result[0];
	}

	@Override
	public synchronized void put(MemoryCache.Key key, Bitmap bitmap,
			Map<String, Object> extras,
			int size) {
		List<WeakEntry> candidates = entries.computeIfAbsent(key, newKey -> new ArrayList<>());

		int identityHashCode = System.identityHashCode(bitmap);
		WeakEntry newWeakEntry = new WeakEntry(
				identityHashCode,
				new WeakReference<>(bitmap),
				extras,
				size
		);

		boolean replaced = false;

		for (int i = 0, candidatesSize = candidates.size(); i < candidatesSize; i++) {
			WeakEntry candidate = candidates.get(i);
			// Skipping larger entries finds the first slot whose size is at most the new one, and
			// inserting there keeps the descending order. Example: sizes [300, 100] plus 200 give
			// [300, 200, 100].
			if (size < candidate.size) {
				continue;
			}

			Bitmap existingBitmap = candidate.bitmapRef.get();

			// The identity hash is a cheap first check. A collected reference returns null and
			// never matches, so only the same live bitmap is replaced in place.
			if (candidate.identityHash == identityHashCode && existingBitmap == bitmap) {
				candidates.set(i, newWeakEntry);
			} else {
				candidates.add(i, newWeakEntry);
			}

			replaced = true;
			break;
		}

		if (!replaced) {
			candidates.add(newWeakEntry);
		}

		if (accessCount++ >= 10) {
			evictCleared();
		}
	}

	@Override
	public synchronized void trimMemory(int level) {
		// Sweeps for RUNNING_LOW and every higher level except UI_HIDDEN.
		if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
			evictCleared();
		}
	}

	/** Removes entries whose bitmaps have been collected, and keys left without live entries. */
	public void evictCleared() {
		// Takes no lock itself; the class's own callers are synchronized methods, so they hold the
		// instance lock while it edits entries.
		this.accessCount = 0;
		Iterator<ArrayList<WeakEntry>> valueIterator = entries.values().iterator();
		while (valueIterator.hasNext()) {
			ArrayList<WeakEntry> candidates = valueIterator.next();
			if (candidates.size() <= 1) {
				WeakEntry weakEntry = (WeakEntry) w_2.h0(candidates);
				Bitmap bitmap;
				if (weakEntry == null || weakEntry.bitmapRef == null) {
					bitmap = null;
				} else {
					bitmap = (Bitmap) weakEntry.bitmapRef.get();
				}
				if (bitmap == null) {
					valueIterator.remove();
				}
			} else {
				int count = 0;
				int candidatesSize = candidates.size();
				for (int index = 0; index < candidatesSize; index++) {
					// index - count is the element's current position after earlier removals.
					// Example: [live, cleared, cleared] reads positions 0, 1, 1 and leaves [live].
					WeakEntry weakEntry = candidates.get(index - count);
					if (weakEntry.bitmapRef.get() == null) {
						candidates.remove(index - count);
						count++;
					}
				}
				if (candidates.isEmpty()) {
					valueIterator.remove();
				}
			}
		}
	}
}
