/*
 * Tests the Compose address step hosted by OnboardingMainActivity against a BackendServer started
 * directly, with a user registered and given tokens on that server and the same tokens placed in
 * the app's session. addressStep() can answer the earlier steps for a country of residence,
 * fetches the current step, opens the host and waits for the city field. type() fills fields
 * through their SetText semantics action, found by test tag, and click() presses Next. Assertions
 * read the server's request log, the dialogs shown and the application's next step.
 */
package com.tormetor.android.stocks.onboarding.ui.address

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.work.impl.WorkManagerImpl
import api.StandInApis.Companion.awaitMain
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.next
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home-address screen of the onboarding host sends the typed address with its Next button; the stand-in checks the fields of the country's form. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class HomeAddressScreenTest {
    private val backend = BackendServer().start()

    @After
    fun stop() {
        backend.stop()
        // Clears the WorkManager instance set during the test, so that the next test's application
        // does not reuse it.
        WorkManagerImpl.setDelegate(null)
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Cast to AppComponentImpl to reach the session and onboarding SDK providers that the helpers
     * below use.
     */
    private val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl

    /**
     * A getter, so every use goes back through the provider instead of holding one service.
     */
    private val api get() = component.onboardingSdkProvider.get().apiClient.value.applicationService

    /** The signed-in guest's address step (a resident of [residence], whose earlier steps are answered), opened as the router opens it. */
    private fun addressStep(residence: String? = null): Activity {
        // Registers a new user on the server and issues tokens for the verified client ID; also()
        // returns that user for its tokens.
        val user = backend.state.register().also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        // Places the same tokens in the app's session, so the app's requests are made as this
        // user.
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        runBlocking {
            // With no residence the earlier steps stay unanswered; with one, they are answered for
            // that country, which decides the form shown.
            residence?.let { OnboardingStepsTest.completeUpTo(api, OnboardingStepLink.ADDRESS_DETAILS, it) }
            // The SDK fetches the current step before the host opens, just as it would before the
            // router opens the host.
            component.onboardingSdkProvider.get().fetchStep()
        }
        val activity = Robolectric.buildActivity(
            OnboardingMainActivity::class.java,
            Intent(context, OnboardingMainActivity::class.java).putExtra("CURRENT_STEP", OnboardingStepLink.ADDRESS_DETAILS),
        ).setup().get()
        // The city field appears once the form has been drawn. The wait is not asserted, so if the
        // field never appears, the failure shows up later at a tagged() call.
        awaitMain { tagged(activity, "city") != null }
        return activity
    }

    private fun type(activity: Activity, vararg fields: Pair<String, String>) {
        // The !! throws if no node carries the tag; invoking SetText replaces the field's whole
        // text.
        fields.forEach { (tag, text) -> tagged(activity, tag)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        // A condition that is true at once; the wait is made only for the main-thread work that
        // awaitMain runs before returning.
        awaitMain { true }
    }

    @Test
    fun theTypedAddressIsSentAndTheStepMovesOn() {
        val activity = addressStep()
        type(activity, "street" to "Damrak", "number" to "1", "postcode" to "1012 LG", "city" to "Amsterdam")
        click(activity, "Next")

        val sent = "PUT /applicants/api/5/applications/current/addresses"
        // The step moves on: the host leaves the address for the next step's screen or another activity.
        val movedOn = { tagged(activity, "city") == null || shadowOf(activity).peekNextStartedActivity() != null }
        // The wait is not checked; the assertion on the next line repeats both conditions and
        // prints the request log if either fails.
        awaitMain { sent in backend.state.requests && movedOn() }
        assertTrue(backend.state.requests.toString(), sent in backend.state.requests && movedOn())
    }

    @Test
    fun aGermanAddressHasNoPostcodeAndIsCheckedByItsOwnFields() {
        val activity = addressStep(residence = "DE")
        // The German form has no postcode field, so its tag finds nothing.
        assertEquals(null, tagged(activity, "postcode"))
        // A one-letter street is refused.
        type(activity, "street" to "K", "number" to "17", "city" to "Leipzig")
        click(activity, "Next")
        // The backend's refusal comes back as a dialog, which must be showing before its buttons
        // are read.
        check(awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true })
        val refused = AppBackend.alert()
        assertEquals("Cancel", refused.getButton(AlertDialog.BUTTON_NEUTRAL).text.toString())
        // Cancel closes the dialog and leaves the form as it was, so only the street needs
        // retyping.
        refused.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Number and city keep the values typed before the refusal.
        type(activity, "street" to "Karl-Liebknecht-Str.")
        click(activity, "Next")
        // Accepted: the step moves on, and the ID scan follows.
        check(awaitMain { tagged(activity, "city") == null || shadowOf(activity).peekNextStartedActivity() != null })
        // Reads the next step from the backend, so this checks what the server recorded, not only
        // what the screen shows.
        assertEquals(OnboardingStepLink.PROOF_OF_ID, runBlocking { api.getCurrentApplication() }.next)
    }
}
