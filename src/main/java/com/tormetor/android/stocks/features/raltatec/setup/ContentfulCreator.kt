/*
 * Rebuilds a Contentful plan type from a Parcel, reading its fields in the order name, day,
 * method, so the writer must emit them in that order.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcel
import android.os.Parcelable

class ContentfulCreator:
    Parcelable.Creator<SavingsPlanType.Contentful> {
    override fun createFromParcel(parcel: Parcel) = SavingsPlanType.Contentful(
        name = parcel.readString(),
        day = parcel.readInt(),
        method = parcel.readParcelable(SavingsPlanType.Contentful::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<SavingsPlanType.Contentful>(size)
}
