/*
 * Carries one cash corporate action booking for a product and writes it into a Parcel field by
 * field. The CREATOR reads the fields back in exactly the order writeToParcel writes them, so both
 * must change together.
 */
package com.tormetor.android.stocks.domain.model.logbook

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.FxRate
import org.joda.time.DateTime

data class CashCorpAction(
    val amount: BigMoney,
    val amountInProductCurrency: BigMoney,
    val fxRate: FxRate,
    val processDate: DateTime,
    val valueDate: DateTime,
    val productName: String,
    val isin: String,
    val description: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Inside run the receiver is amount, so the bare writeToParcel call writes the amount first,
     * not this object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = amount.run {
        writeToParcel(out, flags)
        amountInProductCurrency.writeToParcel(out, flags)
        fxRate.writeToParcel(out, flags)
        // Both dates go through Java serialization and are cast back to DateTime on read,
        // processDate before valueDate.
        out.writeSerializable(processDate)
        out.writeSerializable(valueDate)
        out.writeString(productName)
        out.writeString(isin)
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CashCorpAction> =
            object : Parcelable.Creator<CashCorpAction> {

                // A null string in the parcel makes the !! throw instead of building an action.
                override fun createFromParcel(parcel: Parcel) = CashCorpAction(
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    FxRate.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as DateTime,
                    parcel.readSerializable() as DateTime,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<CashCorpAction>(size)
            }
    }
}
