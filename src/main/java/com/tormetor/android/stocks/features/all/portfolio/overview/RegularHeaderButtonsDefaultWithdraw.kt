package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op action for regular header buttons withdraw
 */
internal object RegularHeaderButtonsDefaultWithdraw : () -> Unit {
    /**
     * A singleton, so every default withdraw action is the same object.
     */
    override fun invoke() {}
}
