/*
 * Holds an overlay's x and y position as floats and its width as an int, and implements Parcelable
 * so the value can travel in a Bundle or Intent.
 */
package com.tormetor.android.stocks.app.order.input.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Position and width of an overlay.
 */
data class OpenOverlay(
    val x: Float,
    val y: Float,
    val width: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeInt(width)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenOverlay> {
            // The reads must follow the order used in writeToParcel: x, then y, then width.
            // Changing either side alone would swap x and y or misread the width.
            override fun createFromParcel(parcel: Parcel) = OpenOverlay(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<OpenOverlay>(size)
        }
    }
}
