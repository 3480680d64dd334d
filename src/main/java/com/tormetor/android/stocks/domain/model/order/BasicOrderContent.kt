/*
 * Order content made of a fee and a list of market collars, with hand-written Parcel support.
 * writeToParcel writes the fee first, then the collar count, then each collar. CREATOR reads them
 * back in exactly that order, so the two methods must change together.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

data class BasicOrderContent(
    override val fee: BigMoney,
    override val collars: List<OrderMarketCollar>
) : TradingContent(fee), MarketQuantityContent {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    fee.writeToParcel(out, flags)
    out.writeInt(collars.size)
    for (collar in collars) collar.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<BasicOrderContent> {
      override fun createFromParcel(parcel: Parcel): BasicOrderContent {
        val fee = parcelableCreator<BigMoney>().createFromParcel(parcel)
        // The count written before the collars says how many collars to read. Reading a different
        // number would misalign every field read after it.
        val size = parcel.readInt()
        val collars = ArrayList<OrderMarketCollar>(size)
        for (i in 0 until size) {
          collars.add(OrderMarketCollar.CREATOR.createFromParcel(parcel))
        }
        return BasicOrderContent(fee, collars)
      }

      override fun newArray(size: Int): Array<BasicOrderContent?> {
        return arrayOfNulls(size)
      }
    }
  }

}
