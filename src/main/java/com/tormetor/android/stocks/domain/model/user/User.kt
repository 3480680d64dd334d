/*
 * User identity with an optional nickname. The id also drives validity. toString masks the
 * nickname, and the parcel stores the id and then the nickname.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable
import com.google.gson.annotations.SerializedName as JsonKey

data class User(
    @JsonKey("userId") override val id: String,
    val nickname: String?
) : Identifiable, Parcelable {

    /**
     * Only emptiness is checked, so a blank id such as " " still counts as valid.
     */
    fun isValid(): Boolean = id.isNotEmpty()

    // The nickname is masked
    override fun toString(): String = "User{" +
            "id=" + id +
            ", nickname=" + "OMITTED" +
            '}'

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A null nickname is written as null and read back as null by readString.
        out.writeString(nickname)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User = User(
                id = parcel.readString()!!,
                nickname = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }

}
