package com.tormetor.android.stocks.app.calendar

import android.os.Parcel
import android.os.Parcelable

/**
 * The mode of the security display.
 */
enum class SecurityDisplayMode : Parcelable {

  /**
   * Show the value.
   */
  Value,

  /**
   * Show the performance today.
   */
  PerformanceToday;

  override fun describeContents(): Int = 0

  /**
   * Written by name, so renaming a constant breaks reading parcels written under the old name.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SecurityDisplayMode> = SecurityDisplayModeCreator()
  }
}
