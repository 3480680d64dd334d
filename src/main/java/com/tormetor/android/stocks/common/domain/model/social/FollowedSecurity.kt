/*
 * Pairs a security with its follow data, takes its identity from the security, and parcels both
 * parts by delegating to each in turn.
 */
package com.tormetor.android.stocks.common.domain.model.social

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.security.Security
import identity.Identifiable
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

/**
 * Entity for Follow.
 */
@Serializable
data class FollowedSecurity(
    val security: Security,
    val socialInfo: SocialInfo
) : Identifiable, Parcelable {

    /**
     * Two entries for the same security share an id even when their social data differ.
     */
    override val id: String get() = security.id

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        security.writeToParcel(out, flags)
        socialInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = DomainParcelCreator<FollowedSecurity>(7)
    }

}
