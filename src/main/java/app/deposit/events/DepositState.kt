package app.deposit.events

import com.tormetor.android.stocks.common.domain.model.deposit.DepositReminderResponse

/**
 * The reminder setup form: the loaded configuration, the amount and day entered, whether the form
 * creates a reminder or edits one, and whether a request is running.
 */
abstract class DepositState(
    open val response: DepositReminderResponse? = null,
    open val isLoading: Boolean = false,
    open val isConfirmEnabled: Boolean = false,
    open val isCreating: Boolean = false,
    open val day: Int = 0,
    open val amount: String = "",
    open val amountSymbol: String = "",
    open val invalidAmount: Int? = null,
    open val buttonText: Int = 0,
) {
    open val isCurrencyAtStart: Boolean = false
}
