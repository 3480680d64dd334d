package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

/**
 * Skip action of [RecurringDepositAppBar].
 *
 * Calls the skip callback.
 *
 * @property onSkipClick callback.
 * */
internal class RecurringDepositAppBarSkipClick(
    private val onSkipClick: () -> Unit,
) : () -> Unit {
    /**
     * Each call forwards exactly once to onSkipClick and keeps no state.
     */
    override fun invoke() {
        onSkipClick()
    }
}
