/*
 * Makes amount-based fractional market order content Parcelable by hand. writeToParcel writes the
 * fee and then the fractional rules, and CREATOR reads them back in that same order to rebuild the
 * object.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

/**
 * Content for the fractional market orders placed by amount.
 */
data class MarketFractionalAmountContent(
    override val fee: BigMoney,
    override val fractionalRules: FractionalRules
) : FractionalMarketContent(fee, fractionalRules) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketFractionalAmountContent> =
            object : Parcelable.Creator<MarketFractionalAmountContent> {
                // Reads must follow the write order in writeToParcel, fee first and then rules;
                // swapping either side would make each creator parse the other's bytes.
                override fun createFromParcel(source: Parcel): MarketFractionalAmountContent {
                    return MarketFractionalAmountContent(
                        parcelableCreator<BigMoney>().createFromParcel(source),
                        FractionalRules.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<MarketFractionalAmountContent?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        fee.writeToParcel(dest, flags)
        fractionalRules.writeToParcel(dest, flags)
    }
}
