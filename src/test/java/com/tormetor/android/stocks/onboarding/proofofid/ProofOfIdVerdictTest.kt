package com.tormetor.android.stocks.onboarding.proofofid

import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import socket.subscriptions.OrderSocketSubscription

/** C9 and L1: the ID check's verdict, sent on the user's onboarding channel, reaches the waiting step model. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ProofOfIdVerdictTest {
    private val backend = BackendServer().start().also { it.realtime.start() }

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theVerdictOfTheSubmittedScanReachesTheModel() {
        val user = backend.state.createUser("id@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        StartHost.launch()

        // As the activity component builds it for the ID scan screen.
        val model = ProofOfIdModel(
            component.stepFactoryProvider.get(),
            OrderSocketSubscription(component.socketListenerProvider.get(), component.createSocketClient(), component.userSessionProvider.get()),
        )
        val verdicts = CopyOnWriteArrayList<ProofOfIdEvent>()
        model.eventHandler = { verdicts += it }
        awaitMain { "users.me.onboarding" in backend.socket.subscriptions(user) }

        // A scan of someone whose personal details are not given yet is rejected.
        runBlocking {
            component.onboardingSdkProvider.get().fetchStep()
            model.process(null)
        }
        awaitMain { verdicts.isNotEmpty() }
        assertEquals(listOf(ProofOfIdEvent.OnRejected), verdicts)
    }
}
