/*
 * Holds the minimum quantity, the minimum remaining and minimum order values, and the quantity
 * decimal count, and parcels them in declaration order.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

data class FractionalRules(
    val minimumOrderQuantity: BigMoney,
    val minimumRemainingOrderValue: BigMoney,
    val minimumOrderValue: BigMoney,
    val quantityDecimalsNumber: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each BigMoney writes itself. The creator reads three BigMoney values back through
     * parcelableCreator and then the Int, so the write and read order must match field for field
     * or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        minimumOrderQuantity.writeToParcel(out, flags)
        minimumRemainingOrderValue.writeToParcel(out, flags)
        minimumOrderValue.writeToParcel(out, flags)
        out.writeInt(quantityDecimalsNumber)
    }

    companion object CREATOR : Parcelable.Creator<FractionalRules> {
        override fun createFromParcel(parcel: Parcel): FractionalRules {
            val minimumOrderQuantity = parcelableCreator<BigMoney>().createFromParcel(parcel)
            val minimumRemainingOrderValue = parcelableCreator<BigMoney>().createFromParcel(parcel)
            val minimumOrderValue = parcelableCreator<BigMoney>().createFromParcel(parcel)
            // Read last because it was written after all three amounts.
            val quantityDecimalsNumber = parcel.readInt()
            return FractionalRules(
                minimumOrderQuantity,
                minimumRemainingOrderValue,
                minimumOrderValue,
                quantityDecimalsNumber
            )
        }

        override fun newArray(size: Int): Array<FractionalRules?> {
            return arrayOfNulls(size)
        }
    }
}
