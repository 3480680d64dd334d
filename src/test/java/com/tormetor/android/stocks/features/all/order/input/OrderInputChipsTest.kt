package com.tormetor.android.stocks.features.all.order.input

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.PortfolioQueryApi
import api.SecurityProfileApi
import api.StandInApis
import api.TradingBackend
import api.TradingBackend.Companion.APPLE
import backend.TradingHandler
import app.quote.QuoteSubscription
import app.state.MarketOrderInputState
import com.tormetor.android.stocks.analytics.manager.NoOpAnalyticsManager
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.order.OrderCalculator
import com.tormetor.android.stocks.features.all.order.TradingTypeDataStorage
import com.tormetor.android.stocks.user.core.UserSessionStorage
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.QuoteStore
import com.tormetor.android.stocks.common.network.socket.SocketListener
import socket.callbacks.SocketEventListener
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager

/** E4: the 25–100 % chips of a fractional market buy fill the input with that share of the cash. */
@RunWith(RobolectricTestRunner::class)
class OrderInputChipsTest {
    @Test
    fun chipsFillTheInputWithAShareOfTheCash() = TradingBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        val preferences = { name: String -> app.getSharedPreferences(name, Context.MODE_PRIVATE) }
        // The quotes aren't followed here: a socket that takes no handlers.
        val socket = object : SocketListener {
            override fun addEventHandler(eventClass: Class<*>?, eventHandler: SocketEventListener<*>?) = Unit
            override fun removeEventHandler(eventHandler: SocketEventListener<*>?) = Unit
        }
        val security = runBlocking { backend.api<SecurityProfileApi>().getSecurityProfile(APPLE) }.security
        val model = OrderInputViewModel(
            SavedStateHandle(mapOf("EXTRA_ORDER_DIRECTION" to OrderDirection.BUY, "EXTRA_SECURITY" to security)),
            JobIdlingResource(),
            OrderInputUseCase(
                backend.api(), backend.api<PortfolioQueryApi>(),
                QuoteSubscription(socket, WebSocketSubscriptionManager(socket)),
                QuoteStore(socket, WebSocketSubscriptionManager(socket)),
            ),
            StandInApis.formatter(), OrderCalculator(),
            UserSessionStorage(app, preferences("user"), preferences("secure"), SerialisationModule.provideJson()),
            TradingTypeDataStorage(preferences("trading")), NoOpAnalyticsManager,
        )
        model.viewModelScope.launch { model.state.collect {} }
        model.loadData()
        StandInApis.awaitMain { model.state.value is MarketOrderInputState }
        val state = model.state.value as MarketOrderInputState
        assertEquals(listOf("0.25", "0.5", "0.75"), state.chips.map { it.percentage.toPlainString() })
        // By shares 100 % of the cash leaves nothing for the fee and tax, so its chip is hidden.
        val offer = runBlocking { backend.api<PortfolioQueryApi>().getOrderConfiguration(APPLE, "BUY") }.offer.amount
        fun input() = (model.state.value as MarketOrderInputState)
        model.onPercentageClick(BigDecimal("0.25"))
        StandInApis.awaitMain { input().input != state.input }
        assertEquals(BigDecimal(250).divide(offer, 4, RoundingMode.DOWN), BigDecimal(input().input))

        // By amount the 100 % chip takes the fee off the cash, so the order fits and may go on.
        model.onToggleClick()
        StandInApis.awaitMain { input().chips.size == 4 }
        model.onPercentageClick(input().chips.last().percentage)
        StandInApis.awaitMain { input().enableNext }
        assertTrue(input().enableNext)
        assertEquals("€" + (BigDecimal(1000) - TradingHandler.FLAT_FEE_AMOUNT).setScale(2).toPlainString(), input().input)
    }
}
