/*
 * Opens the transaction-reporting activity directly once the backend has been advanced to that
 * step, checks its title, buttons, disclaimer and the order of its views, then types a number and
 * presses Next. The user session is reloaded before the steps are completed, so the app sees the
 * PIN status set on the backend user. After the click, the test waits for an activity to start,
 * then checks both the recorded PUT and which activity that is.
 */
package com.tormetor.android.stocks.onboarding.transactionreporting

import android.view.ViewGroup
import android.widget.EditText
import api.StandInApis.Companion.awaitMain
import app.databinding.TransactionReportingBaseBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActivity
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

/** The transaction-reporting screen asks for the stand-in's ID number type and says why, sends the typed number and opens the tax number. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class TransactionReportingScreenTest {
    /**
     * A fresh backend for each test instance, stopped after the test whether it passed or failed.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theTypedNumberIsSentAndTheTaxNumberFollows() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        // Reloads the user from the backend so that the app's session holds the "ENABLED" status
        // just set.
        runBlocking { component.userSessionProvider.get().updateUser() }
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.TRANSACTION_REPORTING) }

        val screen = Robolectric.buildActivity(TransactionReportingActivity::class.java, TransactionReportingActivity.createIntent(context)).setup().get()
        // The layout root's data binding, found under its tag on the content frame's first child.
        val binding = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as TransactionReportingBaseBinding
        // check() throws IllegalStateException if the title never reads the ID type that the
        // backend returns for this user.
        check(awaitMain { binding.titleText.text.toString() == "National ID number" })
        // Next sends the number; Skip, beside it, skips the ID type; the description says why it is asked.
        assertEquals(listOf(R.string.common_next, R.string.common_skip).map(screen::getString), listOf(binding.submitButton, binding.secondaryButton).map { it.text.toString() })
        assertTrue(StartHost.visibleText(screen).toString(), screen.getString(R.string.onboarding_nin_disclaimer) in StartHost.visibleText(screen))
        // Asserts that these five views appear in this order from the top of the screen down.
        binding.run { assertTrue(StartHost.topDown(toolbar, titleText, screen.findViewById(R.id.description), errorInput, submitButton)) }
        binding.errorInput.findViewById<EditText>(R.id.input_edit_text)!!.setText("AB123456")
        binding.submitButton.performClick()

        // peek leaves the intent in the queue, so nextStartedActivity below can still take it.
        check(awaitMain { shadowOf(screen).peekNextStartedActivity() != null })
        // The PUT must already be in the log by the time the next activity starts; the message
        // prints every request.
        assertTrue(backend.state.requests.toString(), "PUT /applicants/api/5/applications/current/transaction_reporting" in backend.state.requests)
        assertEquals(TaxNumberActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
