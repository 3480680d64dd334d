/*
 * Exposes LoadingSpinner as an invocable object with no state or parameters.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.compose.runtime.Composable

internal class LoadingSpinnerWrapper {
    @Composable
    operator fun invoke() {
        LoadingSpinner()
    }
}
