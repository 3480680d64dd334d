/*
 * Holds a reminder's amount text and day number so they can travel between Android components as a
 * Parcelable, with equality and hashing over both fields.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.features.all.calendar.CalendarParcelCreator

class ReminderCompletedDetails(val amount: String, val day: Int) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The string is written before the int, so whatever reads this parcel back must read amount
    // first and day second, or the values come out wrong.
    parcel.writeString(amount)
    parcel.writeInt(day)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ReminderCompletedDetails) {
      return false
    }
    return amount == other.amount && day == other.day
  }

  override fun hashCode(): Int {
    var result = amount.hashCode()
    // For example, if amount hashes to 10 and day is 5, the result is 31 * 10 + 5 = 315.
    result = (31 * result) + day
    return result
  }

  override fun toString(): String {
    return "ReminderCompletedDetails(amount=$amount, day=$day)"
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ReminderCompletedDetails> = CalendarParcelCreator(23)
  }
}
