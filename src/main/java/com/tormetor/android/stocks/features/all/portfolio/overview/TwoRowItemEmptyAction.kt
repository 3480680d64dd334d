package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op action for read more click
 */
internal object TwoRowItemEmptyAction : () -> Unit {
    /**
     * One shared instance serves every item that has no read-more handler.
     */
    override fun invoke() {}
}
