/*
 * Holds one exchange-rate quote between a base and a quote currency, with separate bid and ask
 * amounts, and lets it pass through Android parcels. writeToParcel writes the fields in
 * declaration order, and the private parcel constructor, called by CREATOR, reads them back in
 * that same order; bid and ask use BigMoney's own parcel code.
 */
package com.tormetor.android.stocks.domain.model.money

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import identity.Identifiable

/**
 * A base/quote currency exchange rate quote with independent bid and ask rates.
 */
data class ForexQuote(
    override val id: String,
    val baseCurrency: String,
    val quoteCurrency: String,
    @JsonName("markupBid") val bid: BigMoney,
    @JsonName("markupAsk") val ask: BigMoney
): Identifiable, Parcelable {

    /**
     * True when both sides name the same currency; the string comparison is case-sensitive.
     */
    val isIdentity: Boolean
        get() = baseCurrency == quoteCurrency

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForexQuote> = object : Parcelable.Creator<ForexQuote> {
            override fun createFromParcel(parcel: Parcel) = ForexQuote(parcel)
            override fun newArray(size: Int): Array<ForexQuote?> = arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel exactly, and a missing string throws.
     */
    private constructor(parcel: Parcel): this(
        id = parcel.readString()!!,
        baseCurrency = parcel.readString()!!,
        quoteCurrency = parcel.readString()!!,
        bid = parcelableCreator<BigMoney>().createFromParcel(parcel),
        ask = parcelableCreator<BigMoney>().createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(baseCurrency)
        out.writeString(quoteCurrency)
        bid.writeToParcel(out, flags)
        ask.writeToParcel(out, flags)
    }
}
