package com.tormetor.android.stocks.features.all.guide

import api.StandInApis.Companion.awaitMain
import androidx.work.impl.WorkManagerImpl
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** D7: the getting-started guide inflates its data-bound layouts and lists its sections and steps. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class GettingStartedTest {
    private val backend = BackendServer().start().also { it.realtime.start() }

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aSignedInUserSeesTheGuide() {
        val user = backend.state.createUser("guide@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val activity = Robolectric.buildActivity(GettingStartedActivity::class.java).setup().get()
        awaitMain(step = 50) { "Create an account" in StartHost.visibleText(activity) }
        val text = StartHost.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("The basics", "Create an account", "Make a deposit")))
    }
}
