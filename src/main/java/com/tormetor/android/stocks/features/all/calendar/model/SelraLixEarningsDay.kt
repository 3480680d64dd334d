/*
 * A calendar day holding a list of earnings entries, which @Parcelize writes along with the id,
 * label and today flag.
 */
package com.tormetor.android.stocks.features.all.calendar.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelraLixEarningsDay(
    override val id: String,
    override val dateLabel: String,
    override val isToday: Boolean,
    val earnings: ArrayList<SelraLixEarnings>
) : SelraLixDay
