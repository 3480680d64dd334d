/*
 * Shows Loader as a single lazy-list row; the LazyItemScope parameter is not used.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object AvailableCashScreenLambda3 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Loader()
    }
}
