/*
 * Holds an agreement kind with its url and a three-state accepted flag, keyed by the kind's name,
 * and parcels all three fields by hand.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable

data class IdentifiableAgreement(
    val type: AgreementType,
    val url: String = "",
    val accepted: Boolean? = null
) : Identifiable, Parcelable {

    companion object CREATOR : Parcelable.Creator<IdentifiableAgreement> {
        override fun createFromParcel(parcel: Parcel) = IdentifiableAgreement(
            type = AgreementType.valueOf(parcel.readString()!!),
            url = parcel.readString()!!,
            accepted = if(parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<IdentifiableAgreement>(size)
    }

    /**
     * Because the id is the kind's name, two agreements of the same type share an id regardless of
     * url or acceptance.
     */
    override val id: String
        get() = type.name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(url)
        // Presence flag, followed by the value only when present
        if(accepted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(accepted) 1 else 0)
        }
    }
}
