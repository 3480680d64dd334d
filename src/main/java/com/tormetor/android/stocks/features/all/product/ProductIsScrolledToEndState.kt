package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState
import com.google.android.gms.internal.mlkit_vision_barcode.h6_2

internal class ProductIsScrolledToEndState(
    private val listState: LazyListState,
) : () -> Boolean {
    /**
     * Recomputed from listState on every call; nothing is cached here.
     */
    override fun invoke(): Boolean {
        return h6_2.r(listState)
    }
}
