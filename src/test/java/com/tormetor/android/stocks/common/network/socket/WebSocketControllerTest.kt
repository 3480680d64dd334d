package com.tormetor.android.stocks.common.network.socket

import api.StandInApis.Companion.awaitMain
import androidx.compose.foundation.p_2
import app.logging.FilteredLoggingMessageHandlerFactory
import app.socket.SocketClientFactory
import api.DepositReminderApi
import api.SavingsPlanApi
import app.raltatec.serialization.SavingsPlanRequest
import app.socket.event.PortfolioMessage
import app.socket.event.ReportMessage
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import java.math.BigDecimal
import backend.SignedInBackend
import com.tormetor.android.stocks.common.network.ConnectivityMonitor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import socket.callbacks.SocketEventListener

/**
 * The savings plan's messages and the app's websocket controller, built as the app component builds it, against the
 * stand-in's socket (the quotes, badges and reconnect with backoff on screen, and the reconnect on the network's return:
 * PortfolioScreenTest and TabBarTest).
 */
@RunWith(RobolectricTestRunner::class)
class WebSocketControllerTest {
    private val backend = SignedInBackend("socket@example.com")
    private val context = RuntimeEnvironment.getApplication()
    private val controller = WebSocketControllerImpl(
        backend.socketUri(),
        SocketClientFactory(backend.client, backend.json, FilteredLoggingMessageHandlerFactory()),
        backend.json,
        p_2(15),
        ConnectivityMonitor(context),
    )

    @After
    fun tearDown() {
        // The controller closes its own socket before the server it points at goes away.
        controller.disconnect()
        backend.stop()
    }

    private fun channels() = backend.server.socket.subscriptions(backend.user)

    @Test
    fun planMessagesFollowCreateAndDelete() {
        // Copy-on-write lists, because the handlers may append from the socket's thread while the
        // test reads them on its own thread.
        val configured = CopyOnWriteArrayList<ReportMessage>()
        val deleted = CopyOnWriteArrayList<PortfolioMessage>()
        controller.addEventHandler(ReportMessage::class.java, SocketEventListener<ReportMessage> { configured += it })
        controller.addEventHandler(PortfolioMessage::class.java, SocketEventListener<PortfolioMessage> { deleted += it })
        controller.connect()
        // The subscription is sent only once the connection reports CONNECTED.
        check(awaitMain { controller.connection?.status == BaseWebSocket.Status.CONNECTED })
        WebSocketSubscriptionManager(controller).subscribe("users.me.status.v2")
        // Equality rather than containment, so any extra channel on the server side fails the
        // wait.
        check(awaitMain { channels() == setOf("users.me.status.v2") })

        // The plan's configured and deleted messages that the plan use case waits for.
        val item = InvestmentItem("IE00B4L5Y983", "World", BigMoney("EUR", 2, BigDecimal("40")), SecurityType.ETF, null)
        val id = runBlocking { backend.api<SavingsPlanApi>().createSavingsPlan(SavingsPlanRequest(3, "World", listOf(item), PlanPaymentMethodType.Manual)) }.id
        check(awaitMain { configured.isNotEmpty() })
        // The request's amount of 40 is expected back as 40.00; BigDecimal equality compares
        // scale, so 40 itself would not match.
        assertEquals(id to BigDecimal("40.00"), configured.single().report.let { it.planId to it.amountToInvest.amount })
        runBlocking { backend.api<DepositReminderApi>().deleteInvestmentBucket(id) }
        check(awaitMain { deleted.isNotEmpty() })
        // single() also fails if the deletion produced more than one portfolio message.
        assertEquals(id, deleted.single().portfolio.planId)
    }
}
