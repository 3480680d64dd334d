/*
 * A singleton no-argument callback; calling it leaves everything unchanged.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal object AccountDetailsScreen18 : () -> Unit {
    override fun invoke() {
        // No action.
    }
}
