package com.tormetor.android.stocks.domain.model.position

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.ForexQuote
import java.math.BigDecimal

/**
 * Describes a position.
 *
 * @property quantity the amount of shares in the position
 * @property averagePurchasePrice the average purchase price for this security for the position
 * @property averagePurchasePriceInUserCurrency the average purchase price for this security
 * converted to user currency for the position
 * @property todayPerformance the performance for today
 * @property previousClosingAmount the amount that the positions was worth at previous day
 * @property allTimeChanges the cumulative changes since it was first opened
 * @property forexQuote the [ForexQuote] for the position currency to user currency.
 */
data class Position(
    val quantity: BigDecimal,
    val averagePurchasePrice: BigMoney,
    val averagePurchasePriceInUserCurrency: BigMoney,
    val todayPerformance: TodayPerformance?,
    val previousClosingAmount: BigMoney,
    val allTimeChanges: AllTimeChanges,
    val forexQuote: ForexQuote
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            // Fields are read in the order writeToParcel writes them. The today performance is
            // preceded by an int flag, and 0 means it was null.
            return Position(
                parcel.readSerializable() as BigDecimal,
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TodayPerformance.CREATOR.createFromParcel(parcel),
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                AllTimeChanges.CREATOR.createFromParcel(parcel),
                ForexQuote.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Quantity is written as a serializable value, and createFromParcel casts it back to
        // BigDecimal.
        out.writeSerializable(quantity)
        averagePurchasePrice.writeToParcel(out, flags)
        averagePurchasePriceInUserCurrency.writeToParcel(out, flags)
        // The int flag lets a null today performance round-trip. Any value other than 0 makes the
        // reader parse a TodayPerformance, so only 1 is written for a present one.
        if (todayPerformance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            todayPerformance.writeToParcel(out, flags)
        }

        previousClosingAmount.writeToParcel(out, flags)
        allTimeChanges.writeToParcel(out, flags)
        forexQuote.writeToParcel(out, flags)
    }
}
