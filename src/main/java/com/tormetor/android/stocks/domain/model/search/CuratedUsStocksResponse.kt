/*
 * Data class carrying one list of Security values for curated stocks.
 */
package com.tormetor.android.stocks.domain.model.search

import com.tormetor.android.stocks.domain.model.security.Security

data class CuratedUsStocksResponse(
  val usaCuratedStocksList: List<Security>
)
