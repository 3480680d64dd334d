/*
 * Gson maps the JSON keys "EQTY" and "ETF" onto these lists.
 */
package com.tormetor.android.stocks.domain.model.search

import com.google.gson.annotations.SerializedName as b_2

data class Securities(
  @b_2("EQTY") val eqty: List<SecuritySearchResult>,
  @b_2("ETF") val etf: List<SecuritySearchResult>
)
