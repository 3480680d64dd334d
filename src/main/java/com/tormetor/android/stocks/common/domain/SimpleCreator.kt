/*
 * Rebuilds a BoxedString.Simple from a Parcel that holds a single int id, and allocates empty
 * arrays of it.
 */
package com.tormetor.android.stocks.common.domain

import android.os.Parcel
import android.os.Parcelable

class SimpleCreator : Parcelable.Creator<BoxedString.Simple> {
    override fun createFromParcel(input: Parcel): BoxedString.Simple =
        BoxedString.Simple(input.readInt())

    override fun newArray(n: Int): Array<BoxedString.Simple?> = arrayOfNulls(n)
}
