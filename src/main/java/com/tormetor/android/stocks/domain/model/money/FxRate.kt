/*
 * Represents the exchange rate for a six-letter currency pair, keeping the raw rate and an
 * optional marked-up rate, and can print it as a one-unit conversion line. The parcel is written
 * and read in the same field order, and both BigDecimal rates go through Java serialization, so
 * the marked-up rate may be null in a parcel.
 */
package com.tormetor.android.stocks.domain.model.money

import android.os.Parcel
import android.os.Parcelable
import currencyformat.MoneyFormatters
import java.math.BigDecimal
import java.util.Locale

data class FxRate(
    val rawExchangeRate: BigDecimal,
    val markedUpExchangeRate: BigDecimal?, // Not always available on every FxRate instance
    val currencyPair: String,
    val productCurrency: String,
    val decimals: Int
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FxRate> = object : Parcelable.Creator<FxRate> {
            override fun createFromParcel(parcel: Parcel) = FxRate(parcel)

            override fun newArray(size: Int) = arrayOfNulls<FxRate>(size)
        }
    }

    /**
     * Only markedUpExchangeRate may come back null here; a null raw rate throws.
     */
    private constructor(parcel: Parcel) : this(
        rawExchangeRate = parcel.readSerializable()!! as BigDecimal,
        markedUpExchangeRate = parcel.readSerializable() as BigDecimal?,
        currencyPair = parcel.readString()!!,
        productCurrency = parcel.readString()!!,
        decimals = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(rawExchangeRate)
        out.writeSerializable(markedUpExchangeRate)
        out.writeString(currencyPair)
        out.writeString(productCurrency)
        out.writeInt(decimals)
    }

    fun printConversion(currencyFormat: MoneyFormatters): String? {
        // Requires exactly six characters, as in "EURUSD"; any other length throws
        // IllegalArgumentException before substring could fail.
        require(currencyPair.length == CURRENCY_LENGTH * 2) {
            "Currency pair has an invalid format"
        }

        // Lowercasing with the root locale keeps the result independent of the device language, so
        // "EURUSD" gives "eur" and "usd".
        val firstCurrency = currencyPair.lowercase(Locale.ROOT).substring(0..2)
        val secondCurrency = currencyPair.lowercase(Locale.ROOT).substring(3..5)

        // The same currency on both sides yields null, since there is no conversion to show.
        return if (firstCurrency != secondCurrency) {
            val firstValue = BigMoney(firstCurrency, 0, BigDecimal.ONE)
            // Prefers the marked-up rate and falls back to the raw rate when it is absent.
            val secondValue = BigMoney(secondCurrency, decimals, markedUpExchangeRate ?: rawExchangeRate)

            "${currencyFormat.format(firstValue)} = ${currencyFormat.format(secondValue)}"
        } else null
    }
}
