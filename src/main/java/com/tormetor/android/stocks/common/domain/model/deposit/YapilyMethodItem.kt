/*
 * A deposit method item whose only content is its configuration, which is also all it writes to a
 * parcel.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name matches the DepositMethodType constant given to the superclass.
 */
@Serializable
@SerialName("SAFECONNECT_YAPILY")
data class YapilyMethodItem(

    override val configuration: YapilyConfiguration

) : DepositMethodItem(DepositMethodType.SAFECONNECT_YAPILY), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        configuration.writeToParcel(this, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<YapilyMethodItem> =
            object : Parcelable.Creator<YapilyMethodItem> {

                // Rebuilds the item by reading one configuration through its CREATOR, matching the
                // single write in writeToParcel.
                override fun createFromParcel(parcel: Parcel) =
                    YapilyMethodItem(YapilyConfiguration.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int): Array<YapilyMethodItem?> = arrayOfNulls(size)
            }
    }
}
