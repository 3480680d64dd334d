/*
 * Holds an asset's default market id for kotlinx serialization and Android parcelling, where the
 * id is written as a single string.
 */
package com.tormetor.android.stocks.common.domain.model.security.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

@Serializable
data class AssetInfo(val defaultMarketId: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(defaultMarketId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetInfo> = DomainParcelCreator(3)
    }
}
