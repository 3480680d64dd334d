/*
 * A filter holding one value, named from "displayName" by Gson, and able to travel in a Parcel.
 */
package com.tormetor.android.stocks.domain.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ValueFilter(
  val value: String,
  @b_2("displayName") override val name: String,
  val type: String
) : SimpleTagContract, Parcelable {
  /**
   * The value is the id, so filters sharing a type but differing in value stay distinct.
   */
  override val id: String
    get() = value

  override fun describeContents() = 0

  /**
   * Writes three strings in the order createFromParcel reads them back, so changing one side alone
   * mixes up the fields.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(value)
    writeString(name)
    writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<ValueFilter> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
          ValueFilter(
            readString()!!,
            readString()!!,
            readString()!!
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ValueFilter>(size)
      }
  }
}
