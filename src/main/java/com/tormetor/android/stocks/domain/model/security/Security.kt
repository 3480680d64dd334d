/*
 * Models a tradable security with bid and offer prices, optional opening and closing prices, a
 * status and descriptive data, and carries a hand-written Parcelable form. The status checks
 * decide whether buying or selling is allowed, copyWithQuote merges a live SecurityQuote that has
 * the same id, and performanceAfterClosing derives the relative change since the closing bid.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same 0/1 markers, so adding, removing or reordering a field means changing both. Gson reads
 * country from the JSON key countryCode, and securityType from securityType or type.
 */
package com.tormetor.android.stocks.domain.model.security

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.money.ForexQuote
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.security.InvalidParameterException

data class Security(
    override val id: String,

    val name: String,

    val tickerCode: String? = null,

    val bid: BigMoney,

    val offer: BigMoney,

    val description: String?,

    val openingBid: BigMoney?,

    val closingBid: BigMoney?,

    val tags: List<Tag>? = null,

    val status: SecurityStatus? = SecurityStatus.ACTIVE,

    @SerializedName("countryCode")
    override val country: Country? = null,

    val keyInformationURL: String? = null,

    @SerializedName("securityType", alternate = ["type"])
    val securityType: SecurityType?,

    val graphTypes: List<PriceChartTimeFrame>? = null,

    val stats: ProductStats? = null,

    val forexQuote: ForexQuote? = null,
) : SecurityItem, Parcelable {
    /**
     * A null status counts as ACTIVE, so only BLOCKED, SELL_ONLY and INACTIVE block buying.
     */
    fun canBuy(): Boolean = status == null || status == SecurityStatus.ACTIVE
    /**
     * Selling is also allowed under SELL_ONLY, so only BLOCKED and INACTIVE block it.
     */
    fun canSell(): Boolean = status == null || status == SecurityStatus.ACTIVE || status == SecurityStatus.SELL_ONLY
    /**
     * Unlike the two checks above, a null status gives false here.
     */
    fun sellOnly(): Boolean = status == SecurityStatus.SELL_ONLY

    /**
     * Throws InvalidParameterException when the quote's id differs. Otherwise it replaces bid and
     * offer. openingBid takes the quote's bid only when it was null, so an opening price that is
     * already set is kept.
     */
    fun copyWithQuote(quote: SecurityQuote): Security =
        if (id != quote.id) throw InvalidParameterException("Incompatible quote")
        else this.copy(bid = quote.bid, offer = quote.offer, openingBid = openingBid ?: quote.bid)

    /**
     * Returns (bid − closing) / closing as a fraction, not a percentage. Returns zero when there
     * is no closing bid or when the division throws.
     */
    fun performanceAfterClosing(): BigDecimal {
        val closing = closingBid ?: return BigDecimal.ZERO
        val scale = 4
        return try {
            // With bid 105 and closing 100, this gives 5 / 100 = 0.0500 at scale 4. A zero closing
            // amount throws ArithmeticException, which the catch turns into zero.
            bid.amount.subtract(closing.amount).divide(closing.amount, scale, BigMoney.DEFAULT_ROUNDING_MODE)
        } catch (arithmeticException: ArithmeticException) {
            BigDecimal.ZERO
        }
    }

    // Nullable values are preceded by a 0/1 marker telling whether a value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // id, name, tickerCode, description and keyInformationURL carry no marker because
        // writeString encodes null itself.
        out.writeString(id)
        out.writeString(name)
        out.writeString(tickerCode)
        bid.writeToParcel(out, flags)
        offer.writeToParcel(out, flags)
        out.writeString(description)
        if (openingBid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            openingBid.writeToParcel(out, flags)
        }
        if (closingBid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            closingBid.writeToParcel(out, flags)
        }
        if (tags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Lists are written as the marker, then the element count, then each element. The
            // reader uses the count to know how many elements follow.
            out.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(out, flags)
            }
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums are stored by constant name and read back with valueOf, so renaming a constant
            // makes older parcels fail to read.
            out.writeString(status.name)
        }
        if (country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            country.writeToParcel(out, flags)
        }
        out.writeString(keyInformationURL)
        if (securityType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(securityType.name)
        }
        if (graphTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(graphTypes.size)
            for (frame in graphTypes) {
                out.writeString(frame.name)
            }
        }
        if (stats == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stats.writeToParcel(out, flags)
        }
        if (forexQuote == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            forexQuote.writeToParcel(out, flags)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Android Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Security> = object : Parcelable.Creator<Security> {
            // Kotlin evaluates the arguments in the order they are written, so these reads follow
            // the write order exactly. If id or name read back as null, !! throws.
            override fun createFromParcel(parcel: Parcel): Security =
                Security(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    tickerCode = parcel.readString(),
                    bid = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    offer = parcelableCreator<BigMoney>().createFromParcel(parcel),
                    description = parcel.readString(),
                    openingBid = if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                    closingBid = if (parcel.readInt() == 0) null else parcelableCreator<BigMoney>().createFromParcel(parcel),
                    tags = if (parcel.readInt() == 0) null else {
                        // The size is read only when the marker is 1, mirroring the writer.
                        val size = parcel.readInt()
                        val list = ArrayList<Tag>(size)
                        for (i in 0 until size) {
                            list.add(parcelableCreator<Tag>().createFromParcel(parcel))
                        }
                        list
                    },
                    status = if (parcel.readInt() == 0) null else SecurityStatus.valueOf(parcel.readString()!!),
                    country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
                    keyInformationURL = parcel.readString(),
                    securityType = if (parcel.readInt() == 0) null else SecurityType.valueOf(parcel.readString()!!),
                    graphTypes = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<PriceChartTimeFrame>(size)
                        for (i in 0 until size) {
                            list.add(PriceChartTimeFrame.valueOf(parcel.readString()!!))
                        }
                        list
                    },
                    stats = if (parcel.readInt() == 0) null else parcelableCreator<ProductStats>().createFromParcel(parcel),
                    forexQuote = if (parcel.readInt() == 0) null else ForexQuote.CREATOR.createFromParcel(parcel)
                )

            // Returns an array of nulls that the framework fills in.
            override fun newArray(size: Int): Array<Security?> = arrayOfNulls(size)
        }
    }
}
