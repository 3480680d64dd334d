/*
 * Pairs a Security with the user's agreement-acceptance flag, taking its id from the wrapped
 * security.
 */
package com.tormetor.android.stocks.domain.model.security

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable

data class SecurityListItem(
    override val security: Security,
    override val userAcceptedAgreements: Boolean,
) : Identifiable, HideableSecurity, Parcelable {
    override val id: String get() = security.id

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds the full Security layout followed by a 1/0 int for the flag. Reading
        // depends on Security consuming exactly what it wrote.
        security.writeToParcel(out, flags)
        out.writeInt(if (userAcceptedAgreements) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityListItem> = object : Parcelable.Creator<SecurityListItem> {
            override fun createFromParcel(parcel: Parcel): SecurityListItem =
                SecurityListItem(
                    security = Security.CREATOR.createFromParcel(parcel),
                    userAcceptedAgreements = parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<SecurityListItem?> = arrayOfNulls(size)
        }
    }
}
