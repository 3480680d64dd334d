/*
 * Walks the Compose personal-details questions in OnboardingMainActivity with semantics actions
 * from the shared screen helpers. The first test confirms the residence, searches for and picks a
 * nationality, declines a second one, enters the name and gender, and corrects an under-age date
 * on the keypad. It then gives a city of birth and expects the backend to receive the details and
 * name ADDRESS_DETAILS as the next step. The second test checks that going back from the
 * second-nationality question returns to the nationality question. Both tests pause the
 * choreographer first, and settle() then moves the clock so that frames run.
 */
package com.tormetor.android.stocks.onboarding.personaldetails

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The personal-details questions the router opens at the residence step, answered one by one. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class PersonalDetailsScreenTest {
    /**
     * The backend that records requests and holds the application's steps.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theQuestionsAreAnsweredInTurn() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        // The Hilt entry point is cast to the concrete component to reach its providers.
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        // Refreshes the session so the PIN status set just above takes effect.
        runBlocking { component.userSessionProvider.get().updateUser() }
        val api = component.onboardingSdkProvider.get().apiClient.value.applicationService
        // Leaves PERSONAL_DETAILS as the application's current step.
        runBlocking { OnboardingStepsTest.completeUpTo(api, OnboardingStepLink.PERSONAL_DETAILS) }
        // The questions' loaders animate without end: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The CURRENT_STEP extra tells the main activity which step's questions to show.
        val steps = open(Intent(context, OnboardingMainActivity::class.java).putExtra("CURRENT_STEP", OnboardingStepLink.PERSONAL_DETAILS))

        // The detected residence is confirmed; the nationality is searched by name and picked; no second nationality.
        assertTrue(textsWith(steps, "Netherlands").toString(), "Country of residence" in textsWith(steps, "Netherlands"))
        click(steps, "Yes")
        // Each tap is followed by settle() so the next question is composed before it is searched
        // for.
        settle()
        click(steps, steps.getString(R.string.onboarding_personal_information_nationality_search_placeholder))
        settle()
        // Both queries go into the same search field, and each replaces the text before it. The
        // lowercase "ger" still listing Germany shows that matching ignores case.
        for ((query, country) in listOf("ger" to "Germany", "Pol" to "Poland")) {
            // The first node that accepts SetText is the nationality search field.
            nodes(steps.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(query))
            settle(500)
            assertTrue(texts(steps).toString(), country in texts(steps))
        }
        // Picking Poland leads to the second-nationality question, which "No" answers.
        click(steps, "Poland")
        settle()
        click(steps, "No")
        settle()
        // The name as on the ID, the gender, the date of birth on the keypad, the city of birth.
        textsWith(steps, "First name")
        // zip pairs the first two text fields with the first name and the surname; any further
        // fields are left alone.
        nodes(steps.window.decorView).filter { SemanticsActions.SetText in it.config }.zip(listOf("Ann", "Smit")) { field, name ->
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(name))
        }
        settle(500)
        click(steps, "Continue")
        settle()
        click(steps, "Female")
        settle()
        // Under 18, the screen says so; the date is deleted on the keypad and typed again.
        "03142010".forEach { click(steps, it.toString()) }
        // An under-18 date keeps the warning on screen.
        assertTrue(texts(steps).toString(), "You must be at least 18 years old." in textsWith(steps, "You must be at least 18 years old."))
        // Eight taps on delete, one per digit typed, empty the date before the valid one is
        // entered.
        repeat(8) { tagged(steps, "NumberPad-delete")!!.config[SemanticsActions.OnClick].action!!() }
        "01011990".forEach { click(steps, it.toString()) }
        settle(500)
        click(steps, "Next")
        settle()
        // The only text field on this question is the city of birth.
        nodes(steps.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Amsterdam"))
        settle(500)
        click(steps, "Next")

        // Polls for the submission; on timeout the failure shows the screen's texts.
        check(awaitMain { "PUT /applicants/api/5/applications/current/personal_details" in backend.state.requests }) { texts(steps) }
        // After the submission, the backend names the address step as the next one.
        assertEquals(OnboardingStepLink.ADDRESS_DETAILS, runBlocking { api.getCurrentApplication() }.next)
    }

    /** Back on the second-nationality question shows the nationality question again: the picked country isn't submitted anew. */
    @Test
    fun backFromTheSecondNationalityShowsTheNationality() {
        val context = RuntimeEnvironment.getApplication()
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        runBlocking { component.userSessionProvider.get().updateUser() }
        val api = component.onboardingSdkProvider.get().apiClient.value.applicationService
        runBlocking { OnboardingStepsTest.completeUpTo(api, OnboardingStepLink.PERSONAL_DETAILS) }
        ShadowChoreographer.setPaused(true)
        // The cast gives access to the back dispatcher used below.
        val steps = open(Intent(context, OnboardingMainActivity::class.java).putExtra("CURRENT_STEP", OnboardingStepLink.PERSONAL_DETAILS)) as ComponentActivity
        textsWith(steps, "Netherlands")
        click(steps, "Yes")
        settle()
        click(steps, steps.getString(R.string.onboarding_personal_information_nationality_search_placeholder))
        settle()
        nodes(steps.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Pol"))
        settle(500)
        click(steps, "Poland")
        settle()
        // Waits until the second-nationality question is showing before going back.
        textsWith(steps, "Second nationality")
        // Back is sent through the dispatcher, as a system back press would be.
        steps.onBackPressedDispatcher.onBackPressed()
        settle()
        // The nationality question's title must be shown again after going back.
        assertTrue(texts(steps).toString(), steps.getString(R.string.onboarding_personal_information_nationality_title) in texts(steps))
    }
}
