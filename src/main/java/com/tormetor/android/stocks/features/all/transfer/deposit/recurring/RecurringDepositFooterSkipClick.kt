package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Skip action of [RecurringDepositFooter].
 *
 * Calls the skip callback.
 *
 * @property onSkipClick action.
 * */
internal class RecurringDepositFooterSkipClick(
    private val onSkipClick: () -> Unit,
) : () -> Unit {
    /**
     * Each call forwards exactly once to onSkipClick and keeps no state.
     */
    override fun invoke() {
        onSkipClick()
    }
}
