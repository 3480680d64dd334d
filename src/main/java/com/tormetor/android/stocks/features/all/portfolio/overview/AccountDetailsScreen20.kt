/*
 * A singleton callback that takes an AccountDetailsEntry, ignores it and has no effect.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal object AccountDetailsScreen20 : (AccountDetailsEntry) -> Unit {
    override fun invoke(entry: AccountDetailsEntry) {
        // No action.
    }
}
