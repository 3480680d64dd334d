/*
 * Holds an amount range in one currency. Construction rounds both bounds to the given number of
 * decimals, and at least one bound must be present.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
class BigMoneyRange(val currency: String, val decimals: Int, @Contextual var high: BigDecimal?, @Contextual var low: BigDecimal?) : Serializable {
    init {
        if (low == null && high == null) {
            throw IllegalArgumentException("low and high cannot both be null")
        }
        // HALF_UP rounds ties away from zero; for example, 2.345 with decimals 2 becomes 2.35.
        high = high?.setScale(decimals,  RoundingMode.HALF_UP)
        low = low?.setScale(decimals, RoundingMode.HALF_UP)
    }
}
