package com.tormetor.android.stocks.domain.model.onboarding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The flag images of countries: drawables named `flag_<country code>`. */
class CountryFlags {
    companion object {
        /** The flag of [countryCode], or null when there is none. */
        @JvmStatic
        fun drawable(context: Context, countryCode: String): Drawable? =
            drawableId(context, countryCode)?.let { ContextCompat.getDrawable(context, it) }

        /** The id of the flag of [countryCode], or null when there is none. */
        @JvmStatic
        fun drawableId(context: Context, countryCode: String): Int? {
            val id = context.resources.getIdentifier("flag_${countryCode.lowercase()}", "drawable", context.packageName)
            return if (id != 0) id else null
        }
    }
}
