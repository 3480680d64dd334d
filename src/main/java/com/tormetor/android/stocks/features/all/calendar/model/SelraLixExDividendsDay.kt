/*
 * A calendar day holding ex-dividend entries; as a SelraLixDay it carries an id, date label and
 * today flag alongside the list.
 */
package com.tormetor.android.stocks.features.all.calendar.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelraLixExDividendsDay(
    override val id: String,
    override val dateLabel: String,
    override val isToday: Boolean,
    val exDividends: ArrayList<SelraLixExDividends>
) : SelraLixDay
