/*
 * Drives account closure through the app under Robolectric: each test instance starts its own
 * backend server with its realtime part, creates a user with tokens there and writes the same
 * tokens into the app's session, so the closure link opens signed in. The screens are then passed
 * by tapping their visible texts, and the outcome is read from what the Freshchat instance
 * recorded and from the texts shown. The backend is stopped after every test.
 */
package com.tormetor.android.stocks.features.all.settings.closure

import android.net.Uri
import backend.AuthHandler
import backend.BackendServer
import com.freshchat.consumer.sdk.Freshchat
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.texts
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.freshchat.SupportTopic
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Closing the account from its link: agreeing sends support the closure request and shows the closure in progress. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class AccountClosureTest {
    private val backend = BackendServer().start().also { it.realtime.start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    @Test
    fun closureRequestReachesSupport() {
        // The cast to AppComponentImpl reaches the session provider, which is given the access and
        // refresh tokens the server just issued.
        val user = backend.state.createUser("close@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        (EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl).userSessionProvider.get()
            .setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        val closure = StartHost.launch(Uri.parse("stocks://account-closure"))
        assertTrue("reached ${closure.javaClass.name}", closure is AccountClosureActivity)

        // The taps run in this order: Continue, the agreement text, then Continue again.
        tap(closure, closure.getString(R.string.common_continue))
        tap(closure, closure.getString(R.string.close_account_confirmation_agreement_text))
        tap(closure, closure.getString(R.string.common_continue))
        val sent = Freshchat.getInstance(context).sentMessages
        // List equality: a second message or a different tag fails the test.
        assertEquals(listOf(SupportTopic.AccountClosure.getTag()), sent.map { it.tag })
        assertTrue(closure.getString(R.string.close_account_in_progress_title) in texts(closure))
    }
}
