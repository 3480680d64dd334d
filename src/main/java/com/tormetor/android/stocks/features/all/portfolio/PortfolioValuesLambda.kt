/*
 * Keeps a title, item list and modifier so that a later invocation inside a composable draws
 * PortfolioValues with the same arguments each time.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioItem

internal class PortfolioValuesLambda(
    private val title: String,
    private val list: List<PortfolioItem>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PortfolioValues(
            modifier = modifier,
            title = title,
            list = list
        )
    }
}
