/*
 * Pairs a start and an end DateTime, as listed by ClientOrderType, and parcels both with
 * writeSerializable.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.logbook.DomainModelCreator
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ExecutionWindow(
    @Contextual val windowStart: DateTime,
    @Contextual val windowEnd: DateTime
) : Parcelable {
    /**
     * Start is written before end, so the reader behind CREATOR must read them in that order or
     * the two times swap.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(windowStart)
        out.writeSerializable(windowEnd)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecutionWindow> = DomainModelCreator(13)
    }
}
