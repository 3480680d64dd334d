/*
 * Rebuilds SelraLixExDividends by reading the nested security item, then the name, dividend and
 * yield strings, matching the order writeToParcel uses.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

internal class SelraLixExDividendsCreator : Parcelable.Creator<SelraLixExDividends> {

  /**
   * Each string read must be non-null or the !! throws.
   */
  override fun createFromParcel(parcel: Parcel): SelraLixExDividends =
    SelraLixExDividends(
      securityItem = SelraLixSecurityItem.CREATOR.createFromParcel(parcel),
      securityName = parcel.readString()!!,
      dividend = parcel.readString()!!,
      dividendYield = parcel.readString()!!,
    )

  override fun newArray(size: Int): Array<SelraLixExDividends?> = arrayOfNulls(size)
}
