package androidx.core.os

import android.os.Build

/** SDK level checks. */
@Suppress("ClassName")
class b_2 {
    companion object {
        /** True from Android 13 (API 33), where typed parcelable and serializable getters exist. */
        @JvmStatic
        fun b(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
