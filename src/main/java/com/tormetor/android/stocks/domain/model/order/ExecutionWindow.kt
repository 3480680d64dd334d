/*
 * Holds one execution window as a start and an end DateTime and parcels both as Serializable
 * values, start first. The creator reads them back in that order and casts them to non-null
 * DateTime. Formatting of the start day is delegated to ExecutionWindowFormatter.
 */
package com.tormetor.android.stocks.domain.model.order

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import datetime.ExecutionWindowFormatter
import app.money.format.MoneyFormatter as NumberFormats
import org.joda.time.DateTime

class ExecutionWindow(
    val windowStart: DateTime,
    val windowEnd: DateTime
) : Parcelable {

    override fun describeContents() = 0

    fun formattedStartDay(context: Context, numberFormats: NumberFormats) =
        ExecutionWindowFormatter.formattedStartDay(windowStart, context, numberFormats)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(windowStart)
        out.writeSerializable(windowEnd)
    }

    companion object CREATOR : Parcelable.Creator<ExecutionWindow> {
        override fun createFromParcel(parcel: Parcel): ExecutionWindow {
            // The cast fails if the parcel does not hold a DateTime at this position, so reads
            // must match the write order.
            val windowStart = parcel.readSerializable() as DateTime
            val windowEnd = parcel.readSerializable() as DateTime
            return ExecutionWindow(windowStart, windowEnd)
        }

        override fun newArray(size: Int): Array<ExecutionWindow?> {
            return arrayOfNulls(size)
        }
    }
}
