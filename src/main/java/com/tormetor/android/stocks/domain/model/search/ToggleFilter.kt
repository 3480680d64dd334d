/*
 * An on/off filter whose name Gson reads from "displayName", and which Android can carry in a
 * Parcel.
 */
package com.tormetor.android.stocks.domain.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ToggleFilter(
  val isEnabled: Boolean,
  @b_2("displayName") override val name: String,
  val type: String
) : SimpleTagContract, Parcelable {
  /**
   * The type is the id, so two toggles of one type count as the same item.
   */
  override val id: String
    get() = type

  override fun describeContents() = 0

  /**
   * Must write in the same order createFromParcel reads, with the flag stored as 1 or 0.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeInt(if (isEnabled) 1 else 0)
    writeString(name)
    writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ToggleFilter> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          ToggleFilter(
            readInt() != 0,
            readString()!!,
            readString()!!
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ToggleFilter>(size)
      }
  }
}
