/*
 * Records one fill of an order: its quantity, time, venue and trade value, plus an optional
 * user-currency value, settlement date, FX rate and tax. It is parcelled field by field, and
 * createFromParcel must read in the same sequence that writeToParcel writes. Required parcelables
 * are written directly, nullable parcelables get an int presence flag, and BigDecimal and DateTime
 * values go through Java serialization.
 */
package com.tormetor.android.stocks.domain.model.order

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.FxRate
import org.joda.time.DateTime
import java.math.BigDecimal

data class PartialExecution(
        val id: String,
        val partialQuantity: BigDecimal,
        val executionTime: DateTime,
        val executionVenue: String,
        val tradeValue: BigMoney,
        val tradeValueInUserCurrency: BigMoney?,
        val settlementDate: DateTime?,
        val fxRate: FxRate? = null,
        val taxAmount: BigMoney? = null
      ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
          with(dest) {
            writeString(id)
            // writeSerializable can also carry a null, so the nullable settlementDate below needs
            // no separate presence flag.
            writeSerializable(partialQuantity)
            writeSerializable(executionTime)
            writeString(executionVenue)
            tradeValue.writeToParcel(this, flags)
            // Nullable parcelables are prefixed with a presence flag
            if (tradeValueInUserCurrency == null) {
              writeInt(0)
            } else {
              writeInt(1)
              tradeValueInUserCurrency.writeToParcel(this, flags)
            }
            writeSerializable(settlementDate)
            if (fxRate == null) {
              writeInt(0)
            } else {
              writeInt(1)
              fxRate.writeToParcel(this, flags)
            }
            if (taxAmount == null) {
              writeInt(0)
            } else {
              writeInt(1)
              taxAmount.writeToParcel(this, flags)
            }
          }
        }

        companion object CREATOR : Parcelable.Creator<PartialExecution> {
          /**
           * Example: an execution with only taxAmount among the optionals writes flag 0 for the
           * user-currency value, a serialized null settlement date, flag 0 for the FX rate, then
           * flag 1 and the tax amount. Reading undoes that same sequence.
           */
          override fun createFromParcel(parcel: Parcel): PartialExecution {
            return PartialExecution(
                    id = parcel.readString()!!,
                    partialQuantity = parcel.readSerializable() as BigDecimal,
                    executionTime = parcel.readSerializable() as DateTime,
                    executionVenue = parcel.readString()!!,
                    tradeValue = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    tradeValueInUserCurrency = if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                    settlementDate = parcel.readSerializable() as DateTime?,
                    fxRate = if (parcel.readInt() == 0) null else FxRate.CREATOR.createFromParcel(parcel),
                    taxAmount = if (parcel.readInt() != 0) parcelableCreator<BigMoney>().createFromParcel(parcel) else null
            )
          }

          override fun newArray(size: Int): Array<PartialExecution?> {
            return arrayOfNulls(size)
          }
        }
      }
