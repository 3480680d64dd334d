package com.tormetor.android.stocks.onboarding

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import api.StandInApis.Companion.awaitMain
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer

/**
 * A guest's sign-up from the welcome stories, through the screens that the stand-in's next
 * links open: the PIN, the e-mail (sent, resent, then confirmed by the mailed link while the screen polls), the
 * agreements (both ticked and sent).
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class OnboardingWalkTest {
    private val backend = AppBackend()

    init {
        // A device without biometrics: the PIN is set without the fingerprint offer.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    @After
    fun stop() = backend.stop()

    private val keys = intArrayOf(R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4,
        R.id.keypad_5, R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9)

    private fun type(screen: Activity, pin: String): Activity {
        pin.forEach { screen.findViewById<View>(keys[it - '0'])!!.performClick() }
        return StartHost.follow(screen, 3_000)
    }

    private fun tapTagged(activity: Activity, tag: String) {
        awaitMain(step = 50) { tagged(activity, tag) != null }
        tagged(activity, tag)!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aGuestSignsUpByEmailAndAcceptsTheAgreements() {
        val welcome = StartHost.launch() as WelcomeStoryActivity
        click(welcome, welcome.getString(R.string.onboarding_welcome_stories_create_account_button_title))
        val steps = StartHost.follow(type(type(StartHost.follow(welcome, 8_000), "24680"), "24680"), 10_000)
        assertTrue("reached ${steps.javaClass.name}", steps is OnboardingMainActivity)
        assertEquals(OnboardingStepLink.EMAIL_VERIFICATION, steps.intent.getSerializableExtra("CURRENT_STEP"))

        val email = nodes(steps.window.decorView).first { SemanticsActions.SetText in it.config }
        email.config[SemanticsActions.SetText].action!!(AnnotatedString("ann@example.com"))
        settle(500)
        click(steps, "Continue with e-mail")
        assertTrue(textsWith(steps, "Resend e-mail").toString(), "Resend e-mail" in textsWith(steps, "Resend e-mail"))

        // Resent, the mail carries a new link; the resent link, opened as a browser would, lets the polling screen go on to the agreements.
        val user = backend.state.users.values.last()
        val first = backend.server.onboarding.verificationLink(user)
        click(steps, "Resend e-mail")
        check(awaitMain { backend.server.onboarding.verificationLink(user) != first })
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765" + backend.server.onboarding.verificationLink(user)!!).build()).execute().close()
        assertTrue(textsWith(steps, "Agreements").toString(), "Agreements" in textsWith(steps, "Agreements"))

        listOf("checkbox_privacy_policy", "checkbox_data_sharing").forEach { tapTagged(steps, it) }
        settle(500)
        // The residence question that follows animates its loader without end: frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        click(steps, "Accept")
        // Up to the sent agreements; PersonalDetailsScreenTest goes on from the residence question.
        check(awaitMain { "PUT /applicants/api/5/applications/current/agreements" in backend.state.requests })
    }
}
