/*
 * Identifies a user by id with an optional nickname. It is read from JSON under the userId key and
 * written to a Parcel as two strings.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("userId") override val id: String,
    val nickname: String?
) : Identifiable, Parcelable {

    /**
     * The nickname is kept out of the string form.
     */
    override fun toString(): String = "User{id=$id, nickname=OMITTED}"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nickname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User =
                User(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
