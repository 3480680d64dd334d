package api

import backend.PinHandler
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The PIN service's rules (B7, B8) through the app's PinApi: too short, set once, wrong tries block it. */
@RunWith(RobolectricTestRunner::class)
class PinApiTest {
    private val backend = TestBackend()
    private val pin = backend.api(PinApi::class.java)
    private val user = backend.signIn()

    @After
    fun stop() = backend.close()

    private fun body(digits: String) = digits.toRequestBody()

    private fun status(block: suspend () -> Unit): String = try {
        runBlocking { block() }
        "OK"
    } catch (e: HttpException) {
        Regex("\"errorCode\":\"(\\w+)\"").find(e.response()!!.errorBody()!!.string())!!.groupValues[1]
    }

    @Test
    fun createdPinUnlocksAndWrongTriesBlockIt() = runBlocking {
        assertEquals("STOCKS_052", status { pin.createPin(body("123")) })
        pin.createPin(body("12345"))
        assertEquals("STOCKS_051", status { pin.createPin(body("54321")) })

        val authorization = pin.authorizePin(body("12345"))
        assertEquals(user.pinToken, authorization.accessToken)
        assertTrue(authorization.expiresIn > 60)

        assertEquals("STOCKS_049", status { pin.authorizePin(body("11111")) })
        assertEquals("STOCKS_049", status { pin.authorizePin(body("11111")) })
        assertEquals(PinHandler.PIN_BLOCKED, status { pin.authorizePin(body("11111")) })
        assertEquals(PinHandler.PIN_BLOCKED, status { pin.authorizePin(body("12345")) })
    }
}
