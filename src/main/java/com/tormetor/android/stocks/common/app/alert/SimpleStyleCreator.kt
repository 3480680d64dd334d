/*
 * Rebuilds an AlertStyle.Simple from two parcel ints. The first is passed as it is, and the second
 * becomes a Boolean that is true for any nonzero value, so 1 gives true and 0 gives false.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Parcel
import android.os.Parcelable

class SimpleStyleCreator : Parcelable.Creator<AlertStyle.Simple> {
    override fun createFromParcel(source: Parcel): AlertStyle.Simple {
        return AlertStyle.Simple(
            source.readInt(),
            source.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<AlertStyle.Simple?> {
        return arrayOfNulls(size)
    }

}
