package uri.match

import android.net.Uri

// kind 1 accepts absolute file uris outside the asset folder, any other kind accepts resource uris
class UriValidator(val kind: Int) : UriCheck {
    override fun matches(uri: Uri): Boolean = when (kind) {
        // Kind 1 needs no scheme or the file scheme, and an absolute path whose first segment is
        // not android_asset. Other kinds need android.resource with a non-blank authority and
        // exactly two segments.
        1 -> !(uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") &&
            (uri.scheme == null || uri.scheme == "file") &&
            (uri.path ?: "").startsWith('/') &&
            uri.pathSegments.firstOrNull() != null
        else -> uri.scheme == "android.resource" && !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2
    }
}
