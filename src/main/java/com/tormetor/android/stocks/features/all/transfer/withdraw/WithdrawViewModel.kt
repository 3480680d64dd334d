/*
 * Drives a keypad screen for withdrawing cash to one of the user's bank accounts, keeping all
 * input in one LiveData state from which the button text, amount text, separator and Next
 * visibility are derived. Construction loads the accounts through accountRepository.useCase and
 * follows the money formatter's format state so the separator and symbol position stay current.
 * Keypad and delete calls edit the amount text and then rerun validateInput. Screen actions go out
 * as single-use OnceValue events for confirmation, errors and the no-accounts case, and most
 * actions do nothing until a WithdrawInputStateLoaded is present.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.math.BigDecimal

internal class WithdrawViewModel(
    private val savedState: SavedStateHandle,
    private val accountRepository: WithdrawViewModelFactory,
    private val jobIdlingResource: JobIdlingResource,
    private val formatter: LocalizedFormatter
) : ViewModel() {

    private val state: MutableLiveData<WithdrawInputState> = MutableLiveData()
    val stateSource: LiveData<WithdrawInputState> = state

    /**
     * Read once when the view model is built, so a selection made later reaches loadAccounts only
     * after the view model is recreated from the saved state.
     */
    private val selectedBankAccount: BankAccount? = savedState.get(KEY_SELECTED_BANK_ACCOUNT)

    val bankAccountButtonText = stateSource.map { it.selectedBankAccount }.distinctUntilChanged().map {
        "%s ****%s".format(
            it?.bankName,
            it?.ibanEnd
        )
    }
    val inputText =
        stateSource.map { if (it.isCurrencyAtStart) "${it.currencySymbol}${it.withdrawAmount}" else "${it.withdrawAmount}${it.currencySymbol}" }
    /**
     * Next is shown only for VALID; EMPTY, INVALID and a state without validity all hide it.
     */
    val showNext = stateSource.map { it.validity }.distinctUntilChanged().map {
        when (it) {
            WithdrawInputStateWithdrawValidity.INVALID -> false
            WithdrawInputStateWithdrawValidity.EMPTY -> false
            WithdrawInputStateWithdrawValidity.VALID -> true
            null -> false
        }
    }
    /**
     * More than one account is needed before account switching is offered; a missing response
     * counts as an empty list.
     */
    val hasMultipleBankAccounts = stateSource.map { it.bankAccountResponse?.bankAccounts.orEmpty() }.distinctUntilChanged().map { it.size > 1 }
    val keypadSeparator = stateSource.map { it.decimalSeparator }.distinctUntilChanged()

    private val confirmationEvent: MutableLiveData<OnceValue<WithdrawState>> = MutableLiveData()
    val confirmationEvents: LiveData<OnceValue<WithdrawState>> = confirmationEvent

    private val errorEvent: MutableLiveData<OnceValue<HttpError>> = MutableLiveData()
    val errorEvents: LiveData<OnceValue<HttpError>> = errorEvent

    private val noAccountsEvent: MutableLiveData<OnceValue<Unit>> = MutableLiveData()
    val noAccountsEvents: LiveData<OnceValue<Unit>> = noAccountsEvent

    /**
     * Format changes are applied only while the state is loaded, and earlier emissions are
     * dropped; loadAccounts reads the formatter's current values directly to cover that gap.
     */
    init {
        // Update observed state on change of format state view
        viewModelScope.launch {
            (formatter as MoneyFormatter)
                .formatStateView
                .collect { formatState ->
                    (state.value as? WithdrawInputStateLoaded)?.let {
                        state.value = it.copy(isCurrencyAtStart = formatState.isCurrencyAtStart)
                    }
                    (state.value as? WithdrawInputStateLoaded)?.let {
                        // A null previousSeparator means the separator did not change, so the
                        // typed amount is left as is; otherwise "12,5" with a new "." becomes
                        // "12.5".
                        formatState.previousSeparator?.let { previousSeparator ->
                            state.value = it.copy(
                                withdrawAmount = it.withdrawAmount.replace(
                                    previousSeparator,
                                    formatState.decimalSeparator
                                ),
                                decimalSeparator = formatState.decimalSeparator,
                            )
                        }
                    }
                }
        }
        // Set before loading so the screen has a state during the request.
        state.value = WithdrawInputValidState
        loadAccounts()
    }

    /**
     * Parsed from the typed text with the decimals and currency of the available cash; with no
     * loaded state it falls back to zero euros with two decimals.
     */
    val amount: BigMoney
        get() = (stateSource.value as? WithdrawInputStateLoaded)?.let {
            with(it.bankAccountResponse.availableCash) {
                (formatter as MoneyFormatter).parseBigMoney(
                    decimals,
                    it.withdrawAmount,
                    currency
                )
            }
        } ?: BigMoney("EUR", 2, BigDecimal.ZERO)

    fun loadAccounts() {
        state.value = WithdrawInputValidState
        jobIdlingResource.track(
            viewModelScope.launch {
                // The state becomes whatever the try or catch branch yields, except when the
                // launch returns early.
                state.value = try {
                    val previousState = state.value
                    val accountResponse = accountRepository.useCase.getBankAccounts()

                    // A saved selection wins; otherwise the first account is used, and with no
                    // accounts the no-accounts event is sent and the launch returns without
                    // setting a loaded state or validating.
                    val selectedAccount = selectedBankAccount ?: run {
                        if (accountResponse.bankAccounts.isEmpty()) {
                            noAccountsEvent.value = OnceValue(Unit)
                            return@launch
                        }
                        accountResponse.bankAccounts.first()
                    }

                    // Typed amount and validity are carried over from the state before the request
                    // so a reload does not clear the input.
                    WithdrawInputStateLoaded(
                        bankAccountResponse = accountResponse,
                        selectedBankAccount = selectedAccount,
                        availableCash = formatter.format(accountResponse.availableCash),
                        withdrawAmount = previousState?.withdrawAmount ?: "",
                        currencySymbol = (formatter as MoneyFormatter).formatRaw(accountResponse.availableCash.currency),
                        decimalSeparator = (formatter as MoneyFormatter).formatStateView.value.decimalSeparator,
                        isCurrencyAtStart = (formatter as MoneyFormatter).formatStateView.value.isCurrencyAtStart,
                        validity = previousState?.validity ?: WithdrawInputStateWithdrawValidity.EMPTY,
                        invalidAmountBoxedString = null,
                    )
                } catch (error: HttpError) {
                    // This error code is handled like having no bank accounts
                    if (error.errorCode.equals("STOCKS_012", ignoreCase = true)) {
                        noAccountsEvent.value = OnceValue(Unit)
                        WithdrawInputValidState
                    } else {
                        errorEvent.value = OnceValue(error)
                        // Any other HTTP error is forwarded once and the screen goes idle.
                        WithdrawInputIdleState
                    }
                }
                // Recomputes validity against the new available cash, since the carried-over
                // amount may no longer fit.
                validateInput()
            }
        )
    }

    fun onShowWithdrawConfirmation() {
        (state.value as? WithdrawInputStateLoaded)?.let { state ->
            val moneyFormatter = formatter as MoneyFormatter
            val formattedAmount = moneyFormatter.format(amount) { style = FormatStyle.UserValue }
            confirmationEvent.value = OnceValue(
                state.bankAccountResponse.interest?.let { interest ->
                    val deductedCash = amount
                    val remainingCash = state.bankAccountResponse.availableCash.minus(deductedCash)
                    val message = if (remainingCash >= interest.maxCashAmount) {
                        // what remains is still at or above the interest limit, so no interest is lost
                        BoxedString.WithArguments(
                            R.string.withdraw_landing_confirmation_message,
                            formattedAmount
                        )
                    } else {
                        // part of the withdrawal that was earning interest, times the rate
                        val deductedForInterest =
                            if (state.bankAccountResponse.availableCash >= interest.maxCashAmount) {
                                // only the part below the interest limit was earning interest
                                interest.maxCashAmount.minus(remainingCash)
                            } else {
                                // all available cash was below the interest limit
                                deductedCash
                            }.multiplyBy(interest.rate)
                        BoxedString.WithArguments(
                            R.string.withdraw_landing_confirmation_popup_message,
                            formattedAmount,
                            formatter.format(deductedForInterest)
                        )
                    }
                    // Formatted without a sign; the title and the earn-interest button both use
                    // it.
                    val interestRate = moneyFormatter.formatPercentage(interest.rate) { showSign = false }
                    WithdrawConfirmationArgsInterest(
                        title = BoxedString.WithArguments(
                            R.string.withdraw_landing_confirmation_popup_title,
                            interestRate
                        ),
                        message = message,
                        withdraw = BoxedString.Simple(R.string.withdraw_landing_confirmation_popup_confirm_button_title),
                        earnInterest = BoxedString.WithArguments(
                            R.string.withdraw_landing_confirmation_popup_cancel_button_title,
                            interestRate
                        )
                    )
                }?.let { WithdrawConfirmation(it) } ?: WithdrawConfirmation(
                    NoInterest(
                        amount = formatter.format(amount)
                    )
                )
            )
        }
    }

    /**
     * Builds the withdraw request from the selected account, the parsed amount and the expected
     * date, and sends it through the same event stream as the confirmation.
     */
    fun showSummary() {
        (state.value as? WithdrawInputStateLoaded)?.let { state ->
            val args = PerformWithdrawArgs(
                bankId = state.selectedBankAccount.id,
                amount = amount,
                expectedWithdrawDate = state.bankAccountResponse.expectedWithdrawDate
            )
            confirmationEvent.value = OnceValue(PerformWithdraw(args))
        }
    }

    /** The info link: how withdrawals work. */
    fun onInfoClick() {
        // The info request shares the confirmation event stream, so observers tell the cases apart
        // by type.
        confirmationEvent.value = OnceValue(WithdrawIdleState.INSTANCE)
    }

    /** The account button: pick another of the user's accounts. */
    fun onBankAccountClick() {
        (state.value as? WithdrawInputStateLoaded)?.let {
            confirmationEvent.value = OnceValue(BankAccountClick(it.bankAccountResponse.bankAccounts))
        }
    }

    /** The account picked in the account selection; kept in the saved state for a recreation. */
    fun onBankAccountSelected(account: BankAccount) {
        // Written to the saved state so a recreated view model starts with this account.
        savedState[KEY_SELECTED_BANK_ACCOUNT] = account
        (state.value as? WithdrawInputStateLoaded)?.let { state.value = it.copy(selectedBankAccount = account) }
    }

    /**
     * A key of the keypad: a digit or the decimal separator. The amount keeps one separator, at
     * most two decimals and no leading zero.
     */
    fun onDigitInput(key: String) {
        (state.value as? WithdrawInputStateLoaded)?.let {
            val current = it.withdrawAmount
            val separator = it.decimalSeparator
            // With "," as separator: "" plus "," gives "0,", "0" plus "5" gives "5", "1,25" plus
            // "3" stays "1,25", and a second "," is ignored.
            val next = when {
                key == separator -> if (current.contains(separator)) current else current.ifEmpty { "0" } + separator
                current.contains(separator) && current.substringAfter(separator).length >= 2 -> current
                current == "0" -> key
                else -> current + key
            }
            state.value = it.copy(withdrawAmount = next)
            validateInput()
        }
    }

    fun onDeleteClick() {
        (state.value as? WithdrawInputStateLoaded)?.let {
            // Deleting from an empty text leaves it empty, which validateInput then marks EMPTY.
            state.value = it.copy(withdrawAmount = it.withdrawAmount.dropLast(1))
            validateInput()
        }
    }

    /**
     * An empty text is EMPTY; otherwise it is VALID only when the parsed amount is above zero and
     * no more than the available cash, so "0" or an amount over the balance is INVALID.
     */
    fun validateInput() {
        (state.value as? WithdrawInputStateLoaded)?.let {
            val inputAmount: BigMoney = amount
            val availableCash = it.bankAccountResponse.availableCash
            val validity =
                inputAmount.amount > BigDecimal.ZERO && inputAmount <= availableCash
            state.value = when {
                it.withdrawAmount.isEmpty() -> it.copy(
                    validity = WithdrawInputStateWithdrawValidity.EMPTY
                )
                validity -> it.copy(
                    validity = WithdrawInputStateWithdrawValidity.VALID,
                    withdrawAmount = it.withdrawAmount
                )
                else -> it.copy(
                    validity = WithdrawInputStateWithdrawValidity.INVALID
                )
            }
        }
    }

    companion object {
        /**
         * Saved-state key for the chosen account, read at construction and written on selection.
         */
        const val KEY_SELECTED_BANK_ACCOUNT = "selected_bank_account"
    }
}
