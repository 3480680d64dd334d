/*
 * Reads glossaryFirstTime from the current delegate; any delegate that is not a LoadedState yields
 * false.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.State

internal class ProductGlossaryFirstTimeState(
    private val state: State<ProductDelegate>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return (state.value as? LoadedState)?.glossaryFirstTime ?: false
    }
}
