package com.tormetor.android.stocks

import androidx.work.impl.WorkManagerImpl
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job A1: the app starts from its launcher and bootstraps a session against the backend stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class StartTest {
    private val backend = BackendServer().start().also { it.realtime.start() }

    // WorkManager keeps its instance in statics, which outlive the test's Application.
    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aGuestRegistersAndReachesTheWelcome() {
        val top = StartHost.launch()
        val requests = backend.state.requests
        assertTrue(requests.toString(), requests.containsAll(listOf("POST /api/3/register", "GET /portfolio-query/21/users/profile")))
        assertTrue("reached ${top.javaClass.name}", top is WelcomeStoryActivity)
    }

    @Test
    fun aSignedInUserRefreshesTheSessionAndReachesTheTabBar() {
        val user = backend.state.createUser("start@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get()
            .setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiresIn = AuthHandler.ACCESS_TOKEN_SECONDS))
        val top = StartHost.launch()
        val requests = backend.state.requests
        assertTrue(requests.toString(), requests.containsAll(listOf("POST /api/3/refresh", "GET /portfolio-query/21/users/profile")) && "POST /api/3/register" !in requests)
        assertTrue("reached ${top.javaClass.name}", top is TabBarActivity)
    }
}
