/*
 * Pairs an aggressive and a passive Bracket, applies them to an amount according to order
 * direction, and parcels aggressive before passive.
 */
package com.tormetor.android.stocks.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import kotlin.Pair

data class LimitBracket(
    val aggressive: Bracket,
    val passive: Bracket
) : Parcelable {

    /**
     * The first element of the Pair is always computed with false and the second with true.
     * Direction only decides which bracket fills each slot: passive then aggressive for BUY,
     * aggressive then passive for SELL.
     */
    fun applyBracket(direction: OrderDirection, amount: BigMoney) =
        when (direction) {
            OrderDirection.BUY ->
                Pair(
                    passive.value.applyLimit(amount, false),
                    aggressive.value.applyLimit(amount, true)
                )
            OrderDirection.SELL ->
                Pair(
                    aggressive.value.applyLimit(amount, false),
                    passive.value.applyLimit(amount, true)
                )
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        aggressive.writeToParcel(out, flags)
        passive.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<LimitBracket> {
        override fun createFromParcel(parcel: Parcel): LimitBracket {
            // Read aggressive first, matching writeToParcel.
            val aggressive = Bracket.CREATOR.createFromParcel(parcel)
            val passive = Bracket.CREATOR.createFromParcel(parcel)
            return LimitBracket(
                aggressive,
                passive
            )
        }

        override fun newArray(size: Int): Array<LimitBracket?> {
            return arrayOfNulls(size)
        }
    }
}
