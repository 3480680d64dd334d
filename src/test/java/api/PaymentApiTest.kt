package api

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** J2 through the app's payment API against the backend stand-in (the other deposit and withdrawal jobs run from their screens). */
@RunWith(RobolectricTestRunner::class)
class PaymentApiTest {
    private var apis: StandInApis? = null

    private fun start(country: String) = StandInApis(country).also { apis = it }

    @After
    fun stop() {
        apis?.close()
    }

    /** J2: a French resident first accepts the withdrawal waiver (PAYMENT_002), then may deposit. */
    @Test
    fun withdrawalWaiverUnlocksDepositMethods() = runBlocking {
        val payments = start("FR").create(PaymentApi::class.java)
        val refused = runCatching { payments.getDepositMethods() }.exceptionOrNull() as HttpException
        assertEquals(400, refused.code())
        assertTrue(refused.response()!!.errorBody()!!.string().contains("PAYMENT_002"))
        payments.acceptWithdrawalWaiver()
        assertTrue(payments.getDepositMethods().isNotEmpty())
    }
}
