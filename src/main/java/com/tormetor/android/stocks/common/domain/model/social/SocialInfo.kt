/*
 * Carries a follower count and a following flag, and parcels them as two ints in that order.
 */
package com.tormetor.android.stocks.common.domain.model.social

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

/**
 * Social info.
 */
@Serializable
data class SocialInfo(
    val followers: Int,
    val following: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(followers)
        // The flag is encoded as 1 for true and 0 for false.
        out.writeInt(if (following) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = DomainParcelCreator<SocialInfo>(9)
    }
}
