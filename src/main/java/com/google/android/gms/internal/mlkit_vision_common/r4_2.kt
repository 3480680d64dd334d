package com.google.android.gms.internal.mlkit_vision_common

import com.tormetor.android.stocks.R

/** The drawables of the tags' icons, by the icon name that a tag carries (`iconLarge`). */
@Suppress("ClassName")
class r4_2 {
    companion object {
        /** The animation icon of [icon]: the drawable of that name, or null when there is none. */
        @JvmStatic
        fun a(icon: String): Int? = runCatching { R.drawable::class.java.getField(icon).getInt(null) }.getOrNull()

        /** The icon of [icon], or null when there is none. */
        @JvmStatic
        fun b(icon: String): Int? = a(icon)
    }
}
