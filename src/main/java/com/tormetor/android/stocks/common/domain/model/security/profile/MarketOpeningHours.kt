/*
 * Pairs an optional market opening time with the session state, defaulting the state to
 * MARKET_CLOSED, and parcels both in that order.
 */
package com.tormetor.android.stocks.common.domain.model.security.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import search2.DomainParcelCreator

@Serializable
data class MarketOpeningHours(
    @Contextual val openingTime: DateTime?,
    val type: MarketState = MarketState.MARKET_CLOSED,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeSerializable records null itself, so no presence flag is needed.
        out.writeSerializable(openingTime)
        // The state is stored by enum name, so renaming a constant changes the parcelled form.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketOpeningHours> = DomainParcelCreator(4)
    }
}
