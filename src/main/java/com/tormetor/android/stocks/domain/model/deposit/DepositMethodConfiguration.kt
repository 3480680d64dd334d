/*
 * Common shape of the settings for a deposit method: amount bounds and an optional linked account,
 * passable through a Parcel.
 */
package com.tormetor.android.stocks.domain.model.deposit

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.domain.model.money.BigMoney

interface DepositMethodConfiguration : Parcelable {
    val maxAmount: BigMoney
    val minAmount: BigMoney
    val userLinkedBankAccount: LinkedBankAccount?
}
