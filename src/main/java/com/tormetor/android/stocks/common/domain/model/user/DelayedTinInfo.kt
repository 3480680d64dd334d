/*
 * Holds a required flag and two optional cut-off times.
 */
package com.tormetor.android.stocks.common.domain.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import search2.DomainParcelCreator

@Serializable
data class DelayedTinInfo(
    val required: Boolean,
    @Contextual
    val accountSuspendedCutOff: DateTime?,
    @Contextual
    val accountDeletedCutOff: DateTime?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (required) 1 else 0)
        // writeSerializable accepts null, so a missing cut-off parcels without an extra presence
        // flag.
        out.writeSerializable(accountSuspendedCutOff)
        out.writeSerializable(accountDeletedCutOff)
    }

    companion object {
        @JvmField val CREATOR = DomainParcelCreator<DelayedTinInfo>(13)
    }
}
