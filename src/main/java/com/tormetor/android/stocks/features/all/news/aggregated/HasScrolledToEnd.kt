package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.lazy.LazyListState
import com.google.android.gms.internal.mlkit_vision_barcode.h6_2

/**
 * Evaluated afresh against listState on every call, and nothing is cached.
 */
class HasScrolledToEnd(private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean = h6_2.r(listState)
}
