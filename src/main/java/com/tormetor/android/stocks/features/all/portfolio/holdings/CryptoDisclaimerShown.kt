/*
 * Reads showCryptoDisclaimer from the captured Loaded state each time it is called, so it can back
 * a derivedStateOf.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import app.portfolio.state.Loaded

internal class CryptoDisclaimerShown(
    private val state: Loaded,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.showCryptoDisclaimer
    }
}
