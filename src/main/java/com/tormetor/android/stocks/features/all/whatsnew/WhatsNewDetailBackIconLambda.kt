/*
 * Composable back-arrow icon for the top app bar; each composition builds a new
 * OnBackClickReference bound to the view model as its click handler.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

internal class WhatsNewDetailBackIconLambda(private val viewModel: WhatsNewViewModel) {
    @Composable
    public fun invoke() {
        TopAppBarIcon(
            iconId = R.drawable.ic_back_arrow,
            onClick = OnBackClickReference(viewModel)
        )
    }
}
