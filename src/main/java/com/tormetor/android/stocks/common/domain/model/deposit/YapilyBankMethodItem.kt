/*
 * A deposit method item for the bank-direct method, carrying a bank configuration and parcelled as
 * that configuration alone.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the same text as the DepositMethodType constant passed to the superclass.
 */
@Serializable
@SerialName("SAFECONNECT_YAPILY_BANK_DIRECT")
data class YapilyBankMethodItem(

    override val configuration: YapilyBankConfiguration

) : DepositMethodItem(DepositMethodType.SAFECONNECT_YAPILY_BANK_DIRECT), Parcelable {

    /**
     * No type marker is written, and the method type comes from the constructor, so a reader must
     * already know to use this CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        configuration.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YapilyBankMethodItem> =
            object : Parcelable.Creator<YapilyBankMethodItem> {

                override fun createFromParcel(parcel: Parcel) =
                    YapilyBankMethodItem(YapilyBankConfiguration.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<YapilyBankMethodItem?> = arrayOfNulls(size)
            }
    }
}
