/*
 * Bundles the data of a security profile response: the security, pending orders, social info,
 * market hours, an optional forex quote and position, asset info and plan ids. JSON may supply the
 * security under the alternate key "stock", and plan ids come from "securityBucketIds".
 * writeToParcel flattens every field in declaration order, so any reader must consume them in that
 * same order.
 */
package com.tormetor.android.stocks.common.domain.model.security.profile

import kotlinx.serialization.SerialName

import kotlinx.serialization.json.JsonNames

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.social.SocialInfo
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

@Serializable
data class ProfileResponse(
    @JsonNames("stock") val security: Security,
    val pendingOrders: List<Order>?,
    val socialInfo: SocialInfo,
    val marketHours: MarketOpeningHours,
    val forexQuote: ForexQuote?,
    val position: Position?,
    val assetInfo: AssetInfo,
    @SerialName("securityBucketIds") val securityPlanIds: List<String>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        security.writeToParcel(out, flags)
        // Nullable fields get an int presence flag: 0 alone for null, or 1 then the value, so null
        // stays distinct from empty. pendingOrders also writes its size before its items.
        if (pendingOrders == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pendingOrders.size)
            pendingOrders.forEach { it.writeToParcel(out, flags) }
        }
        socialInfo.writeToParcel(out, flags)
        marketHours.writeToParcel(out, flags)

        if (forexQuote == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            forexQuote.writeToParcel(out, flags)
        }

        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            position.writeToParcel(out, flags)
        }
        assetInfo.writeToParcel(out, flags)

        // writeStringList encodes null itself, so no presence flag precedes it.
        out.writeStringList(securityPlanIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResponse> = DomainParcelCreator(5)
    }
}
