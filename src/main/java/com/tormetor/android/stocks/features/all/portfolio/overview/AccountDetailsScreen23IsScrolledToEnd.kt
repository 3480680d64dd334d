package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyListState
import com.google.android.gms.internal.mlkit_vision_barcode.h6_2

internal class AccountDetailsScreen23IsScrolledToEnd(
    private val lazyListState: LazyListState,
) : () -> Boolean {
    /**
     * Reads lazyListState on every call, so the result follows its current position.
     */
    override fun invoke(): Boolean {
        return h6_2.r(lazyListState)
    }
}
