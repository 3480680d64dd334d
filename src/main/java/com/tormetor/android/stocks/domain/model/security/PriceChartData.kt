/*
 * Groups a chart's price timeline with nullable max and min values.
 */
package com.tormetor.android.stocks.domain.model.security

import java.math.BigDecimal

data class PriceChartData(
    val max: BigDecimal?,
    val min: BigDecimal?,
    val pricesTimeline: List<PriceChartEntry>
)
