package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.util.TypedValue

/** Set, equality and dimension helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class j6_2 {
    companion object {
        /** The set of the single [element]. */
        @JvmStatic
        fun <T> g(element: T): Set<T> = setOf(element)

        /** Null-safe equality. */
        @JvmStatic
        fun l(first: Any?, second: Any?): Boolean = first == second

        /** The hash code of [value], 0 for null. */
        @JvmStatic
        fun i(value: Any?): Int = value?.hashCode() ?: 0

        /** [dp] density-independent pixels in pixels on [context]'s screen. */
        @JvmStatic
        fun b(dp: Int, context: Context): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }
}
