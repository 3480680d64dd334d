package api

import app.auth.model.RefreshCredentialsRequest
import backend.AuthHandler
import com.tormetor.android.stocks.common.domain.model.login.Credentials
import com.tormetor.android.stocks.common.domain.model.login.Email
import com.tormetor.android.stocks.common.domain.model.login.MagicLinkAuthorize
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The auth service's rules (B2, B3, B5) through the app's AuthApi against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthApiTest {
    private val backend = TestBackend()
    private val auth = backend.api(AuthApi::class.java)

    @After
    fun stop() = backend.close()

    private fun errorCode(block: suspend () -> Unit): String = try {
        runBlocking { block() }
        fail("expected an error")
        ""
    } catch (e: HttpException) {
        Regex("\"errorCode\":\"(\\w+)\"").find(e.response()!!.errorBody()!!.string())!!.groupValues[1]
    }

    @Test
    fun magicLinkMailedThenLogsInOnce() = runBlocking {
        val user = backend.state.createUser("ann@example.com")
        backend.asClient()
        auth.requestMagicLink(Email("ann@example.com"))
        auth.requestMagicLink(Email("nobody@example.com"))
        val mail = backend.state.mails.single()
        assertEquals("ann@example.com", mail.to)
        val token = mail.link.substringAfterLast('/')

        val credentials = auth.authorizeWithMagicLink(MagicLinkAuthorize(credentials = Credentials(token)))
        assertEquals(user.accessToken, credentials.token)
        assertTrue(credentials.getExpirationDate()!!.isAfterNow)
        // The link is used up, and a malformed address is refused.
        assertEquals("AUTH_012", errorCode { auth.authorizeWithMagicLink(MagicLinkAuthorize(credentials = Credentials(token))) })
        assertEquals("BOS_002", errorCode { auth.requestMagicLink(Email("not-an-address")) })
    }

    @Test
    fun refreshConvertsTokensOfAnotherClientId() = runBlocking {
        val user = backend.state.createUser("ann@example.com")
        backend.state.issueTokens(user, "plain-client")
        val old = ServiceCredentials("Bearer", user.accessToken, user.refreshToken)
        backend.session.credentials = old
        val pin = backend.api(PinApi::class.java)
        // Tokens of the plain client id are refused until refreshed with the verified one.
        assertEquals("AUTH_014", errorCode { pin.resetPin() })

        backend.asClient()
        val fresh = auth.refreshCredentials(RefreshCredentialsRequest(old))
        assertNotEquals(old.token, fresh.token)
        assertEquals(AuthHandler.VERIFIED_CLIENT_ID, user.clientId)
        assertEquals("AUTH_004", errorCode { auth.refreshCredentials(RefreshCredentialsRequest(old)) })

        backend.session.credentials = fresh
        // The converted user passes on to the PIN service, which wants a PIN first.
        assertEquals("STOCKS_053", errorCode { pin.resetPin() })
    }
}
