package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * Null header fields are skipped. Items only sets the row count.
 */
data class LogbookDetailsState(
    val title: BoxedString?,
    val description: BoxedString?,
    val subDescription: BoxedString?,
    val items: List<Any>,
)
