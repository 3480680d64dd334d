package com.tormetor.android.stocks.features.all.login.compose.social

import api.StandInApis.Companion.awaitMain
import api.TestBackend
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.auth.GoogleAuthClientImpl
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.login.LoginDataController
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.user.core.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Logging in with Google (B4) from the login screen's view model (the e-mail link: LoginScreenTest). */
@RunWith(RobolectricTestRunner::class)
class SocialLoginViewModelTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    private fun viewModel(session: UserSession): SocialLoginViewModel {
        val analytics = object : AnalyticsManager {
            override suspend fun initialize() {}
            override fun isTrackingEnabled() = true
            override fun setEventListener(screenEvent: ScreenEvent) {}
            override fun setScreenListener(analyticsEvent: AnalyticsEvent) {}
            override fun setTrackingEnabled(z: Boolean) {}
            override fun setUserPropertyListener(valueEvent: ValueEvent) {}
            override fun trackDeepLink(deepLink: DeepLink) {}
        }
        return SocialLoginViewModel(
            LoginDataController(session), analytics, GoogleAuthClientImpl(RuntimeEnvironment.getApplication()), session, JobIdlingResource()
        )
    }

    /** B4: the account the Google sign-in screen answers with logs in to its user. */
    @Test
    fun googleSignInLogsInTheAccountOfTheGoogleId() {
        val user = backend.state.createUser("ann@example.com", googleId = "g-1")
        val session = backend.startSession()
        val viewModel = viewModel(session)
        // As the sign-in screen returns it (the library's factory: id, ID token, e-mail, ..., obfuscated id, scopes).
        val account = GoogleSignInAccount.zaa("g-1", "id-token", "ann@example.com", null, null, null, null, 0L, "g-1", emptySet<Scope>())
        viewModel.requestAccessTokenAndProceedWithSignIn(Tasks.forResult(account))
        awaitMain { viewModel.loginEvents.value != null }
        assertTrue(backend.state.requests.toString(), "POST /api/3/authorize" in backend.state.requests)
        assertEquals(user.accessToken, session.credentials!!.token)
        assertSame(SocialLoginStateVariant.LoginSucceeded, viewModel.loginEvents.value!!.value)
    }
}
