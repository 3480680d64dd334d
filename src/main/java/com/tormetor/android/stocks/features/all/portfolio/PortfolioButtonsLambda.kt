/*
 * Defers a PortfolioButtons call: the add-money flag, both click callbacks and the modifier are
 * fixed at construction and passed on unchanged each time the object is invoked.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PortfolioButtonsLambda(
    private val hideAddMoneyButton: Boolean,
    private val onTopUpClick: () -> Unit,
    private val onAccountDetailsClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PortfolioButtons(
            hideAddMoneyButton = hideAddMoneyButton,
            onTopUpClick = onTopUpClick,
            onAccountDetailsClick = onAccountDetailsClick,
            modifier = modifier
        )
    }
}
