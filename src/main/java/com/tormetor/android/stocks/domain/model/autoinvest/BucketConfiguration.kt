/*
 * Describes a bucket being set up: its schedule, name, amount, investment items, and the minimums,
 * maximum item amount and fee that apply.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import com.tormetor.android.stocks.domain.model.money.BigMoney

import java.math.BigDecimal

import org.joda.time.LocalTime

data class BucketConfiguration(
        val executionDay: Int,
        val executionTime: LocalTime,
        val name: String,
        val amountToInvest: BigMoney,
        val items: List<InvestmentItem>,
        val minimumAmountFactor: BigDecimal,
        val minimumTotalAmount: BigMoney,
        val maximumItemAmount: BigMoney,
        val fee: BigMoney
)

/**
 * Passes on only the limits, the fee and the execution time; executionDay, name, amountToInvest
 * and items are dropped.
 */
fun BucketConfiguration.toInvestmentConfiguration() =
        InvestmentConfiguration(minimumAmountFactor, minimumTotalAmount,
                maximumItemAmount, fee, executionTime)
