/*
 * Holds a price chart's timeline of entries together with its optional maximum and minimum prices,
 * serializable with kotlinx.serialization.
 */
package com.tormetor.android.stocks.common.domain.model.security

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PriceChartData(
    @Contextual val max: BigDecimal?,
    @Contextual val min: BigDecimal?,
    val pricesTimeline: List<PriceChartEntry>
)
