/*
 * Singleton account status whose parcel form is one placeholder int, which its creator reads and
 * discards before returning this instance.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcel
import android.os.Parcelable

object Ready : AccountStatus() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    @JvmField val CREATOR = object : Parcelable.Creator<Ready> {
        // The int is read only to keep the parcel position in step with writeToParcel.
        override fun createFromParcel(parcel: Parcel) = Ready.also { parcel.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<Ready>(size)
    }
}
