/*
 * Rebuilds SecurityDisplayMode from the constant name it wrote to the parcel.
 */
package com.tormetor.android.stocks.app.calendar

import android.os.Parcel
import android.os.Parcelable

internal class SecurityDisplayModeCreator : Parcelable.Creator<SecurityDisplayMode> {

  /**
   * A null string or a name matching no constant throws.
   */
  override fun createFromParcel(parcel: Parcel): SecurityDisplayMode =
    SecurityDisplayMode.valueOf(parcel.readString()!!)

  override fun newArray(size: Int): Array<SecurityDisplayMode?> = arrayOfNulls(size)
}
