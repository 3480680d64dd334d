/*
 * Parcelable, identifiable holder for one calendar week: whether it is the current week, its range
 * and week labels, and its ex-dividend and earnings days as separate lists.
 */
package com.tormetor.android.stocks.features.all.calendar.model

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import identity.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelraLixWeek(
    override val id: String,
    val isThisWeek: Boolean,
    val dateRangeLabel: BoxedString,
    val weekLabel: BoxedString,
    val exDividendDays: List<SelraLixExDividendsDay>,
    val earningsDays: List<SelraLixEarningsDay>,
) : Identifiable, Parcelable
