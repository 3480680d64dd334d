package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composable

/**
 * Empty content slot.
 */
object SelraLixScreenLambda9 {

    /**
     * Fills a composable slot that must be given but should show nothing.
     */
    @Composable
    operator fun invoke() {
        // Intentionally renders nothing.
    }
}
