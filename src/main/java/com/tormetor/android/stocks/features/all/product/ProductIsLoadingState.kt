/*
 * Reports loading while the delegate state holds a ProductNoOpDelegate; every other delegate
 * counts as not loading.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.State

internal class ProductIsLoadingState(private val state: State<ProductDelegate>) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.value is ProductNoOpDelegate
    }
}
