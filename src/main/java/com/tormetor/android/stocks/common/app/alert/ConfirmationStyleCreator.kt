/*
 * Rebuilds an AlertStyle.Confirmation by reading two ints and passing them in order to its
 * constructor, so the writer must write them in that same order.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Parcel
import android.os.Parcelable

class ConfirmationStyleCreator : Parcelable.Creator<AlertStyle.Confirmation> {
    override fun createFromParcel(source: Parcel): AlertStyle.Confirmation {
        return AlertStyle.Confirmation(
            source.readInt(),
            source.readInt()
        )
    }

    override fun newArray(size: Int): Array<AlertStyle.Confirmation?> {
        return arrayOfNulls(size)
    }

}
