/*
 * A singleton callback that receives a Boolean, ignores it and does nothing.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal object AccountDetailsScreen22 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // No action.
    }
}
