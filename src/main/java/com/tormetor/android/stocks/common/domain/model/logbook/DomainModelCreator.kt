package com.tormetor.android.stocks.common.domain.model.logbook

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
     * Each branch reads fields in exactly the order the matching writer wrote them. Reordering one
     * read shifts every later read and corrupts or crashes the rest of the parcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        // The result is cast to T unchecked. A creator built with a kind that does not match T
        // fails with ClassCastException only where the caller uses the value, not here.
        return when (kind) {
            0 -> {
                // Withdraw.CREATOR reads its own fields straight from the same parcel, so the
                // nested details must come last here, just as they were written last.
                WithdrawEntry(
                    timestamp = source.readSerializable() as DateTime,
                    name = source.readString()!!,
                    details = Withdraw.CREATOR.createFromParcel(source)
                )
            }

            1 -> {
                Credentials(
                    accessToken = source.readString()!!,
                )
            }

            2 -> {
                Email(
                    value = source.readString()!!,
                )
            }

            3 -> {
                MagicLinkAuthorize(
                    friendlyId = source.readString()!!,
                    token = Credentials.CREATOR.createFromParcel(source),
                )
            }

            4 -> {
                BigMoney(
                    currency = source.readString()!!,
                    decimalPlaces = source.readInt(),
                    amount = source.readSerializable() as BigDecimal,
                )
            }

            5 -> {
                // Nested BigMoney creators consume their fields inline, so rate must be read
                // before maximumLeverage.
                ForexQuote(
                    id = source.readString()!!,
                    accountId = source.readString()!!,
                    currencyPair = source.readString()!!,
                    rate = BigMoney.CREATOR.createFromParcel(source),
                    maximumLeverage = BigMoney.CREATOR.createFromParcel(source),
                )
            }

            6 -> {
                FxRate(
                    value = source.readSerializable() as BigDecimal,
                    inverseValue = source.readSerializable() as BigDecimal,
                    expression = source.readString()!!,
                    inverseExpression = source.readString()!!,
                    precision = source.readInt(),
                )
            }

            7 -> {
                // valueOf throws IllegalArgumentException when the parcel carries a name the enum
                // lacks. Renaming a constant breaks parcels written with the old name.
                NotificationBadge(
                    type = NotificationBadgeType.valueOf(source.readString()!!),
                    unreadCount = source.readInt(),
                )
            }

            8 -> {
                Country(
                    isoCode = source.readString()!!,
                )
            }

            9 -> {
                IdentifiableAgreement(
                    identifier = AgreementType.valueOf(source.readString()!!),
                    context = source.readString()!!,
                    accepted = when (source.readInt() == 0) {
                        // accepted takes two ints: a presence flag, then the value only when the
                        // flag is non-zero. For example 1,0 gives false, 1,5 gives true, and a
                        // lone 0 gives null without reading a second int.
                        true -> null
                        else -> source.readInt() != 0
                    },
                )
            }

            10 -> {
                // readParcelable reads a class name written before the value, so the writer picks
                // the concrete fee type. The containing model's class loader must be able to load
                // it, and !! turns a null fee into NullPointerException.
                BasicOrderContent(
                    fee = source.readParcelable(BasicOrderContent::class.java.classLoader)!!,
                    tradingType = TradingType.valueOf(source.readString()!!),
                    marketCollars = readTypedItems(source, OrderMarketCollar.CREATOR)
                )
            }

            11 -> {
                ClientOrderType(
                    displayType = OrderDisplayType.valueOf(source.readString()!!),
                    lastDate = source.readSerializable() as DateTime,
                    orderLimitCount = when (source.readInt() != 0) {
                        true -> OrderLimitCount.CREATOR.createFromParcel(source)
                        else -> null
                    },
                    executionWindow = readTypedItems(source, ExecutionWindow.CREATOR),
                    tags = readParcelableItems(source, ClientOrderType::class.java.classLoader)
                )
            }

            12 -> {
                ConstantBracket(
                    value = BigMoney.CREATOR.createFromParcel(source),
                )
            }

            13 -> {
                ExecutionWindow(
                    start = source.readSerializable() as DateTime,
                    end = source.readSerializable() as DateTime,
                )
            }

            14 -> {
                FlatBracket(
                    expression = source.readString()!!,
                    value = BigMoney.CREATOR.createFromParcel(source),
                )
            }

            15 -> {
                FlatFeeValue(
                    amount = BigMoney.CREATOR.createFromParcel(source),
                )
            }

            16 -> {
                FractionalRules(
                    multiple = BigMoney.CREATOR.createFromParcel(source),
                    minimum = BigMoney.CREATOR.createFromParcel(source),
                    maximum = BigMoney.CREATOR.createFromParcel(source),
                    precision = source.readInt(),
                )
            }

            17 -> {
                Limit1DContent(
                    fee = source.readParcelable(Limit1DContent::class.java.classLoader)!!,
                    tradingType = TradingType.valueOf(source.readString()!!),
                    limitRanges = readTypedItems(source, OrderLimitRange.CREATOR),
                    cashEstimate = source.readSerializable() as BigDecimal,
                    ticks = readTypedItems(source, TickSizeRegime.CREATOR)
                )
            }

            18 -> {
                LimitBracket(
                    sellExpression = source.readParcelable(LimitBracket::class.java.classLoader)!!,
                    buyExpression = source.readParcelable(LimitBracket::class.java.classLoader)!!,
                )
            }

            19 -> {
                MarketFractionalAmountContent(
                    tradingType = TradingType.valueOf(source.readString()!!),
                    fee = source.readParcelable(
                        MarketFractionalAmountContent::class.java.classLoader
                    )!!,
                    marketCollars = readTypedItems(source, OrderMarketCollar.CREATOR),
                    fractionalRules = FractionalRules.CREATOR.createFromParcel(source)
                )
            }

            20 -> {
                MarketFractionalQuantityContent(
                    tradingType = TradingType.valueOf(source.readString()!!),
                    fee = source.readParcelable(
                        MarketFractionalQuantityContent::class.java.classLoader
                    )!!,
                    marketCollars = readTypedItems(source, OrderMarketCollar.CREATOR),
                    fractionalRules = FractionalRules.CREATOR.createFromParcel(source)
                )
            }

            21 -> {
                // Arguments are positional, so they must follow both the constructor parameter
                // order and the write order. Before each optional value, a flag of 0 means null
                // and nothing more is read for that value.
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
                        PartialExecution.CREATOR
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

            22 -> {
                // Positional arguments must follow both the constructor order and the write order.
                // Three BigDecimal values at the end are indistinguishable by type, so swapping
                // them raises no error.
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
                OrderLimitCount(
                    max = source.readInt(),
                    waiting = source.readInt(),
                )
            }

            24 -> {
                OrderLimitRange(
                    limitRange = LimitBracket.CREATOR.createFromParcel(source),
                    defaultOption = if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    minimum = if (source.readInt() != 0) BigMoney.CREATOR.createFromParcel(source) else null,
                )
            }

            25 -> {
                OrderMarketCollar(
                    stop = source.readParcelable(OrderMarketCollar::class.java.classLoader)!!,
                    marketAmount = if (source.readInt() == 0) null else BigMoney.CREATOR.createFromParcel(
                        source
                    ),
                    marketQuantity = if (source.readInt() != 0) BigMoney.CREATOR.createFromParcel(
                        source
                    ) else null,
                )
            }

            26 -> {
                OrderUpdate(
                    executionId = source.readString()!!,
                    order = SecurityOrder.CREATOR.createFromParcel(source),
                    instruments = Tag.CREATOR.createFromParcel(source),
                )
            }

            27 -> {
                // Positional arguments must follow the constructor order. The two DateTime values
                // and the several BigMoney values can be swapped without any error showing up.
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
                PercentageFeeValue(
                    amount = source.readSerializable() as BigDecimal,
                )
            }

            else -> {
                // Any kind outside 0..28, including negative values, reads a PercentileBracket.
                // newArray falls back the same way, so the two tables must stay aligned.
                PercentileBracket(
                    expression = source.readString()!!,
                    value = source.readDouble(),
                )
            }
        } as T
    }

    /**
     * Each kind must map to the same type as in createFromParcel. An array of another type makes
     * the unchecked cast fail once elements are stored in it.
     */
    override fun newArray(size: Int): Array<T?> {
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
        // A negative size makes the ArrayList constructor throw IllegalArgumentException. A size
        // of 0 returns an empty list and reads nothing more.
        val size = source.readInt()
        val items = ArrayList<E>(size)
        for (index in 0 until size) {
            // Each item's creator consumes its fields in sequence, so one short item shifts every
            // item after it.
            items.add(creator.createFromParcel(source))
        }
        return items
    }

    /**
     * Reads a size-prefixed list of parcelables written with their class names.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E> readParcelableItems(source: Parcel, loader: ClassLoader?): ArrayList<E> {
        val size = source.readInt()
        val items = ArrayList<E>(size)
        for (index in 0 until size) {
            // readParcelable can return null for an item, and the unchecked cast lets that null
            // into the list. An item of the wrong type is only caught where the element is used.
            items.add(source.readParcelable<Parcelable>(loader) as E)
        }
        return items
    }
}
