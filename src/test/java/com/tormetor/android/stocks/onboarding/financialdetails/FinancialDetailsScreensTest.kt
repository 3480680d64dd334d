package com.tormetor.android.stocks.onboarding.financialdetails

import android.app.Activity
import android.view.ViewGroup
import api.StandInApis.Companion.awaitMain
import app.databinding.OnboardingStepBinding
import app.databinding.OnboardingStepBinding2
import app.databinding.OnboardingStepBinding3
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingActivity
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskWarningActivity
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthActivity
import com.tormetor.android.stocks.onboarding.next
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetails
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

/**
 * C13, C14, C15: the appropriateness questions that the router opens for the financial-details step,
 * the risk warning they lead to when a risk is not understood, and the risk questions whose answers
 * finalize the step at the stand-in.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class FinancialDetailsScreensTest {
    private val backend = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
    private val api = run {
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        runBlocking { component.userSessionProvider.get().updateUser() }
        component.onboardingSdkProvider.get().apiClient.value.applicationService.also {
            runBlocking { OnboardingStepsTest.completeUpTo(it, OnboardingStepLink.FINANCIAL_DETAILS) }
        }
    }

    @After
    fun stop() = backend.stop()

    private fun <T> Activity.binding(): T =
        @Suppress("UNCHECKED_CAST") (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as T)

    /** Gives the question's yes or no, then follows to the screen that it opens. */
    private fun answer(question: Activity, yes: Boolean): Activity {
        question.binding<OnboardingStepBinding>().run { if (yes) primaryButtonOne else secondaryButtonOne }.performClick()
        return StartHost.follow(question, 3_000)
    }

    /** The answers the risk questions start with. */
    private val Activity.details get() = intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS") as FinancialDetails

    /** Picks the [index]th option of a risk question's list, then follows to the screen that it opens. */
    private fun pick(screen: Activity, index: Int): Activity {
        val list = screen.binding<OnboardingStepBinding3>().recyclerView
        check(awaitMain { list.childCount > index })
        list.getChildAt(index).performClick()
        return StartHost.follow(screen, 3_000)
    }

    /** Goes on from the appropriateness landing to its first question. */
    private fun questions(landing: Activity): Activity {
        landing.binding<OnboardingStepBinding2>().continueButton.performClick()
        return StartHost.follow(landing, 3_000)
    }

    @Test
    fun `C13 the three answers go on to the risk questions`() {
        val investing = questions(open(AppropriatenessLandingActivity.createIntent(context)))
        val netWorth = answer(answer(answer(investing, true), true), true) as NetWorthActivity
        assertEquals(FinancialDetails(investedInShares = true, understandsBalanceChanges = true, understandsLosingFunds = true), netWorth.details)
    }

    @Test
    fun `C14 a risk not understood is accepted on the warning before the risk questions`() {
        val investing = questions(open(AppropriatenessLandingActivity.createIntent(context)))
        val warning = answer(answer(answer(investing, true), true), false) as RiskWarningActivity
        warning.viewBinding.firstOptionRadio.performClick()
        warning.viewBinding.nextButton.performClick()
        // The warning's result goes back to the deposit question, which opens the risk questions.
        val netWorth = StartHost.follow(warning, 3_000) as NetWorthActivity
        assertEquals(false, netWorth.details.understandsLosingFunds)
        assertEquals(true, netWorth.details.acceptsRisk)
    }

    @Test
    fun `C15 the risk answers finalize the step and the selfie follows`() {
        // The step router opens the landing for the current step, as after the step before.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking { component.provideOnboardingCoordinator().navigateTo(api.getCurrentApplication(), host) }
        val investing = questions(StartHost.follow(host, 3_000))
        val netWorth = answer(answer(answer(investing, true), true), true)
        // The net worth, the source of funds (the free-text "other" comes first), the planned amount; no company.
        val owner = pick(pick(pick(netWorth, 1), 1), 0)
        answer(owner, false)

        check(awaitMain { "POST /applicants/api/5/applications/current/financial_details" in backend.state.requests }) { backend.state.requests }
        assertTrue(backend.state.requests.toString(), "PUT /applicants/api/5/applications/current/financial_details" in backend.state.requests)
        val sent = runBlocking { api.getFinancialDetails() }.data!!
        assertEquals(listOf("50K_100K", "salary", "0_5K"), listOf(sent.netWorth, sent.sourceOfFunds, sent.expectedInvestedFunds))
        assertEquals(OnboardingStepLink.LIVE_SELFIE, runBlocking { api.getCurrentApplication() }.next)
    }
}
