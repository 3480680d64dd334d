/*
 * Holds one auto-invest bucket and implements Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same field order (id, name, amount, day, timestamp), or
 * reading returns shifted or corrupt values.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

import org.joda.time.DateTime

data class Bucket(val id: String,
                  val name: String,
                  val amountToInvest: BigMoney,
                  val executionDay: Int,
                  val executionTimestamp: DateTime) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // BigMoney writes itself inline here, so the reader takes it back through
        // parcelableCreator instead of readParcelable.
        amountToInvest.writeToParcel(out, flags)
        out.writeInt(executionDay)
        // DateTime travels as a Java Serializable, so the reader casts the readSerializable result
        // back to DateTime.
        out.writeSerializable(executionTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bucket> {
            override fun createFromParcel(parcel: Parcel): Bucket =
                    Bucket(parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<BigMoney>().createFromParcel(parcel),
                            parcel.readInt(),
                            parcel.readSerializable() as DateTime)

            override fun newArray(size: Int): Array<Bucket?> = arrayOfNulls(size)
        }

    }
}
