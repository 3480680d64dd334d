/*
 * Boolean supplier that returns true when the captured Loaded state has no sections at all.
 */
package com.tormetor.android.stocks.features.all.watchlist

internal class WatchlistIsEmptyLambda(
    private val state: Loaded,
) : () -> Boolean {

    override fun invoke(): Boolean = state.sections.isEmpty()
}
