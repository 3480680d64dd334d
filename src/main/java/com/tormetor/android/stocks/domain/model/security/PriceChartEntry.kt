/*
 * One chart point: a price paired with its Joda-Time timestamp.
 */
package com.tormetor.android.stocks.domain.model.security

import org.joda.time.DateTime
import java.math.BigDecimal

data class PriceChartEntry(
    val price: BigDecimal,
    val time: DateTime
)
