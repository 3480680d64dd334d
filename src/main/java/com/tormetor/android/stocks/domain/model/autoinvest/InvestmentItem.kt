/*
 * Describes one security inside a bucket and exposes its isin as the SecurityItem id. Gson maps
 * the country from the JSON key countryCode. The object writes itself into a Parcel field by
 * field. The reader follows the same order, rebuilds securityType from its constant name and uses
 * an int flag to tell whether a country follows.
 */
package com.tormetor.android.stocks.domain.model.autoinvest

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.ForexQuote
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.security.SecurityItem
import com.tormetor.android.stocks.domain.model.security.SecurityType
import com.google.gson.annotations.SerializedName as JsonKey

data class InvestmentItem(
    val isin: String,
    val name: String,
    val amountToInvest: BigMoney,
    val securityType: SecurityType,
    val forexQuote: ForexQuote,
    val ask: BigMoney,
    @JsonKey("countryCode") override val country: Country? = null
) : SecurityItem {

    /**
     * The ISIN also serves as the identifier that SecurityItem requires.
     */
    override val id: String
        get() = isin

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(isin)
        writeString(name)
        amountToInvest.writeToParcel(dest, flags)
        // Only the enum constant name is stored; on read, valueOf throws IllegalArgumentException
        // if no constant has that name.
        writeString(securityType.name)
        forexQuote.writeToParcel(dest, flags)
        ask.writeToParcel(dest, flags)
        // Copying to a local lets the compiler smart-cast it to non-null after the check, which it
        // cannot do on an overridden property.
        val country = country
        if (country == null) {
            // 0 marks a missing country; 1 means the country's own parcel data follows.
            writeInt(0)
        } else {
            writeInt(1)
            country.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvestmentItem> {

            override fun createFromParcel(parcel: Parcel): InvestmentItem = with(parcel) {
                // Reads follow the write order; for the last field a 0 flag gives null, and any
                // other value reads a Country.
                InvestmentItem(
                    readString()!!,
                    readString()!!,
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    SecurityType.valueOf(readString()!!),
                    ForexQuote.CREATOR.createFromParcel(parcel),
                    parcelableCreator<BigMoney>().createFromParcel(parcel),
                    if (readInt() == 0) null else Country.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<InvestmentItem?> = arrayOfNulls(size)
        }
    }
}
