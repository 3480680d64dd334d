/*
 * Wraps a single token string read from the JSON "token" key, so it can travel between components
 * either as a Parcelable or through Java serialization.
 */
package com.tormetor.android.stocks.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IxsafenTokenResponse(
    @SerializedName("token")
    val token: String
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(token)
        }
    }

    companion object CREATOR : Parcelable.Creator<IxsafenTokenResponse> {
        override fun createFromParcel(parcel: Parcel): IxsafenTokenResponse =
            IxsafenTokenResponse(parcel.readString()!!)

        override fun newArray(size: Int): Array<IxsafenTokenResponse?> = arrayOfNulls(size)
    }
}
