package com.tormetor.android.stocks

import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The app starts from its launcher and bootstraps a session (and its device) against the backend stand-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class StartTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestRegistersAndReachesTheWelcome() {
        StartHost.handOverMessagingToken()
        val top = StartHost.launch()
        val requests = backend.state.requests
        assertTrue(requests.toString(), requests.containsAll(listOf("POST /api/3/register", "GET /portfolio-query/21/users/profile", "PUT /inbox-presentation/21/users/me/device")))
        assertTrue("reached ${top.javaClass.name}", top is WelcomeStoryActivity)
    }

    @Test
    fun aSignedInUserRefreshesTheSessionAndReachesTheTabBar() {
        backend.signIn("start@example.com")
        val top = StartHost.launch()
        val requests = backend.state.requests
        // containsAll alone would still pass if both start paths ran, so the register call is also
        // required to be absent.
        assertTrue(requests.toString(), requests.containsAll(listOf("POST /api/3/refresh", "GET /portfolio-query/21/users/profile")) && "POST /api/3/register" !in requests)
        assertTrue("reached ${top.javaClass.name}", top is TabBarActivity)
    }
}
