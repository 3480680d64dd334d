package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op action for blocked header buttons
 */
internal object BlockedHeaderButtonsEmptyAction : () -> Unit {
    /**
     * A single shared instance, so every caller that uses it passes the same object.
     */
    override fun invoke() {}
}
