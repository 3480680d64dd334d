package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents UI data for a financial calendar earnings.
 */
data class SelraLixEarnings(
  val securityItem: SelraLixSecurityItem,

  val securityName: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Field order must match SelraLixEarningsCreator: the security item's fields first,
   * then the name.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    securityItem.writeToParcel(out, flags)
    out.writeString(securityName)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SelraLixEarnings> = SelraLixEarningsCreator()
  }
}
