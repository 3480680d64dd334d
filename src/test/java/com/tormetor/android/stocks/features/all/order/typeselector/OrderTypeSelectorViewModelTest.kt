package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.lifecycle.SavedStateHandle
import api.PortfolioPresentationApi
import api.PortfolioQueryApi
import api.TradingBackend
import api.TradingBackend.Companion.APPLE
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** E6: the order types of the configuration, the one-day limit closed once the day's limit orders are used. */
@RunWith(RobolectricTestRunner::class)
class OrderTypeSelectorViewModelTest {
    private val formatter = MoneyFormatter(
        CurrencyFormat(), NoCurrencyFormat(), OrdinalFormat(), DecimalFormat(), DecimalPercentageFormat(),
        DateFormatterImpl(RuntimeEnvironment.getApplication()),
    )

    private fun TradingBackend.selector() = OrderTypeSelectorViewModel(
        SavedStateHandle(mapOf(
            OrderTypeSelectorViewModel.DISPLAY_TYPES to runBlocking { api<PortfolioQueryApi>().getOrderConfiguration(APPLE, "BUY") }.clientOrderTypes,
            OrderTypeSelectorViewModel.SELECTED_DISPLAY_TYPE to OrderDisplayType.MARKET,
            OrderTypeSelectorViewModel.ORDER_DIRECTION to OrderDirection.BUY,
        )),
        formatter,
    )

    private fun OrderTypeSelectorViewModel.item(type: OrderDisplayType) = state.value.items.first { it.orderDisplayType == type }

    @Test
    fun limitOrderClosesWhenTheDayIsUsedUp() = TradingBackend().use { backend ->
        val open = backend.selector()
        assertTrue(open.item(OrderDisplayType.MARKET).selected)
        assertTrue(open.item(OrderDisplayType.LIMIT_ORDER_1D).availability is OrderTypeLimitItem)
        assertTrue(open.item(OrderDisplayType.BASIC).availability is UnavailableOrderType)

        repeat(3) {
            runBlocking {
                backend.api<PortfolioPresentationApi>().createOrder(OrderRequest(
                    TradingType.LIMIT_ORDER_1D, OrderDirection.BUY, APPLE, null,
                    price = BigMoney("EUR", 2, BigDecimal("150.00")), feeEstimate = null, quantity = BigDecimal.ONE,
                ))
            }
        }
        val closed = backend.selector()
        assertTrue(closed.item(OrderDisplayType.LIMIT_ORDER_1D).availability is UnavailableOrderType)
        assertEquals(null, closed.item(OrderDisplayType.LIMIT_ORDER_1D).remainingOrdersDescription)
    }
}
