/*
 * Returns the single AlertStyle.Retry object for any parcel, after first reading one int so the
 * parcel position moves past it.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Parcel
import android.os.Parcelable

class RetryStyleCreator : Parcelable.Creator<AlertStyle.Retry> {
    override fun createFromParcel(source: Parcel): AlertStyle.Retry {
        source.readInt()
        return AlertStyle.Retry
    }

    override fun newArray(size: Int): Array<AlertStyle.Retry?> {
        return arrayOfNulls(size)
    }

}
