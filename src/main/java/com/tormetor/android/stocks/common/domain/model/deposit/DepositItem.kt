package com.tormetor.android.stocks.common.domain.model.deposit

/** One row of the deposit landing list: a method, a linked bank, the reminder or a promo tile. */
sealed class DepositItem {
    abstract val id: String
}
