package com.tormetor.android.stocks.onboarding.ui.email

import android.app.Activity
import android.content.Intent
import api.StandInApis.Companion.awaitMain
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.OnboardingStepsTest
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the e-mail step that the router opens, the Google button signs up with the Google account
 * that the sign-in screen answers with; an address that already has an account logs in to it instead,
 * and the onboarding closes. Back on this first step closes the onboarding too.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class GoogleSignUpScreenTest {
    private val backend = AppBackend()
    private val context = RuntimeEnvironment.getApplication()
    private val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
    private val api get() = component.onboardingSdkProvider.get().apiClient.value.applicationService

    @After
    fun stop() = backend.stop()

    /** A guest with a PIN at the e-mail step, the first, opened as the router opens it. */
    private fun emailStep(): OnboardingMainActivity {
        backend.signIn("guest@example.com").pinStatus = "ENABLED"
        runBlocking { component.userSessionProvider.get().updateUser(); api.createApplication() }
        return open(Intent(context, OnboardingMainActivity::class.java).putExtra("CURRENT_STEP", OnboardingStepLink.EMAIL_VERIFICATION)) as OnboardingMainActivity
    }

    /** The guest at the e-mail step signs up with the Google account [googleId] of [email]; returns the step screen. */
    private fun signUpWithGoogle(googleId: String, email: String): Activity {
        val steps = emailStep()
        click(steps, steps.getString(R.string.onboarding_email_input_social_google_cta))
        settle(500)
        val signIn = shadowOf(steps).nextStartedActivityForResult
        // As the sign-in screen answers: the account's ID token (a JWT) carries its e-mail.
        val token = OnboardingStepsTest.google(email).snJwt
        val account = GoogleSignInAccount.zaa(googleId, token, email, null, null, null, null, 0L, googleId, emptySet<Scope>())
        shadowOf(steps).callOnActivityResult(signIn.requestCode, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        return steps
    }

    @Test
    fun theGoogleAccountSignsUpAndTheAgreementsFollow() {
        val steps = signUpWithGoogle("g-2", "bob@example.com")
        assertTrue(textsWith(steps, "Agreements").toString(), "Agreements" in textsWith(steps, "Agreements"))
        assertTrue(backend.state.requests.toString(), "POST /applicants/api/5/applications/current/personal_details/social-network-verification" in backend.state.requests)
    }

    @Test
    fun anAddressWithAnAccountLogsInToIt() {
        // Ann signed up with her Google account before.
        val ann = backend.signIn("ann@example.com").apply { googleId = "g-1" }
        runBlocking { api.createApplication(); api.verifySocialNetwork(OnboardingStepsTest.google("ann@example.com")) }

        val steps = signUpWithGoogle("g-1", "ann@example.com")
        // The session may refresh after the login (the client-id conversion): its token is one of Ann's.
        check(awaitMain(15_000, 50) { component.userSessionProvider.get().credentials?.token?.let(backend.state::userByAccessToken) === ann }) { backend.state.requests }
        assertTrue(backend.state.requests.toString(), "POST /api/3/authorize" in backend.state.requests)
        // Ann's account is ready for deposits: the onboarding closes.
        check(awaitMain(step = 50) { steps.isFinishing })
    }

    /** Only the Google screen opens: the plain e-mail screen doesn't fetch the step while the flag is checked. */
    @Test
    fun onlyTheGoogleScreenOpens() {
        textsWith(emailStep(), "Continue with e-mail")
        assertEquals(backend.state.requests.toString(), 2, backend.state.count("GET /applicants/api/5/applications/current/personal_details/email-verification"))
    }

    @Test
    fun backOnTheFirstStepClosesTheOnboarding() {
        val steps = emailStep()
        assertTrue("Continue with e-mail" in textsWith(steps, "Continue with e-mail"))
        steps.onBackPressedDispatcher.onBackPressed()
        check(awaitMain(step = 50) { steps.isFinishing })
    }
}
