package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op click handler for arrow button
 */
internal object TwoRowItemDefaultArrowClick : (AccountDetailsEntry) -> Unit {
    /**
     * The entry is ignored, so a tap on the arrow has no effect.
     */
    override fun invoke(entry: AccountDetailsEntry) {}
}
