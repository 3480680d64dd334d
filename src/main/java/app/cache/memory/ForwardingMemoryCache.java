package app.cache.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import com.google.android.gms.internal.mlkit_vision_face.d9_2;

import java.util.Map;

/** Keeps no entries itself; passes every stored [Bitmap] on to the specified [SizedBitmapCache]. */
public final class ForwardingMemoryCache implements BitmapCache {

	public final SizedBitmapCache delegate;

	public ForwardingMemoryCache(SizedBitmapCache delegate) {
		this.delegate = delegate;
	}

	@Override
	public CachedValue get(MemoryCache.Key key) {
		// Nothing is stored here, so every lookup misses, even right after put.
		return null;
	}

	@Override
	public void put(MemoryCache.Key key,
			Bitmap bitmap,
			Map<String, Object> extras) {
		// This value is handed on as the entry's size; this class never checks it against any
		// limit.
		int size = d9_2.e(bitmap);
		delegate.put(key, bitmap, extras, size);
	}

	@Override
	public void trimMemory(int level) {} // Nothing is held here to trim.
}
