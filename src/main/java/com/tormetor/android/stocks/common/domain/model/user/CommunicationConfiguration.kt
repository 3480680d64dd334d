/*
 * Holds a single switch for monthly transaction reporting; it serializes to JSON and parcels as
 * one int, 1 when enabled and 0 otherwise.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import search2.DomainParcelCreator

@Serializable
data class CommunicationConfiguration(
    val monthlyTransactionsReportingEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (monthlyTransactionsReportingEnabled) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = DomainParcelCreator<CommunicationConfiguration>(12)
    }
}
