package com.tormetor.android.stocks.features.all.logbook

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * One logbook row; only extra may be null, and every other text is required.
 */
data class LogbookItem(
    val id: String,
    val name: BoxedString,
    val description: BoxedString,
    val value: BoxedString,
    val extra: BoxedString?
)
