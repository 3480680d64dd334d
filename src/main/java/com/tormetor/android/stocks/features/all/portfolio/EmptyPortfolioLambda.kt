/*
 * Holds an image resource id, title, message and modifier so EmptyPortfolio can be drawn later
 * through a no-argument invoke().
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EmptyPortfolioLambda(
    private val image: Int,
    private val title: String,
    private val message: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        EmptyPortfolio(title, message, modifier, image)
    }
}
