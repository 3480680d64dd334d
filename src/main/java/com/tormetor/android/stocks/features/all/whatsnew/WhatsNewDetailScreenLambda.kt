/*
 * Composable wrapper that shows WhatsNewDetailScreen driven directly by the given view model.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable

internal class WhatsNewDetailScreenLambda(private val viewModel: WhatsNewViewModel) {
    @Composable
    public fun invoke() {
        WhatsNewDetailScreen(viewModel)
    }
}
