package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op implementation of action functions.
 */
internal object HeaderButtonsEmptyAction : () -> Unit {
    /**
     * A single shared instance used wherever a header button needs no action.
     */
    override fun invoke() {}
}
