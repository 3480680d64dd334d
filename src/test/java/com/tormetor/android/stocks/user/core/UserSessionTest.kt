package com.tormetor.android.stocks.user.core

import api.TestBackend
import api.UserApi
import backend.AuthHandler
import backend.BackendUser
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session (B5): client-id conversion on AUTH_014 (the start's refresh near expiry: AppErrorsTest), no refresh far from expiry. */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    private val backend = TestBackend()
    private lateinit var session: UserSession

    @After
    fun stop() = backend.close()

    private fun start() = backend.startSession().also { session = it }

    private fun signedUp(): BackendUser = backend.state.createUser("ann@example.com").apply { nickname = "Ann" }

    @Test
    fun tokensAreConvertedOnAuth014AndNotRefreshedFarFromExpiry() = runBlocking {
        val user = signedUp()
        backend.state.issueTokens(user, "plain-client")
        start().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiresIn = 3600))
        val old = user.accessToken

        // The API call is refused for the plain client id; the interceptor converts and retries.
        assertEquals("Ann", backend.appApi(UserApi::class.java).getUser().firstName)
        assertEquals(AuthHandler.VERIFIED_CLIENT_ID, user.clientId)
        assertNotEquals(old, session.credentials!!.token)

        // Far from expiry nothing is refreshed.
        session.setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiryDate = DateTime.now().plusDays(30)))
        session.refreshTokenIfNeeded()
        assertEquals(user.accessToken, session.credentials!!.token)
    }
}
