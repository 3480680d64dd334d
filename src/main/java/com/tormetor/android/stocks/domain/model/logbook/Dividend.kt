/*
 * Holds one dividend payment's money amounts, share count, dates, FX rate and product name, and
 * moves it across Android Parcels by hand. writeToParcel writes the fields in declaration order,
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.FxRate
import org.joda.time.DateTime

data class Dividend(
    val amount: BigMoney,
    val account: String,
    val grossDividendAmount: BigMoney,
    val netDividendAmount: BigMoney,
    val eligibleShares: Int,
    val cumDate: DateTime,
    val grossDividendPerShare: BigMoney,
    val taxAmount: BigMoney,
    val fxRate: FxRate,
    val payDate: DateTime,
    val valueDate: DateTime,
    val productName: String,
) : Parcelable {

    /**
     * Content flags are 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Each line here must match the argument at the same position in createFromParcel, or
        // every later field is read from the wrong bytes.
        amount.writeToParcel(dest, flags)
        dest.writeString(account)
        grossDividendAmount.writeToParcel(dest, flags)
        netDividendAmount.writeToParcel(dest, flags)
        dest.writeInt(eligibleShares)
        // Joda DateTime goes through Java serialization and comes back with a cast in CREATOR.
        dest.writeSerializable(cumDate)
        grossDividendPerShare.writeToParcel(dest, flags)
        taxAmount.writeToParcel(dest, flags)
        // FxRate is read back by FxRate.CREATOR, while BigMoney fields are read through
        // parcelableCreator.
        fxRate.writeToParcel(dest, flags)
        dest.writeSerializable(payDate)
        dest.writeSerializable(valueDate)
        dest.writeString(productName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dividend> =
            object : Parcelable.Creator<Dividend> {
                override fun createFromParcel(source: Parcel) =
                    Dividend(
                        amount = parcelableCreator<BigMoney>().createFromParcel(source),
                        account = source.readString()!!,
                        grossDividendAmount = parcelableCreator<BigMoney>().createFromParcel(source),
                        netDividendAmount = parcelableCreator<BigMoney>().createFromParcel(source),
                        eligibleShares = source.readInt(),
                        cumDate = source.readSerializable() as DateTime,
                        grossDividendPerShare = parcelableCreator<BigMoney>().createFromParcel(source),
                        taxAmount = parcelableCreator<BigMoney>().createFromParcel(source),
                        fxRate = FxRate.CREATOR.createFromParcel(source),
                        payDate = source.readSerializable() as DateTime,
                        valueDate = source.readSerializable() as DateTime,
                        productName = source.readString()!!,
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<Dividend>(size)
            }
    }
}
