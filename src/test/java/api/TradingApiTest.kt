package api

import api.TradingBackend.Companion.APPLE
import backend.TradingHandler
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.common.domain.model.order.OrderUpdate
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import java.math.BigDecimal
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Part E's jobs through the app's API interfaces against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradingApiTest {
    private val backend = TradingBackend()
    private val profileApi = backend.api<SecurityProfileApi>()
    private val ordersApi = backend.api<PortfolioPresentationApi>()
    private val queryApi = backend.api<PortfolioQueryApi>()

    @After
    fun stop() = backend.close()

    private fun order(type: TradingType, quantity: String, price: String? = null) = OrderRequest(
        type, OrderDirection.BUY, APPLE, null,
        price = price?.let { BigMoney("EUR", 2, BigDecimal(it)) }, feeEstimate = null, quantity = BigDecimal(quantity),
    )

    /** E1: the product page's security, social info and market hours. */
    @Test
    fun productPageLoadsTheSecurityProfile() = runBlocking {
        val profile = profileApi.getSecurityProfile(APPLE)
        assertEquals(APPLE, profile.security.id)
        assertFalse(profile.socialInfo.following)
        assertTrue(profile.pendingOrders.orEmpty().isEmpty())
    }

    /** E1, E2: the price line of a time frame runs from the closing bid to the quote; an unknown frame is refused. */
    @Test
    fun priceGraphRunsFromTheCloseToTheQuote() = runBlocking {
        val api = backend.api<MarketQueryService>()
        val security = backend.state.securities.getValue(APPLE)
        val graph = api.getPriceGraph(APPLE, "1d").pricesTimeline
        assertEquals(0, security.closingBid.compareTo(graph.first().price))
        assertEquals(0, security.bid.compareTo(graph.last().price))
        assertEquals(400, (runCatching { api.getPriceGraph(APPLE, "2W") }.exceptionOrNull() as HttpException).code())
    }

    /** E7: a market order fills at the offer; the cash drops by value, fee and TOB tax; the details show it. */
    @Test
    fun placedMarketOrderIsExecutedAndCharged() = runBlocking {
        val offer = backend.state.securities.getValue(APPLE).offer
        val order = ordersApi.createOrder(order(TradingType.MARKET, "2"))
        val value = offer.multiply(BigDecimal(2))
        val tob = value.multiply(TradingHandler.TOB_RATE).setScale(2, java.math.RoundingMode.UP)
        assertEquals(0, (BigDecimal(1000) - value - TradingHandler.FLAT_FEE_AMOUNT - tob).compareTo(backend.user.cash))
        val details = queryApi.getOrderDetails(order.id)
        assertEquals(OrderState.EXECUTED, details.securityOrder.order.orderState)
        assertEquals(BigDecimal(2), backend.user.positions.getValue(APPLE).quantity.stripTrailingZeros())
    }

    /** E7: the placed order is announced on users.me.orders, in the shape the app reads. */
    @Test
    fun placedOrderIsAnnouncedOnTheOrdersChannel() = runBlocking {
        val events = LinkedBlockingQueue<String>()
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url("ws://127.0.0.1:${backend.server.port}/ws").header("Authorization", "Bearer ${backend.user.accessToken}").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { events += text }
            },
        )
        assertTrue(events.poll(10, TimeUnit.SECONDS)!!.contains("connect.connected"))
        socket.send("""{"subscribeTo":["users.me.orders"]}""")
        while (backend.server.socket.subscriptions(backend.user).isEmpty()) Thread.sleep(20)
        val order = ordersApi.createOrder(order(TradingType.LIMIT_ORDER_1D, "1", price = "170.00"))
        val event = Json.parseToJsonElement(events.poll(10, TimeUnit.SECONDS)!!).jsonObject
        assertEquals("order.update", event["t"]?.jsonPrimitive?.content)
        val update = SerialisationModule.provideJson().decodeFromString(OrderUpdate.serializer(), event.getValue("body").toString())
        assertEquals(order.id, update.id)
        socket.close(1000, null)
        Unit
    }

    /** E7 error path: more than the cash allows is refused and nothing moves. */
    @Test
    fun orderAboveTheCashIsRefused() = runBlocking {
        val error = runCatching { ordersApi.createOrder(order(TradingType.MARKET, "50")) }.exceptionOrNull()
        assertEquals(409, (error as HttpException).code())
        assertEquals(0, BigDecimal(1000).compareTo(backend.user.cash))
    }
}
