/*
 * Holds display-ready strings for one followed security and writes them to a parcel field by
 * field.
 */
package com.tormetor.android.stocks.common.domain.model.social

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.BoxedString
import search2.DomainParcelCreator

/**
 * Entity for view.
 */
data class FollowedSecurityItem(
    val id: String,
    val name: String,
    val securityTypeLabel: BoxedString?,
    val bid: String,
    val performanceAfterClosing: String,
    val hidePrice: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Any reader must consume the fields in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The label may be null, and writeParcelable records that as a null entry instead of
        // failing.
        out.writeParcelable(securityTypeLabel, flags)
        out.writeString(bid)
        out.writeString(performanceAfterClosing)
        out.writeInt(if (hidePrice) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = DomainParcelCreator<FollowedSecurityItem>(8)
    }
}
