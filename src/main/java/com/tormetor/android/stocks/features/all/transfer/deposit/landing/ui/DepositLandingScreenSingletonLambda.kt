/*
 * Singleton composable, called with a LazyItemScope like a lazy-list item block, that renders
 * DelayedTinView with its default arguments.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private object DepositLandingScreenSingletonLambda {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        DelayedTinView()
    }
}
