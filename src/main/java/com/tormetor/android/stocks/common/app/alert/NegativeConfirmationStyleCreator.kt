/*
 * Reads two ints from the parcel and passes them, in order, to the AlertStyle.NegativeConfirmation
 * constructor; newArray supplies null-filled arrays of the requested size.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Parcel
import android.os.Parcelable

class NegativeConfirmationStyleCreator : Parcelable.Creator<AlertStyle.NegativeConfirmation> {
    override fun createFromParcel(source: Parcel): AlertStyle.NegativeConfirmation {
        return AlertStyle.NegativeConfirmation(
            source.readInt(),
            source.readInt()
        )
    }

    override fun newArray(size: Int): Array<AlertStyle.NegativeConfirmation?> {
        return arrayOfNulls(size)
    }

}
