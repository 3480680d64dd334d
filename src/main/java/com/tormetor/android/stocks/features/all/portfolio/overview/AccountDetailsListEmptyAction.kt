package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op implementation of onReadMoreClick function.
 */
internal object AccountDetailsListEmptyAction : () -> Unit {
    /**
     * One shared instance, so each default read-more action is the same object.
     */
    override fun invoke() {}
}
