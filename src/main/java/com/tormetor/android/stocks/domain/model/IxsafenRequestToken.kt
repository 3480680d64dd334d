/*
 * Holds the applicant and application identifiers, which Gson reads from snake_case JSON keys, and
 * carries them between Android components as a Parcelable.
 */
package com.tormetor.android.stocks.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IxsafenRequestToken(
    @SerializedName("applicant_id")
    val applicantId: String,
    @SerializedName("application_id")
    val applicationId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: applicantId first, then applicationId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(applicantId)
            writeString(applicationId)
        }
    }

    companion object CREATOR : Parcelable.Creator<IxsafenRequestToken> {
        override fun createFromParcel(parcel: Parcel): IxsafenRequestToken =
            IxsafenRequestToken(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<IxsafenRequestToken?> = arrayOfNulls(size)
    }
}
