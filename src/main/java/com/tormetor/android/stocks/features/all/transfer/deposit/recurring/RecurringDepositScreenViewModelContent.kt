package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable

/**
 * Recomposition entry of [RecurringDepositScreen] with a view model.
 *
 * @property viewModel for content.
 * */
internal class RecurringDepositScreenViewModelContent(
    private val viewModel: RecurringDepositViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only the view model is passed; the screen's other parameters are not set here.
        RecurringDepositScreen(
            viewModel = viewModel
        )
    }
}
