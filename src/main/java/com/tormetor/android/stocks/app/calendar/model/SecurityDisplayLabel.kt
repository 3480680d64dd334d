/*
 * Holds two display strings for a security and makes them Parcelable; writeToParcel writes
 * valueLabel then performanceTodayLabel, and the private creator reads them back in that order, so
 * both sides must change together.
 */
package com.tormetor.android.stocks.app.calendar.model

import android.os.Parcel
import android.os.Parcelable

data class SecurityDisplayLabel(
    val valueLabel: String,
    val performanceTodayLabel: String,
) : Parcelable {
    private class SecurityDisplayLabelCreator : Creator<SecurityDisplayLabel> {
        /**
         * Both reads are asserted non-null, so a parcel holding a null string throws here.
         */
        override fun createFromParcel(source: Parcel): SecurityDisplayLabel = SecurityDisplayLabel(
            source.readString()!!,
            source.readString()!!,
        )

        override fun newArray(size: Int): Array<out SecurityDisplayLabel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valueLabel)
        dest.writeString(performanceTodayLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<SecurityDisplayLabel> = SecurityDisplayLabelCreator()
    }
}
