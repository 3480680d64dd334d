/*
 * Pairs an account type with an account status for parcelling. The type is stored by enum name,
 * and the status is stored with its class so that the right subtype's creator rebuilds it.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserAccount(
    val type: AccountType,
    val status: AccountStatus
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        // Unlike the inline nested writes elsewhere, writeParcelable records the status class name
        // before its data, so any AccountStatus subtype can be restored.
        out.writeParcelable(status, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAccount> {
            override fun createFromParcel(parcel: Parcel) =
                UserAccount(
                    AccountType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(UserAccount::class.java.classLoader)!!
                )

            override  fun newArray(size: Int) = arrayOfNulls<UserAccount>(size)
        }
    }
}
