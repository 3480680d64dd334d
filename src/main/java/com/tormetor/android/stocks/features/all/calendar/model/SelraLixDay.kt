/*
 * Shared contract for calendar day entries: each is identifiable and parcelable, with a date label
 * and a today flag.
 */
package com.tormetor.android.stocks.features.all.calendar.model

import android.os.Parcelable
import identity.Identifiable

sealed interface SelraLixDay : Identifiable, Parcelable {
    val dateLabel: String
    val isToday: Boolean
}
