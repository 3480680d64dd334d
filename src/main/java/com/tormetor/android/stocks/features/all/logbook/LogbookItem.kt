package com.tormetor.android.stocks.features.all.logbook

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * One logbook row; only status may be null, and every other text is required.
 */
data class LogbookItem(
    val envelopeId: String,
    val title: BoxedString,
    val label: BoxedString,
    val value: BoxedString,
    val status: BoxedString? = null
)
