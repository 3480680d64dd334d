/*
 * Reports whether the Loaded state has at least one section, in a form that derivedStateOf can
 * wrap.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import app.portfolio.state.Loaded

internal class PositionsHasAssetsState(
    private val state: Loaded,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.sections.isNotEmpty()
    }
}
