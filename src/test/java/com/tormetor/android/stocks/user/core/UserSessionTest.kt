/*
 * Builds a signed-up user in the test backend's state, hands the session that user's tokens with
 * an expiry thirty days away, and checks that the access token survives refreshTokenIfNeeded.
 */
package com.tormetor.android.stocks.user.core

import api.TestBackend
import backend.AuthHandler
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session: no refresh far from expiry (the start's refresh near expiry and its client-id conversion on AUTH_014: AppErrorsTest). */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun aSessionFarFromExpiryIsNotRefreshed() = runBlocking {
        val user = backend.state.createUser("ann@example.com")
        // The verified client id makes these tokens count as converted, so no AUTH_014 answer
        // comes into play.
        backend.state.issueTokens(user, AuthHandler.VERIFIED_CLIENT_ID)
        val old = user.accessToken
        val session = backend.startSession()
        session.setCredentials(ServiceCredentials("Bearer", old, user.refreshToken, expiryDate = DateTime.now().plusDays(30)))
        session.refreshTokenIfNeeded()
        // A refresh through the backend would issue a new random token, so an equal token means
        // none happened.
        assertEquals(old, session.credentials!!.token)
    }
}
