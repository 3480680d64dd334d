/*
 * Holds a PIN authorization result with an access token and an expiry value, and parcels both
 * fields in a fixed order.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class PinAuthorizationResponse(
    @JsonKey("access_token") val accessToken: String,
    @JsonKey("expires_in") val expiresIn: Long
) : Parcelable {

    // The access token is left out on purpose
    override fun toString(): String = "PinAuthorizationResponse{" +
            "expiresIn='$expiresIn'" +
            "}"

    override fun describeContents(): Int = 0
    /**
     * Token first, then expiry; createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeLong(expiresIn)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinAuthorizationResponse> {
            override fun createFromParcel(parcel: Parcel) = PinAuthorizationResponse(
                accessToken = parcel.readString()!!,
                expiresIn = parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<PinAuthorizationResponse>(size)
        }
    }

}
