/*
 * Holds a money range with at least one bound, each rounded half-up to the given decimals.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class BigMoneyRange(
    val currency: String,
    val decimals: Int,
    high: BigDecimal?,
    low: BigDecimal?
) : Serializable {

    init {
        if (high == null && low == null) {
            throw IllegalArgumentException("low and high cannot both be null")
        }
    }

    /**
     * With decimals 2, 1.005 becomes 1.01 and 1.004 becomes 1.00.
     */
    val high = high?.setScale(decimals, RoundingMode.HALF_UP)
    val low = low?.setScale(decimals, RoundingMode.HALF_UP)
}
