package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable

/**
 * Recomposition entry of [RecurringDepositAppBar].
 *
 * Passes the callback on to [RecurringDepositAppBar].
 *
 * @property onSkipClick callback.
 * */
internal class RecurringDepositAppBarContent(
    private val onSkipClick: () -> Unit,
) : @Composable () -> Unit {

    /**
     * onSkipClick is fixed at construction; a different callback needs a new instance.
     */
    @Composable
    override fun invoke() {
        RecurringDepositAppBar(
            onSkipClick = onSkipClick,
        )
    }
}
