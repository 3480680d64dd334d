/*
 * Rebuilds SelraLixExDividendsDay in the order its writeToParcel writes: id, label, today flag as
 * an int, then a size-prefixed ex-dividend list.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

internal class SelraLixExDividendsDayCreator :
  Parcelable.Creator<SelraLixExDividendsDay> {

  override fun createFromParcel(parcel: Parcel): SelraLixExDividendsDay =
    SelraLixExDividendsDay(
      id = parcel.readString()!!,
      dateLabel = parcel.readString()!!,
      isToday = parcel.readInt() != 0,
      exDividends = List(parcel.readInt()) {
        // Each call reads one full ex-dividend record; a count of 0 reads none.
        SelraLixExDividends.CREATOR.createFromParcel(parcel)
      }
    )

  override fun newArray(size: Int): Array<SelraLixExDividendsDay?> = arrayOfNulls(size)
}
