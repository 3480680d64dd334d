package com.tormetor.android.stocks.features.all.order.confirmation.animations

import com.tormetor.android.stocks.R

/** The drawables of the tags' icons, by the icon name that a tag carries (`iconLarge`). */
class TagIcons {
    companion object {
        /** The drawable named [icon], or null when there is none. */
        @JvmStatic
        fun drawableId(icon: String): Int? = runCatching { R.drawable::class.java.getField(icon).getInt(null) }.getOrNull()
    }
}
