/*
 * Models an account in the READY state, holding only its account type. It decodes from JSON as the
 * READY variant of UserAccount and travels through Android parcels as one string.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("READY")
data class Ready(
    val type: AccountType,
) : UserAccount() {

    override val accountType get() = type

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the enum name is written, so createFromParcel must read exactly one string and map
        // it back with valueOf.
        out.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ready> = object : Parcelable.Creator<Ready> {
            override fun createFromParcel(parcel: Parcel): Ready =
                Ready(AccountType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Ready?> = arrayOfNulls(size)
        }
    }
}
