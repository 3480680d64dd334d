package com.tormetor.android.stocks.onboarding.financialdetails

import android.app.Activity
import android.content.Intent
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
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.AppropriatenessDetails
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit.DepositQuestionActivity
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
import org.robolectric.Shadows.shadowOf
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
    private val api = (EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl).let { component ->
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

    @Test
    fun `C13 the three answers go on to the risk questions`() {
        val landing = open(AppropriatenessLandingActivity.createIntent(context))
        landing.binding<OnboardingStepBinding2>().continueButton.performClick()
        val investing = StartHost.follow(landing, 3_000)
        val netWorth = answer(answer(answer(investing, true), true), true) as NetWorthActivity
        assertEquals(FinancialDetails(investedInShares = true, understandsBalanceChanges = true, understandsLosingFunds = true), netWorth.details)
    }

    @Test
    fun `C14 a risk not understood is accepted on the warning before the risk questions`() {
        // As the balance question opens the deposit question, after yes to both questions before.
        val deposit = open(Intent(context, DepositQuestionActivity::class.java)
            .putExtra("APPROPRIATENESS_DETAILS", AppropriatenessDetails(investedBefore = true, understandsBalanceChanges = true)))
        deposit.binding<OnboardingStepBinding>().secondaryButtonOne.performClick()
        check(awaitMain(step = 50) { shadowOf(deposit).peekNextStartedActivityForResult() != null })
        val asked = shadowOf(deposit).nextStartedActivityForResult
        val warning = Robolectric.buildActivity(RiskWarningActivity::class.java, asked.intent).setup().get()
        warning.viewBinding.firstOptionRadio.performClick()
        warning.viewBinding.nextButton.performClick()
        // The warning's result, handed back to the question as the system does.
        shadowOf(deposit).callOnActivityResult(asked.requestCode, shadowOf(warning).resultCode, null)
        val netWorth = StartHost.follow(deposit, 3_000) as NetWorthActivity
        assertEquals(false, netWorth.details.understandsLosingFunds)
        assertEquals(true, netWorth.details.acceptsRisk)
    }

    @Test
    fun `C15 the risk answers finalize the step and the selfie follows`() {
        val config = runBlocking { api.getFinancialDetails() }.config!!
        val netWorth = open(Intent(context, NetWorthActivity::class.java).putExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", config)
            .putExtra("EXTRA_FINANCIAL_DETAILS", FinancialDetails(investedInShares = true, understandsBalanceChanges = true, understandsLosingFunds = true)))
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
