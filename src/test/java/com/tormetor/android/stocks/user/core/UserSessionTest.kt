package com.tormetor.android.stocks.user.core

import api.TestBackend
import api.UserApi
import backend.AuthHandler
import backend.BackendUser
import com.tormetor.android.stocks.common.domain.model.auth.GoogleCredentials
import com.tormetor.android.stocks.common.domain.model.login.Email
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.user.contract.UserState
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session (B3-B6): login by link or Google account, refresh and client-id conversion, logout. */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    private val backend = TestBackend()
    private lateinit var session: UserSession

    @After
    fun stop() = backend.close()

    private fun start() = backend.startSession().also { session = it }

    private fun signedUp(): BackendUser = backend.state.createUser("ann@example.com").apply { nickname = "Ann" }

    @Test
    fun magicLinkLoginIsKeptForTheNextStartAndLogoutEndsIt() = runBlocking {
        val user = signedUp()
        start().submitEmail(Email("ann@example.com"))
        session.login(backend.state.mails.single().link.substringAfterLast('/'), AuthHandler.VERIFIED_CLIENT_ID)
        assertEquals(user.accessToken, backend.session.credentials!!.token)
        assertEquals(UserState.READY, session.userState.value)

        // The next start restores the session from storage.
        assertEquals(user.accessToken, start().credentials!!.token)
        session.logout()
        assertNull(backend.session.credentials)
        assertEquals(UserState.GUEST, session.userState.value)
        assertEquals(1, backend.mainScreenOpened)
        assertNull(start().credentials)
    }

    @Test
    fun tokensAreRefreshedNearExpiryAndConvertedOnAuth014() = runBlocking {
        val user = signedUp()
        backend.state.issueTokens(user, "plain-client")
        start().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiresIn = 3600))
        val old = user.accessToken

        // The API call is refused for the plain client id; the interceptor converts and retries.
        assertEquals("Ann", backend.appApi(UserApi::class.java).getUser().firstName)
        assertEquals(AuthHandler.VERIFIED_CLIENT_ID, user.clientId)
        assertNotEquals(old, session.credentials!!.token)

        // An hour before expiry lies within the refresh margin.
        val converted = session.credentials!!.token
        session.setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiresIn = 3600))
        session.refreshTokenIfNeeded()
        assertNotEquals(converted, session.credentials!!.token)
        assertEquals(user.accessToken, backend.session.credentials!!.token)
        // Far from expiry nothing is refreshed.
        session.setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken, expiryDate = DateTime.now().plusDays(30)))
        session.refreshTokenIfNeeded()
        assertEquals(user.accessToken, session.credentials!!.token)
    }

    @Test
    fun googleLoginOpensTheAccountOfTheGoogleId() = runBlocking {
        val user = backend.state.createUser("ann@example.com", googleId = "g-1")
        start().socialLogin(GoogleCredentials("g-1", "id-token"))
        assertEquals(user.accessToken, session.credentials!!.token)
        assertEquals(UserState.READY, session.userState.value)
    }
}
