/*
 * Holds a recurring investment plan and moves it through an Android Parcel with hand-written,
 * field-by-field code. writeToParcel and CREATOR.createFromParcel must use the same order: id,
 * name, day, enabled flag, amount, item count and then the items, timestamp, configuration. The
 * money, item and configuration values write and read their own parts of the parcel, in the same
 * stream.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import org.joda.time.DateTime

data class InvestmentBucket(
    val id: String?,
    val name: String,
    val dayOfTheMonth: Int,
    val enabled: Boolean,
    val amountToInvest: BigMoney,
    val items: List<InvestmentItem>,
    val timestamp: DateTime? = null,
    val config: InvestmentConfiguration
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(dayOfTheMonth)
        // Parcel has no boolean slot here, so the flag is written as 1 or 0; the reader treats any
        // nonzero value as true.
        writeInt(if (enabled) 1 else 0)
        amountToInvest.writeToParcel(dest, flags)
        writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        // The nullable DateTime goes through Java serialization, so a null timestamp is written as
        // null and read back as null.
        writeSerializable(timestamp)
        config.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvestmentBucket> {

            override fun createFromParcel(parcel: Parcel): InvestmentBucket = with(parcel) {
                // Arguments are read by position, so each one must match the write order; name
                // uses readString()!! and throws if that slot holds null.
                InvestmentBucket(
                    readString(),
                    readString()!!,
                    readInt(),
                    readInt() != 0,
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    run {
                        // The item count is written before the items themselves
                        val size = readInt()
                        // The list is sized from the stored count; a count of 0 gives an empty
                        // list without reading any items.
                        ArrayList<InvestmentItem>(size).apply {
                            repeat(size) { add(InvestmentItem.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    readSerializable() as DateTime?,
                    InvestmentConfiguration.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<InvestmentBucket?> = arrayOfNulls(size)
        }
    }
}
