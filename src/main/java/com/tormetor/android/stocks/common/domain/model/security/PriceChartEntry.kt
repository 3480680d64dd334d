/*
 * Holds one chart point, a decimal price at a time; both fields use contextual serializers looked
 * up in the serializers module at runtime.
 */
package com.tormetor.android.stocks.common.domain.model.security

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class PriceChartEntry(
    @Contextual
    val price: BigDecimal,
    @Contextual
    val time: DateTime
)
