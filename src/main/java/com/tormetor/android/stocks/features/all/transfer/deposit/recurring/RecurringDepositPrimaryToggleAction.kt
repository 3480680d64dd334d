package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.ui.inputfilter.OnceValue

/**
 * Action used by [RecurringDepositScreen].
 *
 * Emits the primary event through the view model.
 *
 * @property viewModel with events.
 * */
internal class RecurringDepositPrimaryToggleAction(
    private val viewModel: RecurringDepositViewModel,
) : () -> Unit {
    override fun invoke() {
        // A new OnceValue on every call, so repeated clicks never assign the same object.
        viewModel.events.value = OnceValue(RecurringDepositToggle.Primary)
    }
}
