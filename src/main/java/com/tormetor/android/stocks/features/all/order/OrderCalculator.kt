/*
 * Computes the outcome of a buy order from the order configuration, price, user input and fee. The
 * outcome is either a cost or quantity to show, or the limit that stops the order. createOrder
 * first picks a trading item through TradingItemSelector and then follows one of three paths:
 * one-day limit orders with share input, market orders with share input, and fractional market
 * orders with cash input. Each path evaluates its checks in a fixed when order, so the first
 * matching condition decides the outcome. calculateAmount adjusts a price by the market collar
 * whose range holds the configuration's offer, and createOrder uses it both for the order price
 * and for the fractional minimum order value.
 */
package com.tormetor.android.stocks.features.all.order

import app.price.OrderOutcome
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.Fee
import com.tormetor.android.stocks.common.domain.model.order.FractionalMarketContent
import com.tormetor.android.stocks.common.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.common.domain.model.order.LimitBracket
import com.tormetor.android.stocks.common.domain.model.order.MarketFractionalQuantityContent
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection.BUY
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.OrderItemsProvider
import com.tormetor.android.stocks.common.domain.model.order.OrderLimitRange
import com.tormetor.android.stocks.common.domain.model.order.OrderMarketCollar
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.TradingType.LIMIT_ORDER_1D
import com.tormetor.android.stocks.common.domain.model.order.UserInput
import com.tormetor.android.stocks.common.utils.extension.order.isLimitOrder1d
import java.math.BigDecimal
import java.math.RoundingMode.DOWN
import java.math.RoundingMode.FLOOR
import java.math.RoundingMode.UP

class OrderCalculator : OrderCalculator2 {
    override fun createOrder(
        configuration: OrderConfiguration,
        orderType: ClientOrderType,
        price: BigMoney,
        userInput: UserInput,
        maxCashBuyingPower: BigDecimal?,
        fee: Fee,
    ): OrderOutcome {


        val amount = price.amount

        val tradingItem: TradingItem? = TradingItemSelector.findTradingItem(orderType, userInput)
        // A zero price, or no trading item for this input, ends early with EmptyCash: a copy of
        // the available cash with its amount set to zero. Later branches divide by amounts derived
        // from the price, so this check has to run before them.
        if (amount.isZeroAmount || tradingItem == null) return EmptyCash(
            configuration.availableCash.copy(amountField = BigDecimal.ZERO)
        )



        val decimalScales = OrderMathConfig.precision
        // The working copy of the price uses OrderMathConfig.precision decimals for all
        // intermediate arithmetic, while priceLimit below keeps the price's own decimals for the
        // totals that are returned.
        val offer = price.copy(decimals = decimalScales)


        val orderDisplayType: OrderDisplayType = orderType.displayedType
        val isLimitOrder1d = orderDisplayType.isLimitOrder1d()
        val priceLimit = price.decimals
        val taxRate: BigDecimal = configuration.taxRate
        // A missing tobRate counts as zero, so the tax multiplier reduces to 1 + taxRate.
        val additionalTaxRate: BigDecimal = configuration.tobRate ?: BigDecimal.ZERO
        val valueLimit = configuration.valueLimit
        val shareLimit = configuration.shareLimit
        val exchangeQuote = configuration.forexQuote

        // Cost plus fees is compared against this balance in every path, and zero-amount copies of
        // it serve as the empty results.
        val totalCashBalance: BigMoney = configuration.availableCash


        // One-day limit orders accept only share input; a cash input here throws instead of
        // falling through to the market path.
        if (isLimitOrder1d) {
            val shares = userInput as? UserInput.Shares
                ?: throw IllegalArgumentException("Limit orders only support SHARES input.")


            val allTradingInstrument = orderType.tradingTypes
            // The one-day limit content is taken from the order type's trading types, not from the
            // selected trading item, and its absence throws with the list of types that were
            // found.
            val limit1D: Limit1DContent = allTradingInstrument
                .firstOrNull { it.tradingType == LIMIT_ORDER_1D } as? Limit1DContent
                ?: throw IllegalArgumentException("No limit order trading content, only have: $allTradingInstrument.")

            // find the limit range that contains the current offer
            val matchingCollar: OrderLimitRange? = limit1D.limitRange.find {
                // Range selection uses configuration.offer, not the price argument. The lower
                // bound is exclusive, the upper inclusive, and a missing bound is open, so with
                // ranges (none, 10] and (10, none) an offer of exactly 10 falls in the first.
                val above: Boolean = it.lowerRange?.let { minAmountInclusive ->
                    configuration.offer > minAmountInclusive
                } ?: true

                val below = it.upperRange?.let { maxAmountInclusive ->
                    configuration.offer <= maxAmountInclusive
                } ?: true

                above && below
            }

            // price bounds of that range for a BUY at the current offer
            val collarBracket: LimitBracket? = matchingCollar?.limitBracket
            // No matching range or no bracket leaves validRange null, which skips both price-bound
            // checks below.
            val validRange: Pair<BigMoney, BigMoney>? = collarBracket?.split(
                direction = BUY,
                amount = configuration.offer
            )?.let { bracket ->
                // round the lower bound up and the upper bound down to the price step
                val lowerBound1D = limitPriceStep(limit1D, bracket.first)
                // When roundTo gives null, the unrounded bracket bound is used instead.
                val minPriceRravelIfNull = bracket.first.roundTo(
                    lowerBound1D, UP, strict = true
                ) ?: bracket.first

                val upperBound1D = limitPriceStep(limit1D, bracket.second)
                bracket.copy(
                    first = minPriceRravelIfNull,
                    second = bracket.second.roundTo(
                        decimal = upperBound1D,
                        roundingMode = DOWN,
                        strict = true
                    )
                        ?: bracket.second
                )
            }

            // Example: taxRate 0.001 and tobRate 0.0035 give a multiplier of 1.0045.
            val allTax: BigDecimal = BigDecimal.ONE.add(taxRate).add(additionalTaxRate)
            // The offer is raised by the limit collar before taxing, so a collar of 0.05 turns an
            // offer of 100 into 105. With the tax above, the per-share rate becomes 105.4725
            // before currency exchange.
            val bufferedOffer: BigMoney = offer.multiplyBy(BigDecimal.ONE.add(limit1D.limitCollar))
            val exchangeRate = bufferedOffer.multiplyBy(allTax).exchangeWith(exchangeQuote)
            // cardAmount is the plain offer in the cash currency, without collar or tax, and is
            // used only for the returned total.
            val cardAmount = offer.exchangeWith(exchangeQuote)
            val rate: BigMoney = exchangeRate.exchangedAmount
            val tradeExecutionStamp = shares.value
            val exchangeAmount: BigMoney = rate.multiplyBy(tradeExecutionStamp)
            // Fees are applied to the buffered, taxed cost of all requested shares, and that same
            // fee figure is subtracted from cash when the order does not fit.
            val fees = fee.apply(exchangeAmount)

            // Order matters here: the price bounds win over cash, the cash check runs before the
            // zero-quantity check, and share and value limits are tested only after both.
            return when {
                // prevent buy amount that is not in the collar range
                validRange != null && offer < validRange.first -> LowerLimitOutcome(validRange.first)
                // These bound checks compare the working-precision price argument with bounds
                // chosen from configuration.offer. A price below the lower bound gives
                // LowerLimitOutcome; one above the upper bound gives Maximum.
                validRange != null && offer > validRange.second -> Maximum(validRange.second)
                // more than total cash
                exchangeAmount + fees > totalCashBalance -> {
                    // Buying power is the cash left after the fee computed on the requested
                    // amount, not on the reduced one.
                    val cashAvailableBuyingPower: BigMoney =
                        (totalCashBalance - fees)
                    val oevd = cashAvailableBuyingPower.amount
                    // divide with only a rounding mode keeps the dividend's scale, so cash of
                    // 998.00 over a rate of 105.4725 gives 9.46, truncated toward zero.
                    val dx = oevd.divide(rate.amount, DOWN)


                    // Non-fractional items are floored to whole shares, so 9.46 becomes 9.
                    val cmp = dx.scaleToWholeIfNotFractional(
                        tradingItem = tradingItem
                    )

                    // Fees larger than the balance make the quotient negative, and maxOf clamps it
                    // to zero.
                    MaxQuantity(maxOf(cmp, BigDecimal.ZERO))
                }
                tradeExecutionStamp.isZeroAmount -> EmptyCash(
                    totalCashBalance.copy(amountField = BigDecimal.ZERO
                    )
                )
                // The share count is checked against shareLimit first. Then the untaxed working
                // price times the shares is compared with valueLimit, with no currency exchange
                // applied.
                tradeExecutionStamp > shareLimit -> ShareLimit(shareLimit)
                (offer.multiplyBy(tradeExecutionStamp) > valueLimit) -> ValueLimit(
                    valueLimit)
                else -> {
                    val totalQuantity = tradeExecutionStamp

                    // The total is the exchanged offer times the requested shares, without collar,
                    // tax or fees, and is returned with the price's original decimals.
                    val calculated: BigMoney =
                        cardAmount.exchangedAmount.multiplyBy(totalQuantity)
                    val total = calculated.copy(
                        decimals = priceLimit,

                        )

                    TotalCash(totalCost = total)
                }
            }


        } else {
            // This exchanged offer has no collar applied and serves only the minimum-quantity and
            // total calculations below.
            val exchangedOffer = offer.exchangeWith(exchangeQuote)
            // The market path needs collar data, so a selected item that is not an
            // OrderItemsProvider throws.
            val tradingItemMeta = tradingItem as? OrderItemsProvider
                ?: throw java.lang.IllegalArgumentException("No trading content was supplied")


            // v is the working price after the matching market collar's order limit; it and its
            // exchanged form drive the cost, tax and value-limit checks.
            val v
                    :   BigMoney = calculateAmount(
                hasCollars = tradingItemMeta,
                configuration = configuration,
                orderDisplayType = orderDisplayType,
                price = offer
            )

            val finalOfferAmount = v.exchangeWith(exchangeQuote)

            val panicPromptBeta: BigMoney = finalOfferAmount.exchangedAmount

            return when (userInput) {
                is UserInput.Shares -> {
                    // For whole-share items fractionalRules is null, which makes the minimum order
                    // value zero and makes the quantity scales fall back to the cash decimals or
                    // zero below.
                    val fractionalRules = tradingItem as? MarketFractionalQuantityContent
                    val multiplier = BigDecimal.ONE.add(taxRate).add(additionalTaxRate)
                    val taxedCardAlert: BigMoney = panicPromptBeta.multiplyBy(multiplier)
                    // outcomeValue stays in the instrument's currency and is used only for the
                    // value-limit check, while taxedCardAlert is the same taxed price in the cash
                    // currency.
                    val outcomeValue = v.multiplyBy(multiplier)
                    val matchResult = userInput.value

                    // Example: a taxed per-share cost of 33.5 and 3 shares give 100.5, and the fee
                    // is computed on that.
                    val hint1 = taxedCardAlert.multiplyBy(matchResult)
                    val estimatedFee = fee.apply(hint1)
                    // A zero minimum in the cash currency means the minimum-quantity branch is
                    // never taken for non-negative costs.
                    val explanation = fractionalRules?.fractionalRules?.minimumOrderValue
                        ?: totalCashBalance.copy(amountField = BigDecimal.ZERO)
                    when {
                        // Unlike the limit path, a zero quantity is caught here before the cash
                        // check.
                        matchResult.isZeroAmount -> {
                            EmptyCash(
                                totalCashBalance.copy(amountField = BigDecimal.ZERO))
                        }
                        hint1 + estimatedFee > totalCashBalance -> {
                            // The buying power is truncated to the instrument's quantity decimals,
                            // or to the cash decimals when no fractional rules exist.
                            val rawFractionScale = fractionalRules?.fractionalRules?.quantityDecimalsNumber

                                ?: totalCashBalance.decimals

                            val cashAvailableBuyingPower: BigMoney =
                                (totalCashBalance - estimatedFee)
                            val divisible: BigDecimal =
                                cashAvailableBuyingPower.amount.setScale(
                                    rawFractionScale, DOWN)
                                    .max(BigDecimal.ZERO)
                            // Example: with quantity decimals 4, cash after fees of 500.123456
                            // becomes 500.1234. Divided by 33.5 with DOWN, it keeps four decimals
                            // and gives 14.9290. Negative buying power has already been clamped to
                            // zero.
                            val stockDivisior: BigDecimal =
                                taxedCardAlert.amount
                            // decimal-rounded share quantity
                            val availableQuantityToBuy = divisible.divide(stockDivisior, DOWN)


                            // Non-fractional items are then floored to whole shares, so 14.9290
                            // becomes 14.
                            MaxQuantity(availableQuantityToBuy
                                .scaleToWholeIfNotFractional(
                                    tradingItem = tradingItem
                                
                                ))
                        }
                        else -> {

                            // an order below the instrument's minimum order value
                            // yields the minimum quantity instead
                            when {
                                // The taxed cost is compared with the minimum, but the minimum
                                // quantity is derived from the untaxed, uncollared exchanged
                                // offer.
                                hint1 < explanation -> {

                                    val captureScale =

                                        fractionalRules?.fractionalRules?.quantityDecimalsNumber
                                            ?: 0


                                    // The minimum is rounded up to the quantity decimals (zero for
                                    // whole-share items) and divided rounding up, keeping that
                                    // scale. A minimum of 1 with four decimals at 33.5 gives
                                    // 1.0000 / 33.5 = 0.0299.
                                    val amount = explanation.amount
                                        .setScale(captureScale, UP)
                                    val lowestStockQuantity = amount
                                        .divide(exchangedOffer.exchangedAmount.amount, UP)

                                    MinimumQuantity(lowestStockQuantity)
                                }
                                matchResult > shareLimit -> ShareLimit(shareLimit)
                                // The value limit is checked against the taxed, collared price in
                                // the instrument's currency times the shares.
                                outcomeValue.multiplyBy(matchResult) > valueLimit -> ValueLimit(
                                    valueLimit)
                                else -> {
                                    // The total is the uncollared, untaxed exchanged offer times
                                    // the shares, rounded up to the price's decimals. For example,
                                    // 33.333 × 3 = 99.999 becomes 100.00 with two decimals.
                                    val amt1 = exchangedOffer.exchangedAmount.multiplyBy(matchResult)
                                    val total = amt1.amount.setScale(priceLimit, UP)

                                    // The returned money copies the exchanged offer's other fields
                                    // and replaces only its amount and decimals.
                                    TotalCash(totalCost = exchangedOffer.exchangedAmount.copy(
                                        decimals = priceLimit,

                                        amountField = total)
                                    )
                                }
                            }
                        }
                    }
                }
                is UserInput.Cash -> {
                    // Cash input is accepted only for fractional market content; any other
                    // selected item throws.
                    val alertPanic: FractionalMarketContent =
                        tradingItem as? FractionalMarketContent
                            ?: throw IllegalArgumentException(
                                "Cash input can only be fractional")


                    val dp = userInput.value
                    // The fee is computed on the entered cash amount itself and is used only in
                    // the balance check.
                    val amount2 = fee.apply(dp)

                    val k: Int = alertPanic.rules.quantityDecimalsNumber


                    val exchangeAmount1Large =
                        dp.amount
                    val n = exchangeAmount1Large
                    val incompleteAmount: BigDecimal = panicPromptBeta.amount
                    // The quantity is derived from the full entered amount and the collared,
                    // untaxed exchanged price, using the instrument's quantity decimals; the fee
                    // is not deducted first.
                    val quantity = calculateQuantity(
                        total = n,
                        price = incompleteAmount,
                        fraction = k
                    )
                    // The value limit is converted into the cash currency so it can be compared
                    // with the entered amount.
                    val exchangeAve2 = valueLimit.exchangeWith(exchangeQuote)
                    val instrument = alertPanic

                    // The minimum order value is passed through calculateAmount like the price, so
                    // the collar chosen from configuration.offer also applies to the minimum.
                    val orderDisplayTypez: OrderDisplayType =
                        displayTypeFor(instrument.tradingType)
                    val calculated: BigMoney =
                        calculateAmount(
                            hasCollars = instrument as OrderItemsProvider,
                            configuration = configuration,
                            orderDisplayType = orderDisplayTypez,
                            price = instrument.rules.minimumOrderValue
                        )

                    // minimum amount rounded up to whole units of the currency
                    val orderDisplayTypezRoundedup: BigDecimal =
                        calculated.amount
                            .setScale(0, UP)
                    // Example: a resolved minimum of 4.20 becomes 5, and that rounded figure is
                    // both the comparison threshold and the amount returned.
                    val orderDisplayTypezRoundedBigNumberIsh: BigMoney =
                        calculated.copy(amountField = orderDisplayTypezRoundedup
                        )

                    // The checks run in this order, so a zero entry gives EmptyQuantity even when
                    // the minimum is above zero. The cash check also comes before the value and
                    // share limits.
                    return when {
                        dp.isZero -> EmptyQuantity(0.toBigDecimal())
                        dp < orderDisplayTypezRoundedBigNumberIsh -> {
                            MinimumFractionalAmount(orderDisplayTypezRoundedBigNumberIsh)
                        }
                        // When entered cash plus fee exceeds the balance, the outcome carries the
                        // whole balance, not the balance less the fee.
                        dp.plus(amount2) > totalCashBalance -> {
                            Cash(totalCashBalance)
                        }
                        dp > exchangeAve2.exchangedAmount -> {
                            ValueLimit(exchangeAve2.exchangedAmount)
                        }
                        // The share limit is checked on the quantity derived from the cash, since
                        // no share count was entered.
                        quantity > shareLimit -> {
                            ShareLimit(shareLimit)
                        }
                        else -> {
                            TotalQuantity(quantity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the same selector createOrder uses, so callers get the item that createOrder
     * would price for the same input.
     */
    override fun createTradingItem(type: ClientOrderType, input: UserInput): TradingItem? {
        return TradingItemSelector.findTradingItem(type, input)
    }

    /**
     * Uses the first item whose range holds the offer, with the lower bound exclusive, the upper
     * inclusive and missing bounds open. The order limit is resolved with up = true. If no item
     * matches, price is returned unchanged.
     */
    override fun calculateAmount(
        hasCollars: OrderItemsProvider,
        configuration: OrderConfiguration,
        orderDisplayType: OrderDisplayType,
        price: BigMoney

    ): BigMoney {


        // The collar is chosen from configuration.offer, not from price, so a minimum order value
        // passed as price is adjusted by the collar of the current offer.
        val offer: BigMoney = configuration.offer

        // The provider's items are read as market collars, and the first one whose range holds the
        // offer wins.
        @Suppress("UNCHECKED_CAST")
        val collar = (hasCollars.items as List<OrderMarketCollar>)
            .find {
                val above = it.lowerRange?.let { minAmountInclusive ->

                    offer > minAmountInclusive
                } ?: true

                val below = it.upperRange?.let { maxAmountInclusive ->
                    offer <= maxAmountInclusive
                } ?: true

                above && below


            }

        return collar?.orderLimit?.resolve(price, isBuyAction = true)
            ?: price
    }

    private fun BigDecimal.scaleToWholeIfNotFractional(
        tradingItem: TradingItem,

        ): BigDecimal {
        // only fractional trading types keep decimals, others are floored to whole units
        val fractional: Boolean = tradingItem.tradingType?.isFractional() == true
        // FLOOR rounds toward negative infinity, so 9.46 becomes 9; a null trading type counts as
        // non-fractional.
        return if (fractional) this else setScale(0, FLOOR)
    }
}
