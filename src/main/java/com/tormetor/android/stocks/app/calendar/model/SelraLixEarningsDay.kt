package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents UI data for a financial calendar earnings day.
 */
data class SelraLixEarningsDay(
  override val id: String,
  override val dateLabel: String,
  override val isToday: Boolean,
  val earnings: List<SelraLixEarnings>,
) : SelraLixDay {

  override fun describeContents(): Int = 0

  /**
   * Order must match SelraLixEarningsDayCreator: id, label, today flag, then the earnings
   * count and items. An empty list writes only the count 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(dateLabel)
    out.writeInt(if (isToday) 1 else 0)
    // The list is written as its size followed by its items.
    out.writeInt(earnings.size)
    for (e in earnings) e.writeToParcel(out, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SelraLixEarningsDay> = SelraLixEarningsDayCreator()
  }
}
