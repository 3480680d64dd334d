/*
 * Holds the limits, fee and execution time of day for automatic investing, and writes them into a
 * Parcel in a fixed order: factor, minimum total, maximum per item, fee, execution time.
 * createFromParcel must read them back in the same sequence. The three money values look alike in
 * the parcel, so swapping any two reads would mix them up without an error.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import java.math.BigDecimal
import org.joda.time.LocalTime

data class InvestmentConfiguration(
    val minimumAmountFactor: BigDecimal,
    val minimumTotalAmount: BigMoney,
    val maximumItemAmount: BigMoney,
    val fee: BigMoney,
    val executionTime: LocalTime
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // BigDecimal and LocalTime go through Java serialization rather than dedicated Parcel
        // calls.
        writeSerializable(minimumAmountFactor)
        minimumTotalAmount.writeToParcel(dest, flags)
        maximumItemAmount.writeToParcel(dest, flags)
        fee.writeToParcel(dest, flags)
        writeSerializable(executionTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvestmentConfiguration> {

            override fun createFromParcel(parcel: Parcel): InvestmentConfiguration = with(parcel) {
                // The serialized values are cast to non-null types, so a null or a mismatched
                // object in either slot throws at the cast.
                InvestmentConfiguration(
                    readSerializable() as BigDecimal,
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    readSerializable() as LocalTime
                )
            }

            override fun newArray(size: Int): Array<InvestmentConfiguration?> = arrayOfNulls(size)
        }
    }
}
