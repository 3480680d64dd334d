package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op action for regular header buttons deposit
 */
internal object RegularHeaderButtonsDefaultDeposit : () -> Unit {
    /**
     * A singleton, so every default deposit action is the same object.
     */
    override fun invoke() {}
}
