/*
 * Defines a search result asset that can be passed between Android components as a Parcel.
 * writeToParcel flattens its five properties in declaration order. CREATOR rebuilds instances from
 * that same order.
 */
package com.tormetor.android.stocks.features.all.search.results

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.calendar.CalendarParcelCreator
import com.tormetor.android.stocks.ui.button.FollowStatus

/**
 * Acts as a SecurityItem by supplying id and country. label and country may be null.
 */
data class SearchAsset(
    override val id: String,
    val name: String,
    val label: BoxedString?,
    val status: FollowStatus,
    override val country: Country?
) : SecurityItem, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Parcel fields must be read back in exactly this order: id, name, label, status, country.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeParcelable(label, flags)
        // status is stored as its name string, so the reader has to map that string back to a
        // FollowStatus.
        dest.writeString(status.name)
        dest.writeParcelable(country, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAsset> = CalendarParcelCreator(22)
    }
}
