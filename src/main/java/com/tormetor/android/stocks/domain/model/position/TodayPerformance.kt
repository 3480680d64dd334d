/*
 * Holds a position's quantity and two money amounts for the current day, and writes and reads them
 * through a Parcel by hand.
 */
package com.tormetor.android.stocks.domain.model.position

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import java.math.BigDecimal

data class TodayPerformance(
  val quantity: BigDecimal,
  val changeAmount: BigMoney,
  val intraDayTradesAmount: BigMoney
) : Parcelable {
  override fun describeContents() = 0
  /**
   * Write order is quantity, then changeAmount, then intraDayTradesAmount, and createFromParcel
   * reads in that same order, so changing one side alone breaks reading.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeSerializable(quantity)
    changeAmount.writeToParcel(out, flags)
    intraDayTradesAmount.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TodayPerformance> =
      object : Parcelable.Creator<TodayPerformance> {
        override fun createFromParcel(`in`: Parcel) = TodayPerformance(
          `in`.readSerializable() as BigDecimal,
          parcelableCreator<BigMoney>().createFromParcel(`in`),
          parcelableCreator<BigMoney>().createFromParcel(`in`)
        )

        override fun newArray(size: Int) = arrayOfNulls<TodayPerformance>(size)
      }
  }
}
