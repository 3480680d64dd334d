package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import app.ui.inputfilter.OnceValue

/**
 * Action used by [RecurringDepositScreen].
 *
 * Emits the secondary event through the view model.
 *
 * @property viewModel with events.
 * */
internal class RecurringDepositSecondaryToggleAction(
    private val viewModel: RecurringDepositViewModel,
) : () -> Unit {
    override fun invoke() {
        // A new OnceValue on every call, so two clicks in a row assign distinct objects.
        viewModel.events.value = OnceValue(RecurringDepositToggle.Secondary)
    }
}
