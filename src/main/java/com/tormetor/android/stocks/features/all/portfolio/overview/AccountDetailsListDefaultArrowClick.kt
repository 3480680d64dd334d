package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op implementation of onArrowClick function.
 */
internal object AccountDetailsListDefaultArrowClick : (AccountDetailsEntry) -> Unit {
    /**
     * The entry is ignored, so an arrow tap using this default has no effect.
     */
    override fun invoke(entry: AccountDetailsEntry) {}
}
