/*
 * Rebuilds a Draft plan type from a Parcel, reading style and then plan. The write side must use
 * the same order.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcel
import android.os.Parcelable

class DraftCreator: Parcelable.Creator<SavingsPlanType.Draft> {
    override fun createFromParcel(parcel: Parcel) = SavingsPlanType.Draft(
        style = parcel.readInt(),
        plan = parcel.readParcelable(SavingsPlanType.Draft::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanType.Draft?>(size)
}
