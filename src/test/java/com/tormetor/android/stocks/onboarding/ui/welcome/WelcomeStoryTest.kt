package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The guest lands on the welcome stories, the first one in the CRM's copy; Create account starts the sign-up (the terms: CrmTest; the log-in: LoginScreenTest). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WelcomeStoryTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theStoriesShowTheCrmsCopyAndCreateAccountStartsTheSignUp() {
        backend.server.crm.variables["App_Onboarding.Welcome.Page1.Title"] = JsonPrimitive("Invest from one euro")
        val welcome = StartHost.launch(settleMillis = 5_000) as WelcomeStoryActivity
        // The stories run through under Robolectric's clock: the first one's copy, as the screen got it.
        val first = ViewModelProvider(welcome)[WelcomeStoryViewModel::class.java].pages.value.first()
        assertEquals(BoxedString.Plain("Invest from one euro"), (first as WelcomeStoryPageIllustration).title)
        AppScreens.click(welcome, welcome.getString(R.string.onboarding_welcome_stories_create_account_button_title))
        val top = StartHost.follow(welcome, 8_000)
        assertTrue(backend.state.requests.toString(), "GET /applicants/api/5/applications/current" in backend.state.requests)
        // A new user sets a PIN first.
        assertTrue("reached ${top.javaClass.name}", top is PinCodeActivity)
    }
}
