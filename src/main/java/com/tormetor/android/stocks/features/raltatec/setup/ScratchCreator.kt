/*
 * Rebuilds a Scratch plan type from a Parcel in the order name, day, method.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcel
import android.os.Parcelable

class ScratchCreator: Parcelable.Creator<SavingsPlanType.Scratch> {
    /**
     * The !! operators make a missing name or method throw NullPointerException while
     * unparcelling.
     */
    override fun createFromParcel(parcel: Parcel) = SavingsPlanType.Scratch(
        name = parcel.readString()!!,
        day = parcel.readInt(),
        method = parcel.readParcelable(SavingsPlanType.Scratch::class.java.classLoader)!!
    )

    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanType.Scratch?>(size)
}
