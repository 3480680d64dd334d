/*
 * Deposit state that holds the loaded reminder response and the form values: the day, the amount
 * text and its symbol, the button text and invalid amount as Ints, and the loading, creating and
 * confirm flags. Every value except isCurrencyAtStart is also passed to the DepositState
 * constructor.
 */
package app.deposit.events

import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderResponse

data class Loaded(
    override val response: DepositReminderResponse,
    override val isConfirmEnabled: Boolean,
    override val day: Int,
    override val amount: String,
    override val amountSymbol: String,
    override val isCurrencyAtStart: Boolean,
    override val buttonText: Int,
    override val invalidAmount: Int?,
    override val isCreating: Boolean,
    override val isLoading: Boolean
) : DepositState(
    response = response,
    isLoading = isLoading,
    isConfirmEnabled = isConfirmEnabled,
    isCreating = isCreating,
    day = day,
    amount = amount,
    amountSymbol = amountSymbol,
    invalidAmount = invalidAmount,
    buttonText = buttonText
)
