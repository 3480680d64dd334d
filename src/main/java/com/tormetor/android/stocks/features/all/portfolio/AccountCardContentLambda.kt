/*
 * Stores every argument of an AccountCard call as constructor fields, so the card can be drawn
 * later by invoking the object with no arguments from inside a composable.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioItem

internal class AccountCardContentLambda(
    private val title: String,
    private val list: List<PortfolioItem>,
    private val onAccountDetailsClick: () -> Unit,
    private val onTopUpClick: () -> Unit,
    private val hideAddMoneyButton: Boolean,
    private val modifier: Modifier
) {
    /**
     * Passes the stored values through unchanged, so each invocation renders the same card.
     */
    @Composable
    operator fun invoke() {
        AccountCard(
            title = title,
            list = list,
            onAccountDetailsClick = onAccountDetailsClick,
            onTopUpClick = onTopUpClick,
            hideAddMoneyButton = hideAddMoneyButton,
            modifier = modifier
        )
    }
}
