/*
 * Defines a badge with an id, a kind and an integer value, and parcels it by hand. writeToParcel
 * writes the id, the enum constant's name and the value, and CREATOR reads them back in that same
 * order, rebuilding the kind with valueOf.
 */
package com.tormetor.android.stocks.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable
import com.google.gson.annotations.SerializedName as b_2

data class NotificationBadge(
    override val id: String,
    val type: NotificationBadgeType,
    val value: Int
) : Identifiable, Parcelable {

    companion object CREATOR : Parcelable.Creator<NotificationBadge> {
        override fun createFromParcel(parcel: Parcel) = NotificationBadge(
            id = parcel.readString()!!,
            type = NotificationBadgeType.valueOf(parcel.readString()!!),
            value = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<NotificationBadge>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeInt(value)
    }
}

/**
 * Gson uses the lowercase serialized names, but the parcel stores the constant name, so renaming a
 * constant breaks parcels but not JSON.
 */
enum class NotificationBadgeType(val value: String) {
    @b_2("home") HOME("home"),
    @b_2("following") FOLLOWING("following"),
    @b_2("search") SEARCH("search"),
    @b_2("portfolio") PORTFOLIO("portfolio"),
    @b_2("inbox") INBOX("inbox")
}
