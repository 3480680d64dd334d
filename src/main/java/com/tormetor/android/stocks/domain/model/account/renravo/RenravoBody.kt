/*
 * Groups personal, address, financial and legal details with a status into one object that Gson
 * can map from JSON and Android can parcel. writeToParcel hands the same parcel to each nested
 * model in turn and then appends the status name. createFromParcel reads the parts back in that
 * same sequence.
 */
package com.tormetor.android.stocks.domain.model.account.renravo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class RenravoBody(
    val personalDetails: RenravoPersonalDetails,
    val currentAddress: RenravoAddress,
    val financialDetails: RenravoFinancialDetails,
    val legalDetails: LegalDetails,
    @b_2("_renravoStatus")
    val status: RenravoStatus
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            personalDetails.writeToParcel(this, flags)
            currentAddress.writeToParcel(this, flags)
            financialDetails.writeToParcel(this, flags)
            legalDetails.writeToParcel(this, flags)
            // The enum is stored by name, so valueOf on read throws IllegalArgumentException for
            // any string that is not a RenravoStatus name.
            writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RenravoBody> {
        override fun createFromParcel(parcel: Parcel): RenravoBody {
            return RenravoBody(
                RenravoPersonalDetails.createFromParcel(parcel),
                RenravoAddress.createFromParcel(parcel),
                RenravoFinancialDetails.createFromParcel(parcel),
                LegalDetails.createFromParcel(parcel),
                RenravoStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RenravoBody?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * True only for REQUIRED or EXPIRED, while VALIDATING and COMPLETED give false.
 */
val RenravoBody.requiresUserAction
    get() = status == RenravoStatus.REQUIRED || status == RenravoStatus.EXPIRED
