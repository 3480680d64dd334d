package com.tormetor.android.stocks.domain.model.position

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

/**
 * Represents the all time changes information from a position.
 *
 * @property cashChange the all time cash change
 * @property buyAmount the total amount spent by purchases
 * @property sellAmount the total amount gained by sales
 */
data class AllTimeChanges(
    val cashChange: BigMoney,
    val buyAmount: BigMoney,
    val sellAmount: BigMoney
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AllTimeChanges> {
        /**
         * Reads the three amounts in the order writeToParcel writes them: cash change, buy amount,
         * sell amount.
         */
        override fun createFromParcel(parcel: Parcel): AllTimeChanges {
            return AllTimeChanges(
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                parcelableCreator<BigMoney>().createFromParcel(parcel),
                parcelableCreator<BigMoney>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AllTimeChanges?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with createFromParcel, because a parcel is read back in
     * the same order it was written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        cashChange.writeToParcel(out, flags)
        buyAmount.writeToParcel(out, flags)
        sellAmount.writeToParcel(out, flags)
    }
}
