/*
 * Makes quantity-based fractional market order content Parcelable by hand. It adds a list of
 * collars to the fee and fractional rules, and exposes that list through MarketQuantityContent.
 * writeToParcel lays out the fee, the collar count, each collar, and then the rules, and CREATOR
 * reads the same sequence back.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

/**
 * Content for the fractional market orders placed by quantity.
 */
data class MarketFractionalQuantityContent(
    override val fee: BigMoney,
    override val collars: List<OrderMarketCollar>,
    override val fractionalRules: FractionalRules
) : FractionalMarketContent(fee, fractionalRules), MarketQuantityContent {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketFractionalQuantityContent> =
            object : Parcelable.Creator<MarketFractionalQuantityContent> {
                override fun createFromParcel(source: Parcel): MarketFractionalQuantityContent {
                    val fee = parcelableCreator<BigMoney>().createFromParcel(source)
                    // Collars are written as a size followed by each parcelled item
                    val size = source.readInt()
                    // The count read here sets the list's capacity; a count of zero gives an empty
                    // list, and the loop below then reads nothing.
                    val collarList = ArrayList<OrderMarketCollar>(size)
                    repeat(size) {
                        collarList.add(OrderMarketCollar.CREATOR.createFromParcel(source))
                    }
                    // Rules are read only after every collar, which matches their place at the end
                    // of the written layout.
                    val fractionalRules = FractionalRules.CREATOR.createFromParcel(source)

                    return MarketFractionalQuantityContent(
                        fee, collarList, fractionalRules
                    )
                }

                override fun newArray(size: Int): Array<MarketFractionalQuantityContent?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        fee.writeToParcel(dest, flags)
        // The size goes first so the reader knows how many collars to read before it reaches the
        // rules.
        dest.writeInt(collars.size)
        for (collar in collars) {
            collar.writeToParcel(dest, flags)
        }
        fractionalRules.writeToParcel(dest, flags)
    }
}
