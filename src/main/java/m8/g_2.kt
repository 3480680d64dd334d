package m8

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundle helpers. */
@Suppress("ClassName")
class g_2 {
    companion object {
        /** A bundle of [pairs], each value stored by its type. */
        @JvmStatic
        fun e(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
    }
}
