/*
 * Drives the phone-number onboarding screen against an in-process backend. The test signs a user
 * in, loads that user into the session and advances the application to the phone-number step, and
 * only then builds the screen, because the screen fetches the saved number as it opens (the
 * awaited GET). Typed text plus the keyboard's Done action decides whether Next is enabled.
 * Clicking Next sends a PUT and starts the verification activity. The backend's recorded requests
 * are the shared state the assertions read.
 */
package com.tormetor.android.stocks.onboarding.phonenumber

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import api.StandInApis.Companion.awaitMain
import app.databinding.PhoneNumberBindingBase
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The phone-number screen's Next sends the typed mobile number (as people type it, spaced) and opens the SMS code. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PhoneNumberScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theTypedNumberIsSentAndTheSmsCodeFollows() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        // Loads the signed-in user, with its PIN status, into the session before any screen asks
        // for it.
        runBlocking { component.userSessionProvider.get().updateUser() }
        // Moves the onboarding application forward so that the phone number is the current step
        // when the screen opens.
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.PHONE_NUMBER) }

        // Frames come as the clock moves: a loader that animates without end keeps the setup's idle() busy otherwise.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(PhoneNumberActivity::class.java, PhoneNumberActivity.createIntent(context)).setup().get()
        // Data binding keeps the binding as the R.id.dataBinding tag on the layout's root view;
        // that is how the test reaches the typed fields.
        val binding = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as PhoneNumberBindingBase
        // check throws if awaitMain gives up, so the test stops here unless the screen has loaded
        // the number.
        check(awaitMain { "GET /applicants/api/5/applications/current/personal_details/phone_number" in backend.state.requests })
        // The condition is never true, so this only keeps the main thread running for the full
        // 1,000 ms, polling every 50 ms, to let the screen settle.
        awaitMain(1_000, 50) { false }
        // Typed and done on the keyboard: too short a number can't be sent; a valid one typed with spaces can.
        val field = binding.errorEditText.findViewById<EditText>(R.id.input_edit_text)!!
        assertEquals(screen.getString(R.string.common_next), binding.spinnerButton.text.toString())
        assertTrue(StartHost.visibleText(screen).toString(), screen.getString(R.string.onboarding_phone_number_title) in StartHost.visibleText(screen))
        assertTrue(StartHost.topDown(binding.progressToolbar, screen.findViewById(R.id.title_text_view), binding.errorEditText, binding.spinnerButton))
        // Each call replaces the whole text, then fires Done, the action after which the button's
        // state is checked.
        fun type(number: String) = field.run { setText(number); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        type("+353 12")
        // The button must stay disabled for the whole second; it fails if the button becomes
        // enabled at any point.
        assertFalse(awaitMain(1_000, 50) { binding.spinnerButton.isEnabled })
        type("+353 87 123 4567")
        check(awaitMain(step = 50) { binding.spinnerButton.isEnabled })
        binding.spinnerButton.performClick()

        // peek leaves the started intent queued, so the nextStartedActivity call below can still
        // consume and inspect it.
        check(awaitMain { shadowOf(screen).peekNextStartedActivity() != null })
        assertTrue(backend.state.requests.toString(), "PUT /applicants/api/5/applications/current/personal_details/phone_number" in backend.state.requests)
        assertEquals(PhoneVerificationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
