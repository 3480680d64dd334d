/*
 * Bundles personal, address, financial and legal details with a status into one value, serialized
 * with kotlinx.serialization and parcelled by delegating to each part. writeToParcel appends the
 * parts one after another into the same Parcel. CREATOR reads them back in that order with each
 * part's own CREATOR, so every part must read exactly as many values as it wrote.
 */
package com.tormetor.android.stocks.common.domain.model.account.renravo

import kotlinx.serialization.SerialName

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RenravoBody(
    val personalDetails: RenravoPersonalDetails,
    val currentAddress: RenravoAddress,
    val financialDetails: RenravoFinancialDetails,
    val legalDetails: LegalDetails,
    @SerialName("_renravoStatus") val status: RenravoStatus
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parts are written inline with no length or type marker. Where one part ends and the next
        // begins is known only from each part's field count.
        personalDetails.writeToParcel(out, flags)
        currentAddress.writeToParcel(out, flags)
        financialDetails.writeToParcel(out, flags)
        legalDetails.writeToParcel(out, flags)
        // The enum is parcelled as its name. On read, valueOf throws IllegalArgumentException for
        // a name no constant has.
        out.writeString(status.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenravoBody> = object : Parcelable.Creator<RenravoBody> {
            override fun createFromParcel(parcel: Parcel): RenravoBody =
                RenravoBody(
                    RenravoPersonalDetails.CREATOR.createFromParcel(parcel),
                    RenravoAddress.CREATOR.createFromParcel(parcel),
                    RenravoFinancialDetails.CREATOR.createFromParcel(parcel),
                    LegalDetails.CREATOR.createFromParcel(parcel),
                    RenravoStatus.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<RenravoBody?> = arrayOfNulls(size)
        }
    }
}
