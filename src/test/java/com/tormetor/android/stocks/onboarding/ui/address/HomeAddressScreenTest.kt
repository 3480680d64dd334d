package com.tormetor.android.stocks.onboarding.ui.address

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C6: the home-address screen of the onboarding host sends the typed address with its Next button. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class HomeAddressScreenTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theTypedAddressIsSentAndTheStepMovesOn() {
        val context = RuntimeEnvironment.getApplication()
        val user = backend.state.register().also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        runBlocking { component.onboardingSdkProvider.get().fetchStep() }

        val activity = Robolectric.buildActivity(
            OnboardingMainActivity::class.java,
            Intent(context, OnboardingMainActivity::class.java).putExtra("CURRENT_STEP", OnboardingStepLink.ADDRESS_DETAILS),
        ).setup().get()
        awaitMain { tagged(activity, "city") != null }
        mapOf("street" to "Damrak", "number" to "1", "postcode" to "1012 LG", "city" to "Amsterdam").forEach { (tag, text) ->
            tagged(activity, tag)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        awaitMain { true }
        click(activity, "Next")

        val sent = "PUT /applicants/api/5/applications/current/addresses"
        // The step moves on: the host leaves the address for the next step's screen or another activity.
        val movedOn = { tagged(activity, "city") == null || shadowOf(activity).peekNextStartedActivity() != null }
        awaitMain { sent in backend.state.requests && movedOn() }
        assertTrue(backend.state.requests.toString(), sent in backend.state.requests && movedOn())
    }
}
