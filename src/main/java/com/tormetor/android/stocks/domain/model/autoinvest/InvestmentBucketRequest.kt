/*
 * Carries only the fields supplied when creating a bucket, with no id, enabled flag, timestamp or
 * configuration.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import com.tormetor.android.stocks.domain.model.money.BigMoney

data class InvestmentBucketRequest(
    val dayOfTheMonth: Int,
    val name: String,
    val amountToInvest: BigMoney,
    val items: List<InvestmentItem>
)
