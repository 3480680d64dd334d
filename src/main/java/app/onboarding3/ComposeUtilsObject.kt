package app.onboarding3

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/**
 * Helpers that the analytics events and image composables call through one name.
 */
object ComposeUtils {

    /** A bundle of the given key-value pairs (see androidx.core's bundleOf for the value types). */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = toBundle(*pairs)

    /** A painter that loads the image at [url] through Coil. */
    @Composable
    fun rememberCoilImage(url: String): Painter = rememberAsyncImagePainter(url)
}
