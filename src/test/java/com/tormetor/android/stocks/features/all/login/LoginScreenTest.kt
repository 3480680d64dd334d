/*
 * Covers two login paths of the real app under AppProcessRunner, with AppBackend answering its
 * calls. In both, the welcome story's login button leads to the login screen. The e-mail path
 * types an address into the field that accepts SetText, taps Next, waits for exactly one mail to
 * that address and opens the mail's link. It then expects POST /api/3/authorize and PIN set-up, as
 * the user has no PIN. The Google path catches the intent the Google button starts for a result
 * and answers it with a GoogleSignInAccount. It then expects the same authorize call and the
 * user's access token in the login activity's session.
 */
package com.tormetor.android.stocks.features.all.login

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import api.StandInApis.Companion.awaitMain
import com.tormetor.android.stocks.AppBackend
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.click
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.settle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.StocksApplication
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login screen mails a login link to the typed address; the link logs the user in. Also Google login. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class LoginScreenTest {
    /**
     * Each test builds its own backend and stops it in stop.
     */
    private val backend = AppBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theMailedLinkLogsIn() {
        // The user exists before the app starts, so the address typed below belongs to a known
        // account.
        backend.state.createUser("ann@example.com")
        val welcome = StartHost.launch() as WelcomeStoryActivity
        click(welcome, welcome.getString(R.string.onboarding_welcome_stories_login_button_title))
        // follow returns the screen reached from welcome, waiting up to 3000 ms.
        val login = StartHost.follow(welcome, 3_000)
        // The first semantics node that offers SetText is taken as the address field; invoking its
        // action types the address.
        nodes(login.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ann@example.com"))
        // Lets the typed text settle into the screen's state before Next is tapped.
        settle(500)
        click(login, login.getString(R.string.common_next))
        // check throws unless a mail arrives, and single below requires exactly one.
        check(awaitMain { backend.state.mails.isNotEmpty() })
        val mail = backend.state.mails.single()
        assertEquals("ann@example.com", mail.to)

        // The user has no PIN yet: the login goes on to its set-up.
        val top = StartHost.launch(Uri.parse(mail.link), until = PinCodeInformationActivity::class.java)
        // The request log is the failure message, so a missing authorize call shows what was sent
        // instead.
        assertTrue(backend.state.requests.toString(), "POST /api/3/authorize" in backend.state.requests)
        assertTrue("reached ${top.javaClass.name}", top is PinCodeInformationActivity)
    }

    /** The screen's Google button opens Google's sign-in; the account it answers with logs in to its user. */
    @Test
    fun theGoogleButtonLogsIn() {
        // The googleId given here is the id the signed-in account carries below, tying that
        // account to this user.
        val user = backend.state.createUser("ann@example.com", googleId = "g-1")
        val welcome = StartHost.launch() as WelcomeStoryActivity
        click(welcome, welcome.getString(R.string.onboarding_welcome_stories_login_button_title))
        val login = StartHost.follow(welcome, 3_000)
        click(login, login.getString(R.string.onboarding_email_input_social_google_cta))
        settle(500)
        // The intent the Google button started for a result; its requestCode is sent back with the
        // answer.
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component?.className)
        // As the sign-in screen answers (the library's factory: id, ID token, e-mail, ..., obfuscated id, scopes).
        val account = GoogleSignInAccount.zaa("g-1", "id-token", "ann@example.com", null, null, null, null, 0L, "g-1", emptySet<Scope>())
        // The result intent carries the account under the "googleSignInAccount" extra.
        shadowOf(login).callOnActivityResult(signIn.requestCode, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("googleSignInAccount", account))
        val top = StartHost.follow(login, 5_000)
        assertTrue(backend.state.requests.toString(), "POST /api/3/authorize" in backend.state.requests)
        // The login activity's session must hold this user's access token.
        assertEquals(user.accessToken, (login as LoginActivity).userSession.credentials!!.token)
        assertTrue("reached ${top.javaClass.name}", top.isFinishing)
    }
}
