/*
 * Immutable screen state for a manual bank transfer: beneficiary, IBAN, optional BIC, description,
 * linked account and optional footer.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.manual

import com.tormetor.android.stocks.common.domain.BoxedString

data class BankTransferUiState(
    val beneficiary: String,
    val iban: String,
    val bic: String?,
    val description: String,
    val userLinkedBankAccount: String?,
    val footer: BoxedString?,
)
