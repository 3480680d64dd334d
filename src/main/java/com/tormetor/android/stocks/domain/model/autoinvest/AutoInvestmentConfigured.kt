/*
 * Carries a configured auto-investment: its bucket id, taken from the JSON key "id", and the
 * amount to invest.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import com.tormetor.android.stocks.domain.model.money.BigMoney

import com.google.gson.annotations.SerializedName as b_2

data class AutoInvestmentConfigured(@b_2("id") val bucketId: String,
                                    val amountToInvest: BigMoney)
