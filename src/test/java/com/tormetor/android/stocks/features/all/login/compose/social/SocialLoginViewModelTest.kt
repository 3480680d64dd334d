package com.tormetor.android.stocks.features.all.login.compose.social

import android.os.Looper
import api.TestBackend
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.auth.GoogleAuthClientImpl
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.login.LoginDataController
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Requesting a login link by e-mail (B2) from the login screen's view model. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginViewModelTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun loginLinkIsMailedToTheAccount() {
        backend.state.createUser("ann@example.com")
        val session = backend.startSession()
        val analytics = object : AnalyticsManager {
            override suspend fun initialize() {}
            override fun isTrackingEnabled() = true
            override fun setEventListener(screenEvent: ScreenEvent) {}
            override fun setScreenListener(analyticsEvent: AnalyticsEvent) {}
            override fun setTrackingEnabled(z: Boolean) {}
            override fun setUserPropertyListener(valueEvent: ValueEvent) {}
            override fun trackDeepLink(deepLink: DeepLink) {}
        }
        val viewModel = SocialLoginViewModel(
            LoginDataController(session), analytics, GoogleAuthClientImpl(RuntimeEnvironment.getApplication()), session, JobIdlingResource()
        )
        viewModel.onLoginWithEmail("ann@example.com")
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.emailLoginSuccessState.value != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, viewModel.emailLoginSuccessState.value)
        assertEquals(false, viewModel.emailLoadingState.value)
        assertEquals("ann@example.com", backend.state.mails.single().to)
    }
}
