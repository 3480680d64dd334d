package com.tormetor.android.stocks.onboarding.kyc.birthlocation

import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C8: the place-of-birth screen that the router opens for its link sends the typed city with the stand-in's country, and the step that is due follows. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class BirthLocationScreenTest {
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theTypedCityIsSentAndTheDueStepFollows() {
        val context = RuntimeEnvironment.getApplication()
        // A user with a PIN: the coordinator asks for one first otherwise.
        backend.signIn("ann@example.com").pinStatus = "ENABLED"
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        runBlocking { component.userSessionProvider.get().updateUser() }
        val api = component.onboardingSdkProvider.get().apiClient.value.applicationService
        runBlocking { OnboardingStepsTest.completeUpTo(api, OnboardingStepLink.PROOF_OF_ID) }

        val screen = open(BirthLocationActivity.createIntent(context)) as BirthLocationActivity
        screen.viewBinding.inputField.binding.editText.setText("Utrecht")
        screen.viewBinding.continueButton.performClick()

        check(awaitMain { shadowOf(screen).peekNextStartedActivity() != null }) { backend.state.requests }
        assertEquals(ProofOfIdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(BirthLocationDetails("Utrecht", "NL"), runBlocking { api.getBirthLocation() }.data)
    }
}
