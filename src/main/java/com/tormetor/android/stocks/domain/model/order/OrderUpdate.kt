/*
 * Pairs a user id with a SecurityOrder and its Tag, and parcels them in a fixed order: user id
 * string, then order, then tag. The identity exposed through Identifiable is the order's own id,
 * so two updates for the same order share one id.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.google.gson.annotations.SerializedName
import identity.Identifiable

data class OrderUpdate(
  val userId: String,
  @SerializedName(value = "securityOrder", alternate = ["stockOrder"])
  val securityOrder: SecurityOrder,
  @SerializedName(value = "category")
  val tag: Tag
) : Identifiable, Parcelable {
  override val id: String get() = securityOrder.id

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(userId)
      securityOrder.writeToParcel(this, flags)
      tag.writeToParcel(this, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<OrderUpdate> {
    override fun createFromParcel(parcel: Parcel): OrderUpdate {
      // Reads back in the order writeToParcel wrote; the !! throws if the stream holds a null
      // string where the user id should be.
      return OrderUpdate(
        parcel.readString()!!,
        parcelableCreator<SecurityOrder>().createFromParcel(parcel),
        parcelableCreator<Tag>().createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<OrderUpdate?> {
      return arrayOfNulls(size)
    }
  }
}
