package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents UI data for a financial calendar ex dividends.
 */
data class SelraLixExDividends(
  val securityItem: SelraLixSecurityItem,

  val securityName: String,

  val dividend: String,

  val dividendYield: String,
) :
  Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Order must match SelraLixExDividendsCreator: security item, name, dividend, yield.
   * Swapping the last three strings would not fail, only mix values up.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    securityItem.writeToParcel(out, flags)
    out.writeString(securityName)
    out.writeString(dividend)
    out.writeString(dividendYield)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SelraLixExDividends> = SelraLixExDividendsCreator()
  }
}
