/*
 * Rebuilds SelraLixEarnings by reading the nested security item and then the name, the same order
 * writeToParcel uses.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

internal class SelraLixEarningsCreator : Parcelable.Creator<SelraLixEarnings> {

  /**
   * A null name throws.
   */
  override fun createFromParcel(parcel: Parcel): SelraLixEarnings =
    SelraLixEarnings(
      securityItem = SelraLixSecurityItem.CREATOR.createFromParcel(parcel),
      securityName = parcel.readString()!!
    )

  override fun newArray(size: Int): Array<SelraLixEarnings?> = arrayOfNulls(size)
}
