/*
 * Rebuilds SelraLixSecurityItem by reading the id then the country parcelable, matching
 * writeToParcel.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

internal class SelraLixSecurityItemCreator :
  Parcelable.Creator<SelraLixSecurityItem> {

  /**
   * The class loader resolves the stored country class; a null id throws.
   */
  override fun createFromParcel(parcel: Parcel): SelraLixSecurityItem =
    SelraLixSecurityItem(
      id = parcel.readString()!!,
      country = parcel.readParcelable(SelraLixSecurityItem::class.java.classLoader),
    )

  override fun newArray(size: Int): Array<SelraLixSecurityItem?> = arrayOfNulls(size)
}
