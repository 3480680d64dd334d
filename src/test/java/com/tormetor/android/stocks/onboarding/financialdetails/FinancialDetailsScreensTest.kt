package com.tormetor.android.stocks.onboarding.financialdetails

import android.app.Activity
import android.view.ViewGroup
import api.StandInApis.Companion.awaitMain
import app.databinding.OnboardingStepBinding
import app.databinding.OnboardingStepBinding2
import app.databinding.OnboardingStepBinding3
import app.databinding.OnboardingStepBindingBase
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.onboarding.databinding.FragmentStartInvestingBinding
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
 * The appropriateness questions that the router opens for the financial-details step,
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

    /** Checks that [screen] shows the texts of [ids]. */
    private fun shows(screen: Activity, vararg ids: Int) = StartHost.visibleText(screen).let { texts ->
        assertTrue(texts.toString(), texts.containsAll(ids.map { screen.getString(it) }))
    }

    /** Checks that a question screen asks [question] with a Yes and a No, under its bar and title. */
    private fun asks(screen: Activity, question: Int) {
        shows(screen, question, R.string.common_yes, R.string.common_no)
        screen.binding<OnboardingStepBinding>().run { assertTrue(StartHost.topDown(toolbar, subtitleText, headerText)) }
    }

    /** Goes on from the appropriateness landing to its first question. */
    private fun questions(landing: Activity): Activity {
        landing.binding<OnboardingStepBinding2>().continueButton.performClick()
        return StartHost.follow(landing, 3_000)
    }

    @Test
    fun `each question asks with Yes and No, a first-timer is encouraged, and the answers go on to the risk questions`() {
        val investing = questions(open(AppropriatenessLandingActivity.createIntent(context)))
        asks(investing, R.string.onboarding_appropriateness_previous_investments_question)
        // "No, this is my first time" opens the start-investing sheet, whose Continue goes on.
        answer(investing, false)
        val sheet = (investing as FragmentActivity).supportFragmentManager.findFragmentByTag("START_INVESTING") as DialogFragment
        assertEquals(listOf(R.string.onboarding_start_investing_title, R.string.onboarding_start_investing_description, R.string.common_continue).map(context::getString),
            StartHost.visibleText(sheet.requireView()))
        (sheet.requireView().getTag(R.id.dataBinding) as FragmentStartInvestingBinding).startInvestingButton.performClick()
        val balance = StartHost.follow(investing, 3_000)
        asks(balance, R.string.onboarding_appropriateness_balance_question)
        val deposit = answer(balance, true)
        shows(deposit, R.string.onboarding_appropriateness_balance_title)
        asks(deposit, R.string.onboarding_appropriateness_deposit_question)
        val netWorth = answer(deposit, true) as NetWorthActivity
        assertEquals(FinancialDetails(investedInShares = false, understandsBalanceChanges = true, understandsLosingFunds = true), netWorth.details)
    }

    @Test
    fun `a risk not understood is accepted on the warning before the risk questions`() {
        val investing = questions(open(AppropriatenessLandingActivity.createIntent(context)))
        val warning = answer(answer(answer(investing, true), true), false) as RiskWarningActivity
        shows(warning, R.string.onboarding_risk_warning_title, R.string.onboarding_risk_warning_description,
            R.string.onboarding_risk_warning_accept, R.string.onboarding_risk_warning_decline)
        warning.viewBinding.run { assertTrue(StartHost.topDown(toolbar, warning.findViewById(R.id.title_text_view), firstOptionRadio, secondOptionRadio, nextButton)) }
        // Declining turns Continue into Quit; accepting then goes on.
        warning.viewBinding.secondOptionRadio.performClick()
        settle(300)
        assertEquals(context.getString(R.string.onboarding_appropriateness_risk_warning_quit), warning.viewBinding.nextButton.text.toString())
        warning.viewBinding.firstOptionRadio.performClick()
        settle(300)
        assertEquals(listOf(true, false), listOf(warning.viewBinding.firstOptionRadio, warning.viewBinding.secondOptionRadio).map { it.isChecked })
        warning.viewBinding.nextButton.performClick()
        // The warning's result goes back to the deposit question, which opens the risk questions.
        val netWorth = StartHost.follow(warning, 3_000) as NetWorthActivity
        assertEquals(false, netWorth.details.understandsLosingFunds)
        assertEquals(true, netWorth.details.acceptsRisk)
    }

    @Test
    fun `the risk answers finalize the step and the selfie follows`() {
        // The step router opens the landing for the current step, as after the step before.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking { component.provideOnboardingCoordinator().navigateTo(api.getCurrentApplication(), host) }
        val investing = questions(StartHost.follow(host, 3_000))
        val netWorth = answer(answer(answer(investing, true), true), true)
        // The net worth, the source of funds ("other", typed on its own screen), the planned amount; no company.
        val other = pick(pick(netWorth, 1), 0)
        shows(other, R.string.onboarding_risk_source_of_funds_title, R.string.onboarding_risk_source_of_funds_description, R.string.common_next)
        other.binding<OnboardingStepBindingBase>().run {
            assertTrue(StartHost.topDown(progressToolbar, other.findViewById(R.id.title_text_view), errorEditText, spinnerButton))
            errorEditText.binding.editText.setText("Lottery")
            spinnerButton.performClick()
        }
        val owner = pick(StartHost.follow(other, 3_000), 0)
        asks(owner, R.string.onboarding_risk_company_owner_subtitle)
        answer(owner, false)

        check(awaitMain { "POST /applicants/api/5/applications/current/financial_details" in backend.state.requests }) { backend.state.requests }
        assertTrue(backend.state.requests.toString(), "PUT /applicants/api/5/applications/current/financial_details" in backend.state.requests)
        val sent = runBlocking { api.getFinancialDetails() }.data!!
        assertEquals(listOf("50K_100K", "Lottery", "0_5K"), listOf(sent.netWorth, sent.sourceOfFunds, sent.expectedInvestedFunds))
        assertEquals(OnboardingStepLink.LIVE_SELFIE, runBlocking { api.getCurrentApplication() }.next)
    }
}
