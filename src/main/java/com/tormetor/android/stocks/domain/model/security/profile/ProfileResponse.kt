/*
 * Carries the data a security profile is built from: the security, optional pending orders, social
 * data, market hours, a forex quote and an optional position. It flattens all of this into an
 * Android Parcel by hand. A Parcel holds no field names, so writeToParcel and createFromParcel
 * must visit the fields in the same order, and each nested object writes and reads its own part in
 * turn.
 */
package com.tormetor.android.stocks.domain.model.security.profile

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.ForexQuote
import com.tormetor.android.stocks.domain.model.order.Order
import com.tormetor.android.stocks.domain.model.position.Position
import com.tormetor.android.stocks.domain.model.position.PositionInfoProvider
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.social.SocialInfo
import com.google.gson.annotations.SerializedName

/**
 * When parsed from JSON with Gson, the security may arrive under either the "security" key or the
 * "stock" key.
 */
public data class ProfileResponse(
        @SerializedName(value = "security", alternate = ["stock"]) override val security: Security,
        val pendingOrders: List<Order>?,
        val socialInfo: SocialInfo,
        val marketHours: MarketOpeningHours,
        val forexQuote: ForexQuote,
        override val position: Position?
) : PositionInfoProvider, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        security.writeToParcel(out, flags)
        // Nullable values are preceded by a presence flag
        val pendingOrders = this.pendingOrders
        if (pendingOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The list is written as a count followed by each order, so the reader knows how many
            // to read. For example, two orders become flag 1, count 2, order, order.
            out.writeInt(pendingOrders.size)
            for (order in pendingOrders) {
                order.writeToParcel(out, flags)
            }
        }
        socialInfo.writeToParcel(out, flags)
        marketHours.writeToParcel(out, flags)
        forexQuote.writeToParcel(out, flags)
        val position = this.position
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            position.writeToParcel(out, flags)
        }
    }

    public companion object CREATOR : Parcelable.Creator<ProfileResponse> {

        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            val security = Security.CREATOR.createFromParcel(parcel)
            val pendingOrders: ArrayList<Order>?
            if (parcel.readInt() == 0) {
                pendingOrders = null
            } else {
                val size = parcel.readInt()
                pendingOrders = ArrayList(size)
                var i = 0
                // Reads exactly the count that was written. A count of 0 gives back an empty list
                // rather than null, which keeps an empty list distinct from a missing one.
                while (i != size) {
                    pendingOrders.add(Order.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // Named arguments are evaluated in source order, so the remaining fields are read from
            // the parcel in the same order they were written.
            return ProfileResponse(
                    security = security,
                    pendingOrders = pendingOrders,
                    socialInfo = parcelableCreator<SocialInfo>().createFromParcel(parcel),
                    marketHours = MarketOpeningHours.CREATOR.createFromParcel(parcel),
                    forexQuote = ForexQuote.CREATOR.createFromParcel(parcel),
                    position = if (parcel.readInt() != 0) Position.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProfileResponse?> = arrayOfNulls(size)
    }
}
