/*
 * Bundles the account, profile, PIN status, agreement flags and configuration returned after a
 * user update, and moves them through an Android Parcel field by field. writeToParcel and
 * createFromParcel are a matched pair that write and read the same fields in the same order, so
 * adding or reordering a field means changing both.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserResponse(
    val account: UserAccount,
    val profile: User,
    val pinStatus: PinStatus,
    val usMarketDataSubscriptionActivated: Boolean,
    val etfAgreementAccepted: Boolean,
    val cryptoAgreementAccepted: Boolean,
    val communicationConfiguration: CommunicationConfiguration,
    val renravoInfo: RenravoInfo,
    val delayedTinInfo: DelayedTinInfo
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the concrete class, which lets the reader rebuild the right
        // UserAccount subtype, such as Ready; the nested objects after it are written inline
        // without a class tag.
        out.writeParcelable(account, flags)
        profile.writeToParcel(out, flags)
        out.writeString(pinStatus.name)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (usMarketDataSubscriptionActivated) 1 else 0)
        out.writeInt(if (etfAgreementAccepted) 1 else 0)
        out.writeInt(if (cryptoAgreementAccepted) 1 else 0)
        communicationConfiguration.writeToParcel(out, flags)
        renravoInfo.writeToParcel(out, flags)
        delayedTinInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserResponse> = object : Parcelable.Creator<UpdateUserResponse> {
            override fun createFromParcel(parcel: Parcel): UpdateUserResponse =
                UpdateUserResponse(
                    parcel.readParcelable<UserAccount>(UserAccount::class.java.classLoader)!!,
                    User.CREATOR.createFromParcel(parcel),
                    PinStatus.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    CommunicationConfiguration.CREATOR.createFromParcel(parcel),
                    RenravoInfo.CREATOR.createFromParcel(parcel),
                    DelayedTinInfo.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<UpdateUserResponse?> = arrayOfNulls(size)
        }
    }
}
