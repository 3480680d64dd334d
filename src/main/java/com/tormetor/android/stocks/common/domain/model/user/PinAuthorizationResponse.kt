/*
 * Models the PIN authorization reply, mapping the snake_case JSON keys access_token and expires_in
 * to properties, and parcels token then expiry.
 */
package com.tormetor.android.stocks.common.domain.model.user

import kotlinx.serialization.SerialName

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

/**
 * Pin Authorization response.
 */
@Serializable
data class PinAuthorizationResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("expires_in") val expiresIn: Long
) : Parcelable {

    /**
     * Leaves accessToken out, so printing or logging the object reveals only expiresIn.
     */
    override fun toString(): String {
        return "PinAuthorizationResponse{" +
            "expiresIn='" + expiresIn + '\'' +
            '}'
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Unlike toString, the parcel does carry the token.
        out.writeString(accessToken)
        out.writeLong(expiresIn)
    }

    companion object {
        @JvmField val CREATOR = DomainParcelCreator<PinAuthorizationResponse>(17)
    }
}
