/*
 * Holds an order's Bracket limit plus optional upper and lower BigMoney bounds, and flattens them
 * into an Android Parcel and back. writeToParcel and createFromParcel must agree on order: the
 * bracket first, then each optional bound as an int flag, followed by its value only when the flag
 * is 1.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney

data class OrderMarketCollar(
        val orderLimit: Bracket,
        val upperRange: BigMoney?,
        val lowerRange: BigMoney?
      ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
          with(dest) {
            orderLimit.writeToParcel(this, flags)
            // Nullable values are prefixed with a presence flag
            if (upperRange == null) {
              writeInt(0)
            } else {
              writeInt(1)
              upperRange.writeToParcel(this, flags)
            }
            if (lowerRange == null) {
              writeInt(0)
            } else {
              writeInt(1)
              lowerRange.writeToParcel(this, flags)
            }
          }
        }

        /**
         * Reads fields in exactly the order they were written, since a Parcel has no field names.
         * The upper check uses == 0 and the lower uses != 0, but both treat 0 as null and any
         * other flag as a value that follows.
         */
        companion object CREATOR : Parcelable.Creator<OrderMarketCollar> {
          override fun createFromParcel(parcel: Parcel): OrderMarketCollar {
            return OrderMarketCollar(
                    orderLimit = Bracket.CREATOR.createFromParcel(parcel),
                    upperRange = if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                    lowerRange = if (parcel.readInt() != 0) parcelableCreator<BigMoney>().createFromParcel(parcel) else null
            )
          }

          override fun newArray(size: Int): Array<OrderMarketCollar?> {
            return arrayOfNulls(size)
          }
        }
      }
