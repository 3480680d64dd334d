/*
 * Pairs a Security with its SocialInfo, uses the security's id as its own, and writes both parts
 * to a Parcel back to back.
 */
package com.tormetor.android.stocks.domain.model.social

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.SecurityQuote
import identity.Identifiable

data class FollowedSecurity(
    val security: Security,
    val socialInfo: SocialInfo
) : Identifiable, Parcelable {

    /**
     * Identity follows the security, so two entries for the same security share an id.
     */
    override val id: String
        get() = security.id

    override fun describeContents(): Int = 0

    /**
     * Both fields are non-null, so no presence flags are written, and createFromParcel must read
     * security before socialInfo.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        security.writeToParcel(out, flags)
        socialInfo.writeToParcel(out, flags)
    }

    /**
     * Only the security takes the new quote, and socialInfo is kept as it is.
     */
    fun copyWithQuote(quote: SecurityQuote): FollowedSecurity = copy(
        security = security.copyWithQuote(quote)
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowedSecurity?> {
            override fun createFromParcel(parcel: Parcel): FollowedSecurity {
                return FollowedSecurity(
                    security = Security.CREATOR.createFromParcel(parcel),
                    socialInfo = parcelableCreator<SocialInfo>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<FollowedSecurity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
