/*
 * Singleton account status whose parcel form is one placeholder int, which its creator reads and
 * discards before handing back this same instance.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcel
import android.os.Parcelable

object None : AccountStatus() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    @JvmField
    val CREATOR = object : Parcelable.Creator<None> {
        // The int is read only to consume the value written by writeToParcel.
        override fun createFromParcel(parcel: Parcel) = None.also { parcel.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<None>(size)
    }
}
