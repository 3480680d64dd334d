package app.fetch.keys;

import coil.request.l_2;

import java.io.File;

// Builds a cache key from the file path, optionally including its last-modified time.
public final class PathKeyer implements Keyer {
    public final boolean includeModified;

    public PathKeyer(final boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(final Object data, final l_2 options) {
        final java.io.File file = (java.io.File) data;
        // With lastModified the key changes when the file is rewritten at the same path, e.g.
        // "/a.jpg:42".
        return includeModified
                ? file.getPath() + ":" + file.lastModified()
                : file.getPath();
    }
}
