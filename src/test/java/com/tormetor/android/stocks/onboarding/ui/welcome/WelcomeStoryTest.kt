package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.features.all.login.LoginActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** B1: the guest lands on the welcome stories, whose actions open the sign-up, the terms and the log-in. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WelcomeStoryTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /** The guest's welcome stories and the screen's model, whose handlers its buttons call. */
    private fun stories(): Pair<WelcomeStoryActivity, WelcomeStoryViewModel> =
        (StartHost.launch() as WelcomeStoryActivity).let { it to ViewModelProvider(it)[WelcomeStoryViewModel::class.java] }

    @Test
    fun createAccountStartsTheSignUp() {
        val (welcome, model) = stories()
        model.onPrimaryClick()
        val top = StartHost.follow(welcome, 8_000)
        assertTrue(backend.state.requests.toString(), "GET /applicants/api/5/applications/current" in backend.state.requests)
        // A new user sets a PIN first.
        assertTrue("reached ${top.javaClass.name}", top is PinCodeActivity)
    }

    @Test
    fun termsAndLogInOpenTheirScreens() {
        val (welcome, model) = stories()
        model.onTermsClick()
        val terms = StartHost.follow(welcome, 3_000)
        assertTrue("reached ${terms.javaClass.name}", terms is WebViewActivity)
        assertEquals("https://invest.example/legal/", terms.intent.getStringExtra("URL"))
        model.onLoginClick()
        val login = StartHost.follow(welcome, 3_000)
        assertTrue("reached ${login.javaClass.name}", login is LoginActivity)
    }
}
