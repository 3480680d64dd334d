/*
 * Rebuilds many domain models from a Parcel through a single Parcelable.Creator, with the
 * constructor's kind value choosing which model to read. In createFromParcel each kind either
 * hands off to the model's own parcelize-generated creator or reads the model's fields one by one.
 * A field-by-field read only works if it takes values in the exact order and encoding the writer
 * used. newArray branches on the same kind values, so kinds 0 to 28 each map to one type and any
 * other value falls to PercentileBracket in both methods. The two private helpers read
 * count-prefixed lists for the field-by-field branches.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.common.domain.model.order.Fee
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.login.Credentials
import com.tormetor.android.stocks.common.domain.model.login.Email
import com.tormetor.android.stocks.common.domain.model.login.MagicLinkAuthorize
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.domain.model.money.FxRate
import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge
import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadgeType
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement
import com.tormetor.android.stocks.common.domain.model.order.BasicOrderContent
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.ConstantBracket
import com.tormetor.android.stocks.common.domain.model.order.ExecutionWindow
import com.tormetor.android.stocks.common.domain.model.order.FlatBracket
import com.tormetor.android.stocks.common.domain.model.order.FlatFeeValue
import com.tormetor.android.stocks.common.domain.model.order.FractionalRules
import com.tormetor.android.stocks.common.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.common.domain.model.order.LimitBracket
import com.tormetor.android.stocks.common.domain.model.order.MarketFractionalAmountContent
import com.tormetor.android.stocks.common.domain.model.order.MarketFractionalQuantityContent
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.OrderLimitCount
import com.tormetor.android.stocks.common.domain.model.order.OrderLimitRange
import com.tormetor.android.stocks.common.domain.model.order.OrderMarketCollar
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.common.domain.model.order.PartialExecution
import com.tormetor.android.stocks.common.domain.model.order.PercentageFeeValue
import com.tormetor.android.stocks.common.domain.model.order.PercentileBracket
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.domain.model.order.TickSizeRegime
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.AssetType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import java.math.BigDecimal

import org.joda.time.DateTime

/**
 * Parcelable creator shared by several domain models; [kind] selects which model is read.
 */
class DomainModelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The when yields Any and is cast to T without a runtime check, because T is erased. So a
     * creator built with a kind that does not match the T it is used as fails with
     * ClassCastException where the caller first uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        // Every branch advances the parcel's read position by the bytes of one model. A branch
        // that reads one value too many or too few leaves the position misaligned, so everything
        // read after it from the same parcel is garbage.
        return when (kind) {
            0 -> {
                // WithdrawEntry is parcelized: its own creator reads it.
                parcelableCreator<WithdrawEntry>().createFromParcel(source)
            }

            // readString returns null when a null string was written, and the !! turns that into a
            // NullPointerException here rather than letting a null token reach Credentials.
            1 -> {
                // Reads exactly what Credentials.writeToParcel writes, in the same order.
                Credentials(
                    token = source.readString()!!
                )
            }

            2 -> {
                // Reads exactly what Email.writeToParcel writes, in the same order.
                Email(
                    email = source.readString()!!
                )
            }

            // The nested Credentials is read inline through its creator, with no null flag and no
            // class name before it. So its token string follows the type string directly in the
            // parcel.
            3 -> {
                // Reads exactly what MagicLinkAuthorize.writeToParcel writes, in the same order.
                MagicLinkAuthorize(
                    type = source.readString()!!,
                    credentials = parcelableCreator<Credentials>().createFromParcel(source)
                )
            }

            // readSerializable brings back a BigDecimal with its full scale. A null written there
            // makes the non-null cast throw NullPointerException.
            4 -> {
                // Reads exactly what BigMoney.writeToParcel writes, in the same order.
                BigMoney(
                    currency = source.readString()!!,
                    decimals = source.readInt(),
                    amountField = source.readSerializable() as BigDecimal
                )
            }

            // bid and ask have the same layout, so reading them in the other order would not fail.
            // It would silently swap the two prices.
            5 -> {
                // Reads exactly what ForexQuote.writeToParcel writes, in the same order.
                ForexQuote(
                    id = source.readString()!!,
                    baseCurrency = source.readString()!!,
                    quoteCurrency = source.readString()!!,
                    bid = parcelableCreator<BigMoney>().createFromParcel(source),
                    ask = parcelableCreator<BigMoney>().createFromParcel(source)
                )
            }

            // The nullable markedUpExchangeRate needs no separate flag int, because a serializable
            // encodes its own null. The nullable cast then passes it through.
            6 -> {
                // Reads exactly what FxRate.writeToParcel writes, in the same order.
                FxRate(
                    rawExchangeRate = source.readSerializable() as BigDecimal,
                    markedUpExchangeRate = source.readSerializable() as BigDecimal?,
                    currencyPair = source.readString()!!,
                    productCurrency = source.readString()!!,
                    decimals = source.readInt()
                )
            }

            7 -> {
                // NotificationBadge is parcelized: its own creator reads it.
                parcelableCreator<NotificationBadge>().createFromParcel(source)
            }

            8 -> {
                // Country is parcelized: its own creator reads it.
                parcelableCreator<Country>().createFromParcel(source)
            }

            9 -> {
                // IdentifiableAgreement is parcelized: its own creator reads it.
                parcelableCreator<IdentifiableAgreement>().createFromParcel(source)
            }

            // readParcelable reads a class name written ahead of the fee and resolves it with this
            // class's loader, so the fee must have been written with writeParcelable. valueOf
            // throws IllegalArgumentException for an enum name it does not know. The collar list
            // is a count followed by that many items, so a count of 0 gives an empty list.
            10 -> {
                // Reads exactly what BasicOrderContent.writeToParcel writes, in the same order.
                BasicOrderContent(
                    fee = source.readParcelable<Fee>(BasicOrderContent::class.java.classLoader)!!,
                    tradingType = TradingType.valueOf(source.readString()!!),
                    collar = List(source.readInt()) { parcelableCreator<OrderMarketCollar>().createFromParcel(source) }
                )
            }

            // Three encodings are mixed here. The optional orderCountLimit is a flag int, where 0
            // means null and anything else means the object follows. executionWindows are items
            // read by their creator without class names. tradingTypes are items each prefixed by a
            // class name. For example, flag 0 then count 2 yields a null limit and two windows.
            11 -> {
                // Reads exactly what ClientOrderType.writeToParcel writes, in the same order.
                ClientOrderType(
                    displayedType = OrderDisplayType.valueOf(source.readString()!!),
                    expirationDate = source.readSerializable() as DateTime?,
                    orderCountLimit = if (source.readInt() == 0) null else parcelableCreator<OrderLimitCount>().createFromParcel(source),
                    executionWindows = List(source.readInt()) { parcelableCreator<ExecutionWindow>().createFromParcel(source) },
                    tradingTypes = List(source.readInt()) { source.readParcelable<TradingItem>(ClientOrderType::class.java.classLoader)!! }
                )
            }

            // The parcel for this bracket is just one BigMoney's fields, read through
            // BigMoney.CREATOR. The trailing comma only ends the argument list.
            12 -> {
                ConstantBracket(
                    value = BigMoney.CREATOR.createFromParcel(source),
                )
            }

            // Both bounds are non-null DateTime serializables, start first. A null for either one
            // throws NullPointerException at the cast.
            13 -> {
                // Reads exactly what ExecutionWindow.writeToParcel writes, in the same order.
                ExecutionWindow(
                    windowStart = source.readSerializable() as DateTime,
                    windowEnd = source.readSerializable() as DateTime
                )
            }

            14 -> {
                // FlatBracket is parcelized: its own creator reads it.
                parcelableCreator<FlatBracket>().createFromParcel(source)
            }

            15 -> {
                // FlatFeeValue is parcelized: its own creator reads it.
                parcelableCreator<FlatFeeValue>().createFromParcel(source)
            }

            16 -> {
                // FractionalRules is parcelized: its own creator reads it.
                parcelableCreator<FractionalRules>().createFromParcel(source)
            }

            17 -> {
                // Limit1DContent is parcelized: its own creator reads it.
                parcelableCreator<Limit1DContent>().createFromParcel(source)
            }

            18 -> {
                // LimitBracket is parcelized: its own creator reads it.
                parcelableCreator<LimitBracket>().createFromParcel(source)
            }

            19 -> {
                // MarketFractionalAmountContent is parcelized: its own creator reads it.
                parcelableCreator<MarketFractionalAmountContent>().createFromParcel(source)
            }

            // Here tradingType comes before fee, while BasicOrderContent reads fee first. The
            // order belongs to each type's writer and cannot be shared between branches.
            // fractionalRules is read last, inline, with no null flag.
            20 -> {
                // Reads exactly what MarketFractionalQuantityContent.writeToParcel writes, in the same order.
                MarketFractionalQuantityContent(
                    tradingType = TradingType.valueOf(source.readString()!!),
                    fee = source.readParcelable<Fee>(MarketFractionalQuantityContent::class.java.classLoader)!!,
                    collar = List(source.readInt()) { parcelableCreator<OrderMarketCollar>().createFromParcel(source) },
                    fractionalRules = parcelableCreator<FractionalRules>().createFromParcel(source)
                )
            }

            // Arguments are positional, so they must match the Order constructor's parameter order
            // as well as the parcel order. Nullable values use a flag int: 0 means null and
            // nothing more is read, otherwise the value follows. The boolean is one int where any
            // non-zero value means true. For the partial executions, flag 0 gives null, while flag
            // 1 followed by count 0 gives an empty list, so null and empty stay distinct. The last
            // argument tests != 0 instead of == 0, but it decodes the same flag the same way.
            21 -> {
                Order(
                    source.readString()!!,
                    OrderDisplayType.valueOf(source.readString()!!),
                    OrderDirection.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readSerializable() as BigDecimal,
                    if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    BigMoney.CREATOR.createFromParcel(source),
                    source.readSerializable() as DateTime,
                    if (source.readInt() == 0) null else OrderState.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else readTypedItems(
                        source,
                        parcelableCreator<PartialExecution>()
                    ),
                    source.readSerializable() as DateTime,
                    source.readString()!!,
                    readTypedItems(source, ExecutionWindow.CREATOR),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else SecurityType.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else AssetType.valueOf(source.readString()!!),
                    if (source.readInt() != 0) BigMoney.CREATOR.createFromParcel(source) else null,
                )
            }

            // All ten arguments are positional and none is nullable, so no flag ints appear. The
            // client order types are a count-prefixed list read through ClientOrderType.CREATOR.
            // The forex quote is read inline as its id, two currency strings and two BigMoney
            // values.
            22 -> {
                OrderConfiguration(
                    BigMoney.CREATOR.createFromParcel(source),
                    source.readSerializable() as BigDecimal,
                    BigMoney.CREATOR.createFromParcel(source),
                    BigMoney.CREATOR.createFromParcel(source),
                    readTypedItems(source, ClientOrderType.CREATOR),
                    ForexQuote.CREATOR.createFromParcel(source),
                    BigMoney.CREATOR.createFromParcel(source),
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as BigDecimal,
                )
            }

            23 -> {
                // OrderLimitCount is parcelized: its own creator reads it.
                parcelableCreator<OrderLimitCount>().createFromParcel(source)
            }

            24 -> {
                // OrderLimitRange is parcelized: its own creator reads it.
                parcelableCreator<OrderLimitRange>().createFromParcel(source)
            }

            25 -> {
                // OrderMarketCollar is parcelized: its own creator reads it.
                parcelableCreator<OrderMarketCollar>().createFromParcel(source)
            }

            26 -> {
                // OrderUpdate is parcelized: its own creator reads it.
                parcelableCreator<OrderUpdate>().createFromParcel(source)
            }

            // The positional arguments follow the same rules as Order: a flag int before each
            // optional BigMoney or FxRate, with 0 meaning null. The two DateTime values are
            // required, so a null written for either one throws at its cast.
            27 -> {
                PartialExecution(
                    source.readString()!!,
                    source.readSerializable() as BigDecimal,
                    source.readSerializable() as DateTime,
                    source.readString()!!,
                    BigMoney.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    source.readSerializable() as DateTime,
                    if (source.readInt() == 0) null else FxRate.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() != 0) BigMoney.CREATOR.createFromParcel(
                        source
                    ) else null,
                )
            }

            28 -> {
                // PercentageFeeValue is parcelized: its own creator reads it.
                parcelableCreator<PercentageFeeValue>().createFromParcel(source)
            }

            else -> {
                // PercentileBracket is parcelized: its own creator reads it.
                parcelableCreator<PercentileBracket>().createFromParcel(source)
            }
        } as T
    }

    /**
     * The array is created with the concrete element type for each kind, using the same number
     * mapping as createFromParcel, and is then cast unchecked to Array<T?>.
     */
    override fun newArray(size: Int): Array<T?> {
        // A kind outside 0 to 28 yields a PercentileBracket array, which mirrors the else branch
        // of createFromParcel.
        return when (kind) {
            0 -> arrayOfNulls<WithdrawEntry>(size)

            1 -> arrayOfNulls<Credentials>(size)

            2 -> arrayOfNulls<Email>(size)

            3 -> arrayOfNulls<MagicLinkAuthorize>(size)

            4 -> arrayOfNulls<BigMoney>(size)

            5 -> arrayOfNulls<ForexQuote>(size)

            6 -> arrayOfNulls<FxRate>(size)

            7 -> arrayOfNulls<NotificationBadge>(size)

            8 -> arrayOfNulls<Country>(size)

            9 -> arrayOfNulls<IdentifiableAgreement>(size)

            10 -> arrayOfNulls<BasicOrderContent>(size)

            11 -> arrayOfNulls<ClientOrderType>(size)

            12 -> arrayOfNulls<ConstantBracket>(size)

            13 -> arrayOfNulls<ExecutionWindow>(size)

            14 -> arrayOfNulls<FlatBracket>(size)

            15 -> arrayOfNulls<FlatFeeValue>(size)

            16 -> arrayOfNulls<FractionalRules>(size)

            17 -> arrayOfNulls<Limit1DContent>(size)

            18 -> arrayOfNulls<LimitBracket>(size)

            19 -> arrayOfNulls<MarketFractionalAmountContent>(size)

            20 -> arrayOfNulls<MarketFractionalQuantityContent>(size)

            21 -> arrayOfNulls<Order>(size)

            22 -> arrayOfNulls<OrderConfiguration>(size)

            23 -> arrayOfNulls<OrderLimitCount>(size)

            24 -> arrayOfNulls<OrderLimitRange>(size)

            25 -> arrayOfNulls<OrderMarketCollar>(size)

            26 -> arrayOfNulls<OrderUpdate>(size)

            27 -> arrayOfNulls<PartialExecution>(size)

            28 -> arrayOfNulls<PercentageFeeValue>(size)

            else -> arrayOfNulls<PercentileBracket>(size)
        } as Array<T?>
    }

    /**
     * Reads a size-prefixed list whose items follow one another without per-item null markers.
     */
    private fun <E> readTypedItems(source: Parcel, creator: Parcelable.Creator<E>): ArrayList<E> {
        // The count comes first. A count of 0 returns an empty list without reading anything more.
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, so a
        // list written with a -1 null marker cannot be read here.
        val size = source.readInt()
        val items = ArrayList<E>(size)
        for (index in 0 until size) {
            // Each call consumes exactly one item's bytes from the current position, so the items
            // come out in the order they were written.
            items.add(creator.createFromParcel(source))
        }
        return items
    }

    /**
     * Reads a size-prefixed list of parcelables written with their class names.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E> readParcelableItems(source: Parcel, loader: ClassLoader?): ArrayList<E> {
        // Items in this layout differ from those of readTypedItems because each one is preceded by
        // its class name, which readParcelable resolves with the given loader.
        val size = source.readInt()
        val items = ArrayList<E>(size)
        for (index in 0 until size) {
            // The result of readParcelable is cast to E without a check, so an item of the wrong
            // class only fails when the list element is used as E.
            items.add(source.readParcelable<Parcelable>(loader) as E)
        }
        return items
    }
}
