/*
 * Models a tradable security as an immutable record that is both JSON-serializable and parcelable.
 * Live prices come in through withQuote, which checks the quote against identifier before copying
 * in the new bid and offer. changePercentage derives the relative move from bid and closingBid.
 * The private Parcel constructor and writeToParcel share one field order and one null-flag layout,
 * so a field added, removed or reordered must change in both at once or reading will fall out of
 * step.
 */
package com.tormetor.android.stocks.common.domain.model.security

import kotlinx.serialization.json.JsonNames

import kotlinx.serialization.SerialName

import android.os.Parcel
import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.search.Tag
import kotlinx.serialization.Contextual
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.security.InvalidParameterException

@Serializable
data class Security (
    override val id: String,
    val name: String,
    val tickerCode: String,
    val bid: BigMoney,
    val offer: BigMoney,
    val description: String?,
    val openingBid: BigMoney?,
    val closingBid: BigMoney?,
    val tags: List<Tag>? = null,
    val status: SecurityStatus? = SecurityStatus.ACTIVE,
    @SerialName("countryCode") @Contextual override val country: Country? = null,
    val keyInformationURL: String? = null,
    @JsonNames("type") val securityType: SecurityType? = null,
    val graphTypes: List<@Contextual PriceChartTimeFrame> = listOf(),
    val stats: ProductStats? = null,
    val forexQuote: ForexQuote? = null,
    val isAvailableForInvestmentPlan: Boolean? = null
) : SecurityItem, SecurityIdentity {

    // Crypto securities are identified by their ticker code
    override val identifier: String
        get() = if (securityType == SecurityType.CRYPTO) {
            // A quote for a crypto security must therefore carry the ticker code as its id, as
            // withQuote checks.
            tickerCode
        } else {
            id
        }

    // Relative change of the bid against the closing bid (4 decimals), zero when unknown
    val changePercentage: BigDecimal get() {
        // Without a closing bid there is no reference price, so the change is reported as zero
        // instead of failing.
        if (this.closingBid == null) {
            return BigDecimal.ZERO
        }
        val change = this.bid.amount - this.closingBid.amount
        return try {
            // Example: bid 110 and closing bid 100 give change 10 and 10 / 100 = 0.1000, a
            // fraction rather than a percent; a closing amount of zero makes divide throw
            // ArithmeticException, which is caught below and also yields zero.
            change.divide(this.closingBid.amount, 4, BigMoney.roundingHalfUp)
        } catch (_: ArithmeticException) {
            BigDecimal.ZERO
        }
    }

    fun withQuote(quote: SecurityQuote): Security {
        // Rejects a quote for another security; InvalidParameterException is unchecked, so callers
        // get no compile-time prompt to handle it.
        if (identifier != quote.id) {
            throw InvalidParameterException("Incompatible quote")
        }
        // Bid and offer are always replaced, but an existing openingBid is kept; the quote's bid
        // fills it only when none was set, so the first quote applied becomes the opening price.
        return copy(
            bid = quote.bid,
            offer = quote.offer,
            openingBid = openingBid ?: quote.bid
        )
    }

    // region Parcelable stuff
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Security> = object : Parcelable.Creator<Security> {
            override fun createFromParcel(source: Parcel) = Security(source)
            override fun newArray(size: Int) = arrayOfNulls<Security>(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable object is
     * preceded by an int flag, 0 for null and 1 for present, and the value follows only for a
     * non-zero flag; the three required strings are asserted non-null because the writer always
     * writes them.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        tickerCode = parcel.readString()!!,
        bid = BigMoney.CREATOR.createFromParcel(parcel),
        offer = BigMoney.CREATOR.createFromParcel(parcel),
        description = parcel.readString(),
        openingBid = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                BigMoney.CREATOR.createFromParcel(parcel)
            }
        },
        closingBid = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                BigMoney.CREATOR.createFromParcel(parcel)
            }
        },
        tags = parcel.readInt().let { nullFlag ->
            if (nullFlag == 0) {
                null
            } else {
                // A present tags list is written as its size followed by each Tag, so the size
                // sits right after the flag.
                val size = parcel.readInt()
                ArrayList<Tag>(size).also { outputList ->
                    for (i in 0 until size) {
                        outputList.add(parcelableCreator<Tag>().createFromParcel(parcel))
                    }
                }
            }
        },
        status = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Enums travel as their names; valueOf throws IllegalArgumentException when the
                // name matches no constant.
                SecurityStatus.valueOf(parcel.readString()!!)
            }
        },
        country = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcelableCreator<Country>().createFromParcel(parcel)
            }
        },
        keyInformationURL = parcel.readString(),
        securityType = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                SecurityType.valueOf(parcel.readString()!!)
            }
        },
        graphTypes = parcel.readInt().let { size ->
            ArrayList<PriceChartTimeFrame>(size).also { outputList ->
                for (i in 0 until size) {
                    // graphTypes is non-nullable, so it has no null flag, only a count followed by
                    // each constant's name.
                    outputList.add(PriceChartTimeFrame.valueOf(parcel.readString()!!))
                }
            }
        },
        stats = parcel.readInt().let { nullFlag ->
            if (nullFlag == 0) {
                null
            } else {
                parcelableCreator<ProductStats>().createFromParcel(parcel)
            }
        },
        forexQuote = parcel.readInt().let { nullFlag ->
            if (nullFlag == 0) {
                null
            } else {
                ForexQuote.CREATOR.createFromParcel(parcel)
            }
        },
        isAvailableForInvestmentPlan = parcel.readInt().let { nullFlag ->
            if (nullFlag == 0) {
                null
            } else {
                // The Boolean takes two ints: null is [0], true is [1, 1] and false is [1, 0].
                parcel.readInt() != 0
            }
        }
    )

    /**
     * Must stay in step with the Parcel constructor: same field order, same 0/1 flags before
     * optional values, same count-then-items layout for lists.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(tickerCode)
        bid.writeToParcel(out, flags)
        offer.writeToParcel(out, flags)
        // description and keyInformationURL need no flag because writeString and readString carry
        // null themselves.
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
            out.writeInt(tags.size)
            tags.forEach { tag ->
                tag.writeToParcel(out, flags)
            }
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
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
        out.writeInt(graphTypes.size)
        graphTypes.forEach { item ->
            out.writeString(item.name)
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
        if (isAvailableForInvestmentPlan == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAvailableForInvestmentPlan) 1 else 0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0
    // endregion
}
