package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable

/**
 * App bar slot of [RecurringDepositScreen].
 *
 * Passes the callback on to [RecurringDepositAppBar].
 *
 * @property onSkipClick callback.
 * */
internal class RecurringDepositScreenAppBar(
    private val onSkipClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // onSkipClick is fixed at construction and handed on without wrapping.
        RecurringDepositAppBar(
            onSkipClick = onSkipClick
        )
    }
}
