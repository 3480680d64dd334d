/*
 * Checks the reminder amount as the user types and writes the result into the setup view model's
 * state. It reads the payment method limits from the loaded response through
 * DepositReminderUseCase, parses the text as money, and copies the Loaded state with the new
 * amount, error and confirm flag. Nothing changes unless the state is Loaded.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup

import android.text.Editable
import android.text.TextWatcher
import app.deposit.events.Loaded
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ReminderSetupAmountWatcher(private val activity: ReminderSetupActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = activity.viewModel
        s?.toString()?.let { str ->
            val state = viewModel.mutableState
            val currentState = state.value
            val depositState = currentState?.response
            // Requires the view model's repository to be a DepositReminderUseCase, otherwise this
            // cast throws.
            val repo = (viewModel.reminderRepository as DepositReminderUseCase)
            val maxAmount = repo.findLowestPriorityPaymentMethod(depositState)?.configuration?.maxAmount
            val minAmount = repo.findLowestPriorityPaymentMethod(state.value?.response)?.configuration?.minAmount

            if (minAmount != null && maxAmount != null) {
                (state.value as? Loaded)?.let {
                    val decimals = it.response.depositReminderConfiguration.amountToDeposit.decimals
                    val currency = it.response.depositReminderConfiguration.amountToDeposit.currency
                    val bigMoneyToSet = (viewModel.formatter as MoneyFormatter).parseBigMoney(decimals, str, currency)
                    // An amount is accepted only when above the minimum and at most the maximum:
                    // with limits 10 and 500, 10 is rejected, 10.01 and 500 are accepted, and
                    // 500.01 is rejected.
                    val invalidAmount = if (bigMoneyToSet > maxAmount ||
                            bigMoneyToSet <= minAmount
                        ) {
                            R.string.recurring_deposit_setup_amount_error
                        } else {
                            null
                        }
                    // Dirty means the text differs from the stored amount, e.g. stored "50" and
                    // typed "50" is not dirty, so a disabled confirm button stays disabled; an
                    // invalid amount always disables it.
                    val isDirty = it.amount != str
                    // As soon as the amount meets the requirement, we allow the form to be valid.
                    // Otherwise, the error is showing so form stays disabled.
                    state.value = it.copy(
                        isConfirmEnabled = (it.isConfirmEnabled || isDirty) && invalidAmount == null,
                        amount = str,
                        invalidAmount = invalidAmount
                    )
                }
            } else {
                // With a missing limit the state is left untouched, and the error is passed to
                // Crashlytics instead of being thrown here.
                val error = IllegalStateException("Backend did not return min ($minAmount) or max ($maxAmount) money.")
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }
    }
}
