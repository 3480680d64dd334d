package com.google.android.gms.internal.mlkit_vision_common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The flag images of countries: drawables named `flag_<country code>`. */
@Suppress("ClassName")
class q4_2 {
    companion object {
        /** The flag of [countryCode], or null when there is none. */
        @JvmStatic
        fun a(context: Context, countryCode: String): Drawable? =
            b(context, countryCode)?.let { ContextCompat.getDrawable(context, it) }

        /** The id of the flag of [countryCode], or null when there is none. */
        @JvmStatic
        fun b(context: Context, countryCode: String): Int? {
            val id = context.resources.getIdentifier("flag_${countryCode.lowercase()}", "drawable", context.packageName)
            return if (id != 0) id else null
        }
    }
}
