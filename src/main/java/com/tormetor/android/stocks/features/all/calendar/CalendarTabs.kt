/*
 * Lists the two calendar tabs with the string resource id for each tab's label, and makes them
 * Parcelable by writing only the enum constant's name.
 */
package com.tormetor.android.stocks.features.all.calendar

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.R

enum class CalendarTabs(val res: Int) : Parcelable {
    ExDividend(R.string.calendar_tab_dividends_label),
    Earnings(R.string.calendar_tab_earnings_label);

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so CalendarParcelCreator(0) must read back exactly one string
        // to rebuild the tab.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarTabs> = CalendarParcelCreator(0)
    }
}
