package com.tormetor.android.stocks.onboarding.taxnumber

import android.app.Activity
import android.view.ViewGroup
import api.StandInApis.Companion.awaitMain
import app.databinding.OnboardingStepBaseBinding
import app.databinding.TaxNumberBaseBinding
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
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

/** C12: after the tax number, the screen asks about a second tax residence; "yes" loads the stand-in's countries to pick from. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class TaxCountryQuestionTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    private fun <T> Activity.binding(): T =
        @Suppress("UNCHECKED_CAST") (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as T)

    @Test
    fun yesLoadsTheCountriesOfASecondResidence() {
        val context = RuntimeEnvironment.getApplication()
        backend.signIn("ann@example.com")
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        runBlocking { OnboardingStepsTest.completeUpTo(component.onboardingSdkProvider.get().apiClient.value.applicationService, OnboardingStepLink.TAX_NUMBER) }

        val taxNumber = Robolectric.buildActivity(TaxNumberActivity::class.java, TaxNumberActivity.createIntent(context)).setup().get()
        taxNumber.binding<TaxNumberBaseBinding>().run {
            errorEditText.binding.editText.setText("123456782")
            continueButton.performClick()
        }
        val question = StartHost.follow(taxNumber, 2_000)
        assertTrue("reached ${question.javaClass.name}", question is TaxCountryQuestionActivity)
        val screen = question.binding<OnboardingStepBaseBinding>()
        assertEquals(question.getString(R.string.onboarding_second_tax_number_prompt_question), screen.statusDescription.text.toString())

        screen.secondaryButton.performClick()
        awaitMain { shadowOf(question).peekNextStartedActivity() != null }
        assertTrue(backend.state.requests.toString(), "GET /applicants/api/5/tax_number/countries" in backend.state.requests)
        assertEquals(CountrySelectionActivity::class.java.name, shadowOf(question).nextStartedActivity.component?.className)
    }
}
