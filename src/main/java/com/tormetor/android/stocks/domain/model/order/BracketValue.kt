/*
 * Computes a limit from a base amount in one of three ways: a percentage above or below it, a
 * fixed offset from it, or a set value that ignores it. Each subclass parcels only its own value
 * and has its own CREATOR. Bracket writes these objects with writeParcelable, which records the
 * class, so reading them back picks the matching CREATOR.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

import java.math.BigDecimal

sealed class BracketValue : Parcelable {

  /**
   * When side is true the limit moves up from amount, and when it is false it moves down.
   * ConstantBracket ignores both arguments.
   */
  abstract fun applyLimit(amount: BigMoney, side: Boolean): BigMoney

  data class PercentileBracket(var value: Double) : BracketValue() {

    override fun applyLimit(amount: BigMoney, side: Boolean): BigMoney {
      // For example, value 5 gives 1.05 when side is true and 0.95 when false. An amount of 200
      // then becomes 210 or 190. BigDecimal.valueOf keeps the double's shortest decimal form, so
      // the result is exact.
      val multiplier = BigDecimal.ONE + BigDecimal.valueOf((if (side) 1 else -1) * value / 100)
      val limit = amount.amount * multiplier
      // copy keeps every other property of amount and replaces only its amount.
      return amount.copy(amountField = limit)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // Only the double is written, and createFromParcel reads it back with readDouble, so the two
      // must stay in step.
      out.writeDouble(value)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PercentileBracket> {
        override fun createFromParcel(parcel: Parcel): PercentileBracket {
          return PercentileBracket(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PercentileBracket?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class FlatBracket(var value: BigMoney) : BracketValue() {

    override fun applyLimit(amount: BigMoney, side: Boolean): BigMoney {
      // For example, a flat value of 5 with an amount of 200 gives 205 when side is true and 195
      // when false.
      val multiplier = BigDecimal(if (side) 1 else -1)
      return amount + value * multiplier
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The BigMoney writes its own fields here, and createFromParcel reads them back through
      // BigMoney's creator in the same order.
      value.writeToParcel(out, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<FlatBracket> {
        override fun createFromParcel(parcel: Parcel): FlatBracket {
          return FlatBracket(parcelableCreator<BigMoney>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FlatBracket?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class ConstantBracket(var value: BigMoney) : BracketValue() {

    /**
     * Returns the stored value whatever the amount or side, so the limit stays fixed.
     */
    override fun applyLimit(amount: BigMoney, side: Boolean): BigMoney = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      value.writeToParcel(out, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ConstantBracket> {
        override fun createFromParcel(parcel: Parcel): ConstantBracket {
          return ConstantBracket(parcelableCreator<BigMoney>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ConstantBracket?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

}
