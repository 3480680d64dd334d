/*
 * A predicate that reads the observed PortfolioState on every call. It returns true only for a
 * LoadingState, so null gives false.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.runtime.State
import app.portfolio.state.LoadingState
import app.portfolio.state.PortfolioState

class IsLoadingPredicate(private val state: State<PortfolioState?>) : () -> Boolean {
    override operator fun invoke(): Boolean = state.value is LoadingState
}
