package com.tormetor.android.stocks.features.all.transfer.withdraw

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.common.domain.model.account.BankAccountResponse

/**
 * The withdraw form: the accounts and cash loaded, the account chosen, the amount typed and
 * whether it may be withdrawn.
 */
abstract class WithdrawInputState(
    open val isLoading: Boolean = false,
    open val bankAccountResponse: BankAccountResponse? = null,
    open val selectedBankAccount: BankAccount? = null,
    open val availableCash: String? = null,
    open val validity: WithdrawInputStateWithdrawValidity? = null,
    open val withdrawAmount: String = "",
    open val currencySymbol: String = "",
) {
    open val isCurrencyAtStart: Boolean = false
    open val decimalSeparator: String = "."
    open val invalidAmountBoxedString: BoxedString? = null
}

/** The accounts could not be loaded. */
object WithdrawInputIdleState : WithdrawInputState()

/** The accounts are loading. */
object WithdrawInputValidState : WithdrawInputState(isLoading = true)
