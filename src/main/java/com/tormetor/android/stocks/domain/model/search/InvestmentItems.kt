/*
 * Groups investment items by class, read by Gson from the "EQTY" and "ETF" JSON keys.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentItem

import com.google.gson.annotations.SerializedName as b_2

data class InvestmentItems(
    @b_2("EQTY")
    val eqty: List<InvestmentItem>,

    @b_2("ETF")
    val etfs: List<InvestmentItem>
)
