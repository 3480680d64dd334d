/*
 * Declares the amount limits and optional linked account that every deposit method configuration
 * exposes.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization can encode each subclass, such as TikkieConfiguration,
 * polymorphically.
 */
@Serializable
sealed class DepositMethodConfiguration : Parcelable {
    abstract val maxAmount: BigMoney
    abstract val minAmount: BigMoney
    abstract val userLinkedBankAccount: LinkedBankAccount?
}
