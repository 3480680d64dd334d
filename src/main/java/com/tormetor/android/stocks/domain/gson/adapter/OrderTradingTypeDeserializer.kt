/*
 * Decodes a trading configuration object into a TradingItem. "tradingType" and "fee" are read for
 * every case, followed by the extra members each type needs: a collar list for BASIC, MARKET and
 * MARKET_FRACTIONAL_QUANTITY; fractional rules for both fractional types; and limit range, limit
 * collar and tick-size regimes for LIMIT_ORDER_1D. The nested TypeToken subclasses supply the
 * generic list types needed to decode arrays into typed lists. UNKNOWN yields an item with null
 * content, while any exception is logged and yields null.
 */
package com.tormetor.android.stocks.domain.gson.adapter

import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.order.BasicOrderContent
import com.tormetor.android.stocks.domain.model.order.FractionalRules
import com.tormetor.android.stocks.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.domain.model.order.MarketFractionalAmountContent
import com.tormetor.android.stocks.domain.model.order.MarketFractionalQuantityContent
import com.tormetor.android.stocks.domain.model.order.OrderLimitRange
import com.tormetor.android.stocks.domain.model.order.OrderMarketCollar
import com.tormetor.android.stocks.domain.model.order.RegularMarketContent
import com.tormetor.android.stocks.domain.model.order.TickSizeRegime
import com.tormetor.android.stocks.domain.model.order.TradingContent
import com.tormetor.android.stocks.domain.model.order.TradingItem
import com.tormetor.android.stocks.domain.model.order.TradingType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.Type
import java.math.BigDecimal

class OrderTradingTypeDeserializer : JsonDeserializer<TradingItem> {

    val logger: Logger = LoggerFactory.getLogger(javaClass.simpleName)

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext
    ): TradingItem? {
        return try {
            val jsonObject = json.asJsonObject
            val tradingTypeJson = jsonObject["tradingType"]
            val feeJson = jsonObject["fee"]

            val tradingType: TradingType = context.deserialize(tradingTypeJson, TradingType::class.java)
            // Fee is decoded before branching, so it is read for every type, UNKNOWN included. An
            // exception from the BigMoney adapter here makes the whole item null.
            val fee: BigMoney = context.deserialize(feeJson, BigMoney::class.java)
            // Built once up front because three branches decode the collar array with it; a
            // TypeToken subclass keeps the element type that a plain List class would lose to
            // erasure.
            val marketCollarListType: Type = OrderMarketCollarListType().type

            val tradingContent: TradingContent? = when (tradingType) {
                TradingType.BASIC -> {
                    // getAsJsonArray throws if "collar" is present but not an array, and the catch
                    // turns that into a null item.
                    val collar: List<OrderMarketCollar> = context.deserialize(
                        jsonObject.getAsJsonArray("collar"),
                        marketCollarListType
                    )
                    BasicOrderContent(fee, collar)
                }
                TradingType.MARKET -> {
                    val collar: List<OrderMarketCollar> = context.deserialize(
                        jsonObject.getAsJsonArray("collar"),
                        marketCollarListType
                    )

                    RegularMarketContent(fee, collar)
                }
                TradingType.MARKET_FRACTIONAL_AMOUNT -> {
                    val fractionalRules: FractionalRules = context.deserialize(
                        jsonObject["fractionalRules"],
                        FractionalRules::class.java
                    )
                    MarketFractionalAmountContent(fee, fractionalRules)
                }
                // This is the only type that needs both fractional rules and a collar.
                TradingType.MARKET_FRACTIONAL_QUANTITY -> {
                    val fractionalRules: FractionalRules = context.deserialize(
                        jsonObject["fractionalRules"],
                        FractionalRules::class.java
                    )
                    val collar: List<OrderMarketCollar> = context.deserialize(
                        jsonObject.getAsJsonArray("collar"),
                        marketCollarListType
                    )

                    MarketFractionalQuantityContent(fee, collar, fractionalRules)
                }
                TradingType.LIMIT_ORDER_1D -> {
                    val limitRangeListType: Type = OrderLimitRangeListType().type
                    val limitRange: List<OrderLimitRange> = context.deserialize(
                        jsonObject.getAsJsonArray("limitRange"),
                        limitRangeListType
                    )
                    // Read directly as a BigDecimal, so a missing limitCollar makes the call on
                    // null throw, and the item becomes null.
                    val limitCollar: BigDecimal = jsonObject["limitCollar"].asBigDecimal

                    val tickSizeRegimeListType: Type = TickSizeRegimeListType().type
                    val tickSizeRegime: List<TickSizeRegime> = context.deserialize(
                        jsonObject.getAsJsonArray("tickSizeRegime"),
                        tickSizeRegimeListType
                    )

                    Limit1DContent(fee, limitRange, limitCollar, tickSizeRegime)
                }
                // An unrecognised type still produces an item, keeping its type with null content,
                // rather than the null returned on failure.
                TradingType.UNKNOWN -> null
            }

            TradingItem(tradingType, tradingContent)
        } catch (e: Exception) {
            logger.error("Couldn't deserialize object", e)
            null
        }
    }

    /**
     * Each of these classes is instantiated per call only to obtain its parameterised ArrayList
     * type through .type; they hold no state.
     */
    class OrderMarketCollarListType : TypeToken<ArrayList<OrderMarketCollar>>()

    class OrderLimitRangeListType : TypeToken<ArrayList<OrderLimitRange>>()

    class TickSizeRegimeListType : TypeToken<ArrayList<TickSizeRegime>>()
}
