package com.tormetor.android.stocks.features.all.settings.communication

import api.PortfolioPresentationApi
import api.TestBackend
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.socket.subscription.account.CommunicationConfigurationSubscriptionHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import socket.callbacks.SocketEventListener

/**
 * The monthly report e-mail of the communication settings (K2): switched for the user at the
 * stand-in; with no socket confirmation, the profile's setting decides the result.
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationUseCaseTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun monthlyReportIsSwitchedForTheUserOnly() = runBlocking {
        val user = backend.signIn()
        val other = backend.state.createUser("bob@example.com")
        // The profile is not loaded yet, so the use case asks for no socket channel.
        val session = backend.startSession()
        // A socket that delivers nothing: the confirmation never comes.
        val socket = object : SocketListener {
            override fun addEventHandler(eventClass: Class<*>, eventHandler: SocketEventListener<*>) {}
            override fun removeEventHandler(eventHandler: SocketEventListener<*>) {}
        }
        val useCase = CommunicationUseCase(
            backend.appApi(PortfolioPresentationApi::class.java), session,
            CommunicationConfigurationSubscriptionHelper(socket, WebSocketSubscriptionManager(socket), session),
        )
        assertEquals(CommunicationSuccess(true), useCase.submitMonthlyTransactionReporting(true))
        assertEquals(true, user.settings.monthlyReporting)
        assertEquals(false, other.settings.monthlyReporting)
        assertEquals(true, useCase.getMonthlyTransactionReporting())
    }
}
