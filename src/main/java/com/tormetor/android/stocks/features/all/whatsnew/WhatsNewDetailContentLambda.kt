/*
 * Composable content that shows WhatsNewDetailScreen for the view model's current detailed item,
 * wiring its action button to OnActionButtonClickReference.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

internal class WhatsNewDetailContentLambda(private val viewModel: WhatsNewViewModel) {
    @Composable
    public fun invoke(scope: v0_2) {
        // collectAsState recomposes here on each new item; a null item draws nothing.
        val detailedItem = viewModel.detailedItemFlow.collectAsState().value
        detailedItem?.let {
            WhatsNewDetailScreen(
                it,
                OnActionButtonClickReference(viewModel)
            )
        }
    }
}
