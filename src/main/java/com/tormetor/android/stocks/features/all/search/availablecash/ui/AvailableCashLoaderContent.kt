/*
 * Composable function object that calls Loader with the modifier captured at construction.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AvailableCashLoaderContent(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Loader(modifier)
    }
}
