/*
 * Drives the tax-number screen through its second-residence question under Robolectric, against a
 * local backend whose request log and stored data the assertions read. ask() signs in, advances
 * the onboarding to the tax-number step through the application API, submits a first number and
 * builds the question activity from the intent the tax screen started for a result. answer() later
 * replays the question's result into the tax screen, because Robolectric does not pass results
 * between activities. ask() sets the taxNumber and asked fields that answer() reads, so each test
 * must call ask() first.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.tormetor.android.stocks.common.domain.model.onboarding.SecondaryTaxNumber
import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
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
import org.robolectric.shadows.ShadowActivity

/**
 * After the tax number, the screen asks about a second tax residence; "yes" loads the stand-in's
 * countries to pick from and brings the picked one back to the tax screen for its number, "no" submits.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class TaxCountryQuestionTest {
    /**
     * Created once per test instance, and JUnit builds a new instance for each test, so accounts
     * and recorded requests never carry over from one test to the next.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    /**
     * The first child of the content frame is the inflated layout root, which holds its binding
     * under the R.id.dataBinding tag. The cast is unchecked, so asking for the wrong binding type
     * fails at the caller with a ClassCastException, not here.
     */
    private fun <T> Activity.binding(): T =
        @Suppress("UNCHECKED_CAST") (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).getTag(R.id.dataBinding) as T)

    /**
     * Both fields are lateinit: using them before ask() has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taxNumber: TaxNumberActivity
    private lateinit var asked: ShadowActivity.IntentForResult

    /** The tax screen's own number, then the question it starts for a result. */
    private fun ask(): TaxCountryQuestionActivity {
        val context = RuntimeEnvironment.getApplication()
        backend.signIn("ann@example.com")
        // Completing the earlier steps on the backend makes the tax number the current step before
        // the screen opens.
        runBlocking { OnboardingStepsTest.completeUpTo(api(), OnboardingStepLink.TAX_NUMBER) }
        taxNumber = Robolectric.buildActivity(TaxNumberActivity::class.java, TaxNumberActivity.createIntent(context)).setup().get()
        taxNumber.binding<TaxNumberBaseBinding>().run {
            // A title of "BSN" shows that the first country's form has loaded, so the input exists
            // before text is typed into it.
            assertTrue(awaitMain(step = 50) { titleView.text.toString() == "BSN" })
            errorEditText.binding.editText.setText("123456782")
            continueButton.performClick()
        }
        // Taking the intent off the queue here keeps its request code, which answer() needs to
        // route the question's result back to the right request.
        asked = shadowOf(taxNumber).nextStartedActivityForResult
        // Built from the captured intent, so the question receives exactly the extras the tax
        // screen sent.
        val question = Robolectric.buildActivity(TaxCountryQuestionActivity::class.java, asked.intent).setup().get()
        assertEquals(question.getString(R.string.onboarding_second_tax_number_prompt_question),
            question.binding<OnboardingStepBaseBinding>().statusDescription.text.toString())
        return question
    }

    /**
     * The entry point is cast to AppComponentImpl to reach the onboarding SDK provider, which
     * holds the application service the backend answers.
     */
    private fun api() = (EntryPoints.get(RuntimeEnvironment.getApplication(), ApplicationEntryPoint::class.java) as AppComponentImpl)
        .onboardingSdkProvider.get().apiClient.value.applicationService

    /** Hands the question's result back to the tax screen, as the system does. */
    private fun answer(question: Activity) =
        shadowOf(taxNumber).callOnActivityResult(asked.requestCode, shadowOf(question).resultCode, shadowOf(question).resultIntent)

    /** Taps the view reading [text] (or the clickable row holding it). */
    private fun tap(activity: Activity, text: String) {
        // FIND_VIEWS_WITH_TEXT also matches views whose text merely contains the search text,
        // ignoring case, so single() keeps only the exact match. No match, or two matches, throws.
        var view = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single { (it as? TextView)?.text?.toString() == text }
        // Climbs to the nearest ancestor that has a click listener. If none has one, the climb
        // reaches a parent that is not a View and the cast throws.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun yesTakesTheSecondCountryToTheTaxScreenAndTheStandIn() {
        val question = ask()
        tap(question, "Yes")
        // The result of the wait is not checked; the next line asserts the request itself, so a
        // failure message prints the whole request log.
        awaitMain { shadowOf(question).peekNextStartedActivityForResult() != null && "GET /applicants/api/5/tax_number/countries" in backend.state.requests }
        assertTrue(backend.state.requests.toString(), "GET /applicants/api/5/tax_number/countries" in backend.state.requests)
        val picker = shadowOf(question).nextStartedActivityForResult
        assertEquals(CountrySelectionActivity::class.java.name, picker.intent.component?.className)
        // The picker lists the stand-in's countries by name; the user taps France, and its result goes back.
        val countries = Robolectric.buildActivity(CountrySelectionActivity::class.java, picker.intent).setup().get()
        assertTrue(StartHost.visibleText(countries).toString(), "Germany" in StartHost.visibleText(countries))
        tap(countries, "France")
        // Delivers the picker's result by hand, just as answer() does for the question.
        shadowOf(question).callOnActivityResult(picker.requestCode, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        // Once it receives the picked country, the question finishes with its own result.
        assertTrue(question.isFinishing)

        answer(question)
        taxNumber.binding<TaxNumberBaseBinding>().run {
            // A French title shows that the tax screen has switched to the picked country's form.
            assertTrue(awaitMain(step = 50) { titleView.text.toString() == "Numéro fiscal" })
            // The second country's field opens empty, with that country's example as its hint.
            assertEquals("" to "1234567890123", errorEditText.binding.editText.run { text.toString() to hint.toString() })
            errorEditText.binding.editText.setText("0123456789012")
            continueButton.performClick()
        }
        // The tax screen finishes only after the second number has been submitted.
        awaitMain(step = 50) { taxNumber.isFinishing }
        // The number entered in ask() is stored as the main tax number, and France's code with the
        // second number is stored as the secondary one.
        assertEquals(TaxNumberData("123456782", SecondaryTaxNumber("FR", "0123456789012")), runBlocking { api().getTaxNumber() }.data)
    }

    @Test
    fun noSubmitsWithoutAskingAgain() {
        val question = ask()
        // With "No", no picker starts, so the question's result goes straight back to the tax
        // screen.
        tap(question, "No")
        answer(question)
        awaitMain(step = 50) { taxNumber.isFinishing }
        val next = shadowOf(taxNumber).nextStartedActivity?.component?.className
        // Whatever opens next must not be the question again; a null class name also fails, and
        // the message prints it.
        assertTrue("$next", next != null && next != TaxCountryQuestionActivity::class.java.name)
        // Exactly one PUT: the tax number is submitted once, not once per answer.
        assertEquals(1, backend.state.count("PUT /applicants/api/5/applications/current/tax_number"))
    }
}
