/*
 * Holds the header's display values: the title, the name and total with their focus flags, the
 * day, an optional dayTooClose, the execution time, an optional payment and the mandate flag.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import com.tormetor.android.stocks.common.domain.BoxedString

data class HeaderState(
    val title: BoxedString,
    val name: String,
    val nameFocus: Boolean,
    val day: String,
    val dayTooClose: DayTooClose?,
    val executionTime: String,
    val total: String,
    val totalFocus: Boolean,
    val payment: PaymentState?,
    val hasMandate: Boolean
)
