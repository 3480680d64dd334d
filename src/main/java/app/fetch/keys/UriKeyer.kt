package app.fetch.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Only android.resource uris get the night-mode suffix, because only those resolve
        // differently by theme.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource uris also carry the night-mode bits, so the key changes with the UI mode.
            val uiMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$uiMode"
        } else {
            // Other schemes key on the plain uri string, so equal uris share one cache entry.
            data.toString()
        }
    }
}
