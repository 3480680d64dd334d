/*
 * Carries the reminder's amount text and day between activities as a Parcelable.
 */
package com.tormetor.android.stocks.app.transfer.deposit.reminder.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReminderCompletedDetails(
    val amount: String,
    val day: Int,
) : Parcelable
