/*
 * Holds a position's label and its preformatted value, all-time performance, today's performance
 * and quantity strings.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.BoxedString

data class PositionState(
    val label: BoxedString,
    val value: String,
    val performanceAllTime: String,
    val performanceToday: String,
    val quantity: String,
)
