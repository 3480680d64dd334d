/*
 * Pairs two month texts, dateMonth and startMonth, as plain strings.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

data class DayTooClose(
    val dateMonth: String,
    val startMonth: String
)
