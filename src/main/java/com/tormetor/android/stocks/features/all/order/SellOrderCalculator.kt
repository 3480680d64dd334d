package com.tormetor.android.stocks.features.all.order

import app.price.OrderOutcome
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.Fee
import com.tormetor.android.stocks.common.domain.model.order.FractionalMarketContent
import com.tormetor.android.stocks.common.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.SELL
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.OrderItemsProvider
import com.tormetor.android.stocks.common.domain.model.order.OrderMarketCollar
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.TradingType.LIMIT_ORDER_1D
import com.tormetor.android.stocks.common.domain.model.order.UserInput
import com.tormetor.android.stocks.common.utils.extension.order.isLimitOrder1d
import java.math.BigDecimal
import java.math.RoundingMode.DOWN
import java.math.RoundingMode.FLOOR
import java.math.RoundingMode.UP

/**
 * The sell side of [OrderCalculator]: a sell of shares is checked against the quantity held (the
 * available quantity its callers pass), not the cash, at the bid; a fractional sell must reach the
 * minimum order value and leave nothing or at least the minimum remaining value.
 */
class SellOrderCalculator : OrderCalculator2 {
    override fun createOrder(
        configuration: OrderConfiguration,
        orderType: ClientOrderType,
        price: BigMoney,
        userInput: UserInput,
        availableQuantity: BigDecimal?,
        fee: Fee,
    ): OrderOutcome {
        val tradingItem: TradingItem? = TradingItemSelector.findTradingItem(orderType, userInput)
        val empty = EmptyCash(configuration.availableCash.copy(amountField = BigDecimal.ZERO))
        if (price.amount.isZeroAmount || tradingItem == null) return empty
        val quantity = (userInput as? UserInput.Shares)?.value
            ?: throw IllegalArgumentException("Market cash sell not supported yet")

        // Whole-share items sell whole shares of the holding; none held counts as zero.
        val held = (availableQuantity ?: BigDecimal.ZERO)
            .let { if (tradingItem.tradingType?.isFractional() == true) it else it.setScale(0, FLOOR) }
        val rules = (tradingItem as? FractionalMarketContent)?.rules
        val exchangedPrice = price.exchangeToEur(configuration.forexQuote).exchangedAmount

        // A one-day limit price must lie in the bracket around the bid, its bounds rounded inward
        // to the tick.
        val limit1D = orderType.tradingTypes.firstOrNull { it.tradingType == LIMIT_ORDER_1D } as? Limit1DContent
        val validRange = limit1D?.takeIf { orderType.displayedType.isLimitOrder1d() }?.limitRange?.find {
            (it.lowerRange?.let { lower -> configuration.bid > lower } ?: true) &&
                (it.upperRange?.let { upper -> configuration.bid <= upper } ?: true)
        }?.limitBracket?.split(direction = SELL, amount = configuration.bid)?.let { (lower, upper) ->
            Pair(
                lower.roundTo(limitPriceStep(limit1D, lower), UP, strict = true) ?: lower,
                upper.roundTo(limitPriceStep(limit1D, upper), DOWN, strict = true) ?: upper,
            )
        }

        // The minimums are checked at the lowest price the market order's collar lets it fill at.
        val lowestPrice = rules?.let {
            calculateAmount(tradingItem as OrderItemsProvider, configuration, orderType.displayedType, price)
                .exchangeToEur(configuration.forexQuote).exchangedAmount
        }
        val remainder = held - quantity

        // The first matching branch wins, as in OrderCalculator.
        return when {
            validRange != null && price < validRange.first -> LowerLimitOutcome(validRange.first)
            validRange != null && price > validRange.second -> Maximum(validRange.second)
            quantity.isZeroAmount -> empty
            quantity > held -> MaxQuantity(held)
            rules != null && lowestPrice!!.multiplyBy(quantity) < rules.minimumOrderValue ->
                MinimumQuantity(rules.minimumOrderValue.amount.divide(lowestPrice.amount, rules.quantityDecimalsNumber, UP))
            rules != null && remainder.signum() > 0 && lowestPrice!!.multiplyBy(remainder) < rules.minimumRemainingOrderValue ->
                MinimumRemainder(rules.minimumRemainingOrderValue.amount.divide(lowestPrice.amount, rules.quantityDecimalsNumber, UP))
            quantity > configuration.shareLimit -> ShareLimit(configuration.shareLimit)
            price.multiplyBy(quantity) > configuration.valueLimit -> ValueLimit(configuration.valueLimit)
            // The proceeds exclude tax and fee, at the price's decimals.
            else -> TotalCash(totalCost = exchangedPrice.multiplyBy(quantity).copy(decimals = price.decimals))
        }
    }

    override fun createTradingItem(type: ClientOrderType, input: UserInput): TradingItem? {
        return TradingItemSelector.findTradingItem(type, input)
    }

    /**
     * The price lowered by the order limit of the first collar whose range holds the bid, or the
     * price unchanged when none does.
     */
    override fun calculateAmount(
        hasCollars: OrderItemsProvider,
        configuration: OrderConfiguration,
        orderDisplayType: OrderDisplayType,
        price: BigMoney
    ): BigMoney {
        val bid: BigMoney = configuration.bid

        @Suppress("UNCHECKED_CAST")
        val collar = (hasCollars.items as List<OrderMarketCollar>).find {
            (it.lowerRange?.let { lower -> bid > lower } ?: true) && (it.upperRange?.let { upper -> bid <= upper } ?: true)
        }
        return collar?.orderLimit?.resolve(price, isBuyAction = false) ?: price
    }
}
