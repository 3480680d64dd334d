/*
 * Carries amount limits, an optional linked account and a beneficiary name for a deposit method.
 */
package com.tormetor.android.stocks.domain.model.deposit

import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so each property type must be parcelable too.
 */
@Parcelize
data class YapilyConfiguration(
    override val maxAmount: BigMoney,
    override val minAmount: BigMoney,
    override val userLinkedBankAccount: LinkedBankAccount?,
    val beneficiaryName: String
) : Parcelable, DepositMethodConfiguration
