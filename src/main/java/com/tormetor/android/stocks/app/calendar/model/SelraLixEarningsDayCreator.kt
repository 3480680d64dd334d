/*
 * Rebuilds SelraLixEarningsDay by reading fields in the order its writeToParcel writes them,
 * ending with a size-prefixed earnings list.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

internal class SelraLixEarningsDayCreator : Parcelable.Creator<SelraLixEarningsDay> {

  override fun createFromParcel(parcel: Parcel): SelraLixEarningsDay =
    SelraLixEarningsDay(
      id = parcel.readString()!!,
      dateLabel = parcel.readString()!!,
      isToday = parcel.readInt() != 0,
      earnings = List(parcel.readInt()) {
        // Runs once per counted entry, reading records in sequence; a count of 0 reads none.
        SelraLixEarnings.CREATOR.createFromParcel(parcel)
      }
    )

  override fun newArray(size: Int): Array<SelraLixEarningsDay?> = arrayOfNulls(size)
}
