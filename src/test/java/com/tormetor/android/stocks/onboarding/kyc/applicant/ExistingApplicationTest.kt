/*
 * Drives the existing-application screen against the in-process backend. The test signs in a user
 * with a PIN, refreshes the session and moves the application up to PROOF_OF_ID. It then builds
 * the screen and waits for the saved details to load. Next it checks the values, the labels and
 * the layout order. Finally it taps Yes and follows the step router to the ID screen.
 */
package com.tormetor.android.stocks.onboarding.kyc.applicant

import android.view.ViewGroup
import api.StandInApis.Companion.awaitMain
import app.databinding.KycApplicantBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.ui.button.widget.ButtonLoadingState
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The existing-application screen shows the details given so far under their labels, and "yes" confirms them and goes on to the next step. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ExistingApplicationTest {
    /**
     * The backend that records each request the app makes; it is stopped after the test.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theGivenDetailsAreShownAndConfirmed() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        // The Hilt entry point is cast to the concrete component to reach its providers directly.
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        // Refreshes the session so that the PIN status set just above is what the app sees.
        runBlocking { component.userSessionProvider.get().updateUser() }
        // Advances the application so the backend holds the personal and address details this
        // screen reads back.
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.PROOF_OF_ID) }

        // setup() takes the activity through create, start and resume, so it begins loading
        // straight away.
        val screen = Robolectric.buildActivity(ExistingApplicationActivity::class.java, ExistingApplicationActivity.createIntent(context)).setup().get()
        // The data binding is read from the tag on the content view's first child, since the
        // activity's own binding field isn't used here.
        val binding = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as KycApplicantBinding
        // The details arrive asynchronously. The test polls until the surname is shown before
        // reading the other fields.
        check(awaitMain { binding.surnameView.text.toString() == "Smit" })
        assertEquals(listOf("Ann", "Damrak", "1012 LG", "Amsterdam"),
            listOf(binding.firstNameView, binding.streetNameView, binding.postCodeView, binding.cityView).map { it.text.toString() })
        // The question, each value's label, and the answers: Yes sends the application, No asks about the existing one.
        val texts = StartHost.visibleText(screen)
        // Only the presence of each label is checked here; their order is checked further down.
        assertTrue(texts.toString(), texts.containsAll(listOf(R.string.confirm_details_body, R.string.first_name, R.string.last_name,
            R.string.onboarding_info_sex_title, R.string.onboarding_personal_information_date_of_birth_title,
            R.string.onboarding_personal_information_country_subtitle, R.string.onboarding_personal_information_nationality_subtitle,
            R.string.onboarding_address_field_street, R.string.onboarding_address_field_house_number, R.string.onboarding_address_field_postcode,
            R.string.onboarding_address_field_city).map(screen::getString)))
        // The button texts are compared as literal English, so a change of locale or string would
        // break this line.
        assertEquals(listOf("Yes", "No"), listOf(binding.buttonNext, binding.buttonPrevious).map { it.text.toString() })
        // Under the bar and the question, each label above its value.
        assertTrue(StartHost.topDown(binding.toolbar, screen.findViewById(R.id.header_text_view), screen.findViewById(R.id.first_name_label_text_view),
            binding.firstNameView, screen.findViewById(R.id.surname_label_text_view), binding.surnameView))

        binding.buttonNext.performClick()
        // Tapping Yes must send the applicant details; awaitMain polls the backend's request log.
        check(awaitMain { "POST /applicants/api/5/applications/current/applicant" in backend.state.requests })
        // While the request is pending, the Next button switches to its progress state.
        check(awaitMain { binding.buttonNext.state == ButtonLoadingState.PROGRESS })
        // The stand-in's answer names the ID check next, which the step router opens.
        val next = StartHost.follow(screen, 5_000, until = ProofOfIdActivity::class.java)
        // The router must land on the ID check itself, not on some screen in between.
        assertEquals(ProofOfIdActivity::class.java, next.javaClass)
    }
}
