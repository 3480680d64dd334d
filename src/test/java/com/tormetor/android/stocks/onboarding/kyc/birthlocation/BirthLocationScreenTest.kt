/*
 * Exercises the place-of-birth screen. The country row launches the country picker for a result,
 * and the picked country is fed back to the screen by hand. A city is then typed and Next is
 * pressed. The test checks that the ID screen is started and that the backend stored the city with
 * Germany's code. Setup is the same as in the other step tests: a signed-in user with a PIN, an
 * updated session and the application moved up to PROOF_OF_ID.
 */
package com.tormetor.android.stocks.onboarding.kyc.birthlocation

import android.view.View
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails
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

/** The place-of-birth screen that the router opens for its link: its country row opens the picker, whose pick it shows, and Next sends the typed city with that country, and the step that is due follows. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class BirthLocationScreenTest {
    /**
     * The backend whose requests and stored answers the test inspects; it is stopped after the
     * test.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theTypedCityIsSentAndTheDueStepFollows() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        // The Hilt entry point is cast to the concrete component to reach its providers.
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        runBlocking { component.userSessionProvider.get().updateUser() }
        // The same application service the app uses. It moves the application forward here and
        // reads back the stored birth location at the end.
        val api = component.onboardingSdkProvider.get().apiClient.value.applicationService
        runBlocking { OnboardingStepsTest.completeUpTo(api, OnboardingStepLink.PROOF_OF_ID) }

        // open() builds and shows the screen, so its views can be read right away.
        val screen = open(BirthLocationActivity.createIntent(context)) as BirthLocationActivity
        // The country row shows the stand-in's country and opens the picker; Next waits for a city.
        val row = screen.viewBinding.continueButton
        // As the assertion below shows, continueButton holds the country and spinnerButton is the
        // Next button.
        val next = screen.viewBinding.spinnerButton
        assertEquals(listOf("Netherlands", screen.getString(R.string.common_next)), listOf(row, next).map { it.text.toString() })
        // Next stays disabled until a city has been typed.
        assertFalse(next.isEnabled)
        assertTrue(StartHost.topDown(screen.viewBinding.toolbar, screen.viewBinding.titleView, row, screen.viewBinding.inputField, next))
        row.performClick()
        // The picker is started for a result. Reading nextStartedActivity as well takes that start
        // off the plain started list, so the later peek waits for the start that Next causes.
        val picker = shadowOf(screen).nextStartedActivityForResult.intent.also { shadowOf(screen).nextStartedActivity }
        assertEquals(CountrySelectionActivity::class.java.name, picker.component?.className)
        // Germany, tapped in the picker, comes back to the row.
        val countries = Robolectric.buildActivity(CountrySelectionActivity::class.java, picker).setup().get()
        // findViewsWithText can match a text view inside a row rather than the row itself. The
        // loop climbs to the nearest parent with a click listener and taps that.
        var germany = ArrayList<View>().also { countries.window.decorView.findViewsWithText(it, "Germany", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!germany.hasOnClickListeners()) germany = germany.parent as View
        germany.performClick()
        // Hands the picker's result code and intent back to the screen, as the system would on
        // return.
        shadowOf(screen).receiveResult(picker, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        // Lets the main looper run so the row shows the new country before it is checked.
        settle(300)
        assertEquals("Germany", row.text.toString())
        screen.viewBinding.inputField.binding.editText.setText("Utrecht")
        settle(300)
        next.performClick()

        // Polls until Next starts an activity; on timeout the failure shows the recorded requests.
        check(awaitMain { shadowOf(screen).peekNextStartedActivity() != null }) { backend.state.requests }
        assertEquals(ProofOfIdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The stored birth location pairs the typed city with the picked country's code.
        assertEquals(BirthLocationDetails("Utrecht", "DE"), runBlocking { api.getBirthLocation() }.data)
    }
}
