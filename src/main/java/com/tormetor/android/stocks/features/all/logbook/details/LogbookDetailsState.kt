package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * Null header fields are skipped. Each item is one row of the list.
 */
data class LogbookDetailsState(
    val title: BoxedString?,
    val description: BoxedString?,
    val subDescription: BoxedString?,
    val items: List<Any>,
)
