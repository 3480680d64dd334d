package com.tormetor.android.stocks.features.all.transfer.deposit.manual

import com.tormetor.android.stocks.common.domain.BoxedString

/** The bank-transfer screen's header: its title, the info line and the linked account, if any. */
data class BankTransferState(
    val headerTitle: BoxedString,
    val info: BoxedString,
    val linkedBankAccount: BoxedString?,
)
