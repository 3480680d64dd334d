/*
 * Defines the calendar's two tabs, each tied to a string resource, and makes them Parcelable by
 * writing only the constant's name and restoring it by name.
 */
package com.tormetor.android.stocks.app.calendar

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R

enum class CalendarTabs(val res: Int) : Parcelable {
    ExDividend(R.string.calendar_tab_dividends_label),
    Earnings(R.string.calendar_tab_earnings_label);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarTabs> = TabCreator()

        private class TabCreator : Parcelable.Creator<CalendarTabs> {
            // Reads back the name stored by writeToParcel, so a null string or a name matching no
            // constant throws instead of returning a tab.
            override fun createFromParcel(parcel: Parcel) =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<CalendarTabs>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
