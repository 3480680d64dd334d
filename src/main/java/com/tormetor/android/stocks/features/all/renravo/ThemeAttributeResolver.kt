package com.tormetor.android.stocks.features.all.renravo

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Reads values of theme attributes.
 */
object ThemeAttributeResolver {

    /** The colour that [attr] holds in [theme]; 0 when the theme does not define it. */
    @JvmStatic
    @ColorInt
    fun resolveColor(@AttrRes attr: Int, theme: Resources.Theme): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    @JvmStatic
    @ColorInt
    fun resolveAttribute(@AttrRes attr: Int, theme: Resources.Theme): Int = resolveColor(attr, theme)

    /** The value of [attr] in the theme of [context], or null when the theme does not define it. */
    @JvmStatic
    fun resolveTypedValue(@AttrRes attr: Int, context: Context): TypedValue? =
        TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}

@ColorInt
fun resolveColor(@AttrRes attr: Int, theme: Resources.Theme): Int = ThemeAttributeResolver.resolveColor(attr, theme)

@ColorInt
fun Resources.Theme.resolveColor(@AttrRes attr: Int): Int = ThemeAttributeResolver.resolveColor(attr, this)
