/*
 * Holds one date both as display text and as epoch milliseconds.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

data class DateInput(
    val representation: String,
    val millis: Long
)
