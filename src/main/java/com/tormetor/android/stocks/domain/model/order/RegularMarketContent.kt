/*
 * Trading content for a regular market order: a fee plus a list of price collars. It is parcelled
 * as the fee, then a collar count, then that many collars.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

data class RegularMarketContent(
  override val fee: BigMoney,
  override val collars: List<OrderMarketCollar>
) : TradingContent(fee), MarketQuantityContent {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    fee.writeToParcel(dest, flags)
    // Collars are written as a count followed by each element
    dest.writeInt(collars.size)
    val iterator = collars.iterator()
    while (iterator.hasNext()) {
      iterator.next().writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<RegularMarketContent> {
    override fun createFromParcel(parcel: Parcel): RegularMarketContent {
      val fee = parcelableCreator<BigMoney>().createFromParcel(parcel)
      val count = parcel.readInt()
      val collars = ArrayList<OrderMarketCollar>(count)
      var index = 0
      // The loop stops when index equals count, so a count of 0 yields an empty list, and a count
      // of 2 reads two collars in the order they were written.
      while (index != count) {
        collars.add(OrderMarketCollar.CREATOR.createFromParcel(parcel))
        index++
      }
      return RegularMarketContent(
        fee = fee,
        collars = collars
      )
    }

    override fun newArray(size: Int): Array<RegularMarketContent?> {
      return arrayOfNulls(size)
    }
  }

}
