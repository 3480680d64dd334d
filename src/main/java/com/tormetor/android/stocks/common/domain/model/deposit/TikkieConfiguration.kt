/*
 * Configuration for the TIKKIE deposit method, giving the maximum and minimum amounts and an
 * optional linked bank account, all required by DepositMethodConfiguration.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import com.tormetor.android.stocks.common.domain.model.account.LinkedBankAccount
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TikkieConfiguration(
    override val maxAmount: BigMoney,
    override val minAmount: BigMoney,
    override val userLinkedBankAccount: LinkedBankAccount?,
) : DepositMethodConfiguration()
