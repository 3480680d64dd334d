/*
 * Checks the buy and sell order calculators without any screen, against order configurations from
 * a TradingBackend that is closed after each test. JUnit makes a new instance for each test, so
 * every test fetches its own buy configuration for APPLE and keeps its offer amount for the
 * expected values. Each check casts the outcome to the type it expects, so a wrong outcome fails
 * with a ClassCastException.
 */
package com.tormetor.android.stocks.features.all.order

import api.PortfolioQueryApi
import api.TradingBackend
import api.TradingBackend.Companion.APPLE
import backend.BackendPosition
import backend.TradingHandler
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.common.domain.model.order.UserInput
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order input's rules on the order configurations that the stand-in sends for a buy and for a sell. */
@RunWith(RobolectricTestRunner::class)
class OrderCalculatorTest {
    private val backend = TradingBackend()
    private val configuration = runBlocking { backend.api<PortfolioQueryApi>().getOrderConfiguration(APPLE, "BUY") }
    private val offer = configuration.offer.amount
    private val calculator = OrderCalculator()

    @After
    fun stop() = backend.close()

    private fun type(displayed: OrderDisplayType): ClientOrderType = configuration.clientOrderTypes.first { it.displayedType == displayed }

    private fun eur(amount: String) = BigMoney("EUR", 2, BigDecimal(amount))

    /**
     * The fee comes from createTradingItem for the same input, and !! fails if no item comes back;
     * unlike the sell test, no held quantity is passed.
     */
    private fun market(input: UserInput) = type(OrderDisplayType.MARKET).let { market ->
        calculator.createOrder(configuration, market, configuration.offer, input, null, calculator.createTradingItem(market, input)!!.fee)
    }

    /**
     * Always one share, so the outcome turns only on the price.
     */
    private fun limit(price: String) = type(OrderDisplayType.LIMIT_ORDER_1D).let { limit ->
        calculator.createOrder(configuration, limit, eur(price), UserInput.Shares(BigDecimal.ONE), null, limit.tradingTypes.first().fee)
    }

    /** By shares the total is priced, by amount the quantity; above the cash the maximum is told. */
    @Test
    fun marketOrderBySharesOrByAmount() {
        val byShares = market(UserInput.Shares(BigDecimal(2))) as TotalCash
        // compareTo ignores scale and BigDecimal.equals does not: 200 and 200.00 compare as 0.
        assertEquals(0, (offer * BigDecimal(2)).compareTo(byShares.totalCost.amount))

        val tooMany = market(UserInput.Shares(BigDecimal(100))) as MaxQuantity
        val taxedOffer = offer * (BigDecimal.ONE + TradingHandler.TOB_RATE)
        // 100 shares cost more than there is to spend, so the maximum is 999.00 over the offer
        // taxed at TOB_RATE, rounded down. setScale(0) without a rounding mode throws if that
        // maximum has a fraction.
        assertEquals(BigDecimal("999.00").divide(taxedOffer, 0, RoundingMode.DOWN), tooMany.maxQuantity.setScale(0))

        val byAmount = market(UserInput.Cash(eur("500"))) as TotalQuantity
        // assertEquals here also requires the scale QUANTITY_DECIMALS.
        assertEquals(BigDecimal(500).divide(offer, TradingHandler.QUANTITY_DECIMALS, RoundingMode.DOWN), byAmount.totalQuantity)

        assertEquals(configuration.availableCash, (market(UserInput.Cash(eur("2000"))) as Cash).maxCash)
        assertEquals(0, BigDecimal.ONE.compareTo((market(UserInput.Cash(eur("0.50"))) as MinimumFractionalAmount).minimumFractional.amount))
    }

    /** A limit price outside the collar is refused with the bound, rounded inward to the tick. */
    @Test
    fun limitPriceIsKeptInTheCollarOnTheTick() {
        val content = type(OrderDisplayType.LIMIT_ORDER_1D).tradingTypes.first { it.tradingType == TradingType.LIMIT_ORDER_1D } as Limit1DContent
        // The tick grows with the price: 0.01 at 5 and 0.05 at the offer.
        assertEquals(0, BigDecimal("0.01").compareTo(limitPriceStep(content, eur("5"))))
        assertEquals(0, BigDecimal("0.05").compareTo(limitPriceStep(content, offer.let { BigMoney("EUR", 2, it) })))

        val lower = (limit("1.00") as LowerLimitOutcome).minimum.amount
        val upper = (limit("100000.00") as Maximum).max.amount
        assertEquals(0, lower.remainder(BigDecimal("0.05")).signum())
        assertEquals(0, upper.remainder(BigDecimal("0.05")).signum())
        assertTrue(lower < offer && lower >= offer * BigDecimal("0.9") && upper > offer && upper <= offer * BigDecimal("1.1"))

        // The offer cut to one decimal lies on the 0.05 tick and just under the offer, so it is
        // accepted.
        assertTrue(limit(offer.setScale(1, RoundingMode.DOWN).toPlainString()) is TotalCash)
    }

    /** A sell is capped by the shares held (whole shares of a holding's fraction without it); a fractional sell must reach the minimum and leave none or the minimum. */
    @Test
    fun sellIsCheckedAgainstTheSharesHeld() {
        // The holding is set before the sell configuration is fetched, so that configuration
        // includes it.
        backend.user.positions[APPLE] = BackendPosition(APPLE, BigDecimal("2.5"), offer)
        val sell = runBlocking { backend.api<PortfolioQueryApi>().getOrderConfiguration(APPLE, "SELL") }
        val market = sell.clientOrderTypes.first { it.displayedType == OrderDisplayType.MARKET }
        val seller = SellOrderCalculator()
        fun order(quantity: String) = UserInput.Shares(BigDecimal(quantity)).let { input ->
            seller.createOrder(sell, market, sell.bid, input, sell.availableQuantity, seller.createTradingItem(market, input)!!.fee)
        }
        // A whole request of 3 is capped at the holding's whole part, 2, while the fractional
        // request of 3.5 is capped at all 2.5 shares.
        assertEquals(0, BigDecimal(2).compareTo((order("3") as MaxQuantity).maxQuantity))
        assertEquals(0, BigDecimal("2.5").compareTo((order("3.5") as MaxQuantity).maxQuantity))
        assertEquals(0, (sell.bid.amount * BigDecimal("2.5")).compareTo((order("2.5") as TotalCash).totalCost.amount))
        assertTrue(order("0.001") is MinimumQuantity)
        // Selling 2.499 would leave 0.001 shares. The remainder asked for is 1 over the bid,
        // rounded up to QUANTITY_DECIMALS, which is the quantity worth at least one euro.
        assertEquals(BigDecimal.ONE.divide(sell.bid.amount, TradingHandler.QUANTITY_DECIMALS, RoundingMode.UP), (order("2.499") as MinimumRemainder).minimumRemainder)
    }
}
