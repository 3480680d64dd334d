/*
 * Carries the country picker's title, its country codes and an empty-state flag as a navigation
 * argument. It is serializable with kotlinx and parcelable.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.onboarding.dialog.MultiParcelCreator
import kotlinx.serialization.Serializable

@Serializable
data class CountrySelectionNavArg(
    val title: String,
    val countryList: List<String>,
    val showEmptyState: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written as title, list, then flag. The creator must read them back in this
        // same order.
        parcel.writeString(title)
        parcel.writeStringList(countryList)
        // The Boolean is stored as an Int, so true becomes 1 and false becomes 0.
        parcel.writeInt(if (showEmptyState) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountrySelectionNavArg> = MultiParcelCreator(5)
    }
}
