/*
 * Combines account, profile, PIN state, agreement flags and several info objects into one response
 * whose identity is the profile id. Its parcel form is a flat sequence of each nested object's own
 * fields, with no class headers, so the creator has to call each nested creator directly and in
 * the same order.
 */
package com.tormetor.android.stocks.domain.model.user

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import identity.Identifiable

data class UpdateUserResponse(
    val account: UserAccount,
    val profile: User,
    val pinStatus: PinStatus,
    val usMarketDataSubscriptionActivated: Boolean = false,
    val etfAgreementAccepted: Boolean = false,
    val communicationConfiguration: CommunicationConfiguration,
    val renravoInfo: RenravoInfo,
    val delayedTinInfo: DelayedTinInfo
) : Identifiable, Parcelable {
    /**
     * Delegates to the profile, so two responses for the same user share an id.
     */
    override val id: String
        get() = profile.id

    override fun describeContents(): Int = 0
    /**
     * Nested objects write their fields inline. Reordering any line here without the matching
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        account.writeToParcel(out, flags)
        profile.writeToParcel(out, flags)
        // Written by name, so a name missing from PinStatus makes valueOf throw
        // IllegalArgumentException on read.
        out.writeString(pinStatus.name)
        out.writeInt(if (usMarketDataSubscriptionActivated) 1 else 0)
        out.writeInt(if (etfAgreementAccepted) 1 else 0)
        communicationConfiguration.writeToParcel(out,flags)
        renravoInfo.writeToParcel(out, flags)
        delayedTinInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateUserResponse> {

            // Reads in the same order as writeToParcel: account, profile, PIN name, the two flags
            // as ints, then communication, renravo and delayed TIN data.
            override fun createFromParcel(parcel: Parcel): UpdateUserResponse = UpdateUserResponse(
                UserAccount.CREATOR.createFromParcel(parcel),
                User.CREATOR.createFromParcel(parcel),
                PinStatus.valueOf(parcel.readString()!!),
                usMarketDataSubscriptionActivated = parcel.readInt() != 0,
                etfAgreementAccepted = parcel.readInt() != 0,
                communicationConfiguration = parcelableCreator<CommunicationConfiguration>().createFromParcel(parcel),
                renravoInfo = RenravoInfo.CREATOR.createFromParcel(parcel),
                delayedTinInfo = parcelableCreator<DelayedTinInfo>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<UpdateUserResponse>(size)
        }
    }
}
