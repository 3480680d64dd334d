package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents UI data for a financial calendar ex dividends day.
 */
data class SelraLixExDividendsDay(
  override val id: String,
  override val dateLabel: String,
  override val isToday: Boolean,
  val exDividends: List<SelraLixExDividends>,
) : SelraLixDay {

  override fun describeContents(): Int = 0

  /**
   * No type tag is written, so the reader must already know to use
   * SelraLixExDividendsDayCreator; field order must match it.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(dateLabel)
    out.writeInt(if (isToday) 1 else 0)
    // The list is written as its size followed by its items.
    out.writeInt(exDividends.size)
    for (e in exDividends) e.writeToParcel(out, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SelraLixExDividendsDay> = SelraLixExDividendsDayCreator()
  }
}
