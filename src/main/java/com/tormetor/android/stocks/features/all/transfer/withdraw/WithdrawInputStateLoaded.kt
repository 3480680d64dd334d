/*
 * Holds the withdraw screen's input state once its data has loaded: the bank account response, the
 * chosen account, available cash, validity, the entered amount and how to format currency. It
 * passes the shared fields up to WithdrawInputState with isLoading fixed to false. The currency
 * position, decimal separator and optional invalid-amount message are kept only in this subclass.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse

/**
 * Because this is a data class, equals, hashCode and copy use all nine constructor fields,
 * including the three that the base class does not receive.
 */
data class WithdrawInputStateLoaded(
    override val bankAccountResponse: BankAccountResponse,
    override val selectedBankAccount: BankAccount,
    override val availableCash: String,
    override val validity: WithdrawInputStateWithdrawValidity,
    override val withdrawAmount: String,
    override val currencySymbol: String,
    override val isCurrencyAtStart: Boolean,
    override val decimalSeparator: String,
    override val invalidAmountBoxedString: BoxedString?,
) : WithdrawInputState(
    isLoading = false,
    bankAccountResponse = bankAccountResponse,
    selectedBankAccount = selectedBankAccount,
    availableCash = availableCash,
    validity = validity,
    withdrawAmount = withdrawAmount,
    currencySymbol = currencySymbol,
) {

    // The string form uses the state's short name "Loaded".
    override fun toString(): String =
        "Loaded(bankAccountResponse=$bankAccountResponse, selectedBankAccount=$selectedBankAccount, " +
            "availableCash=$availableCash, validity=$validity, withdrawAmount=$withdrawAmount, " +
            "currencySymbol=$currencySymbol, isCurrencyAtStart=$isCurrencyAtStart, " +
            "decimalSeparator=$decimalSeparator, invalidAmountBoxedString=$invalidAmountBoxedString)"
}
