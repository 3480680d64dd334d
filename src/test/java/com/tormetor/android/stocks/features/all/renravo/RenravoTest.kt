package com.tormetor.android.stocks.features.all.renravo

import api.RenravoApi
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus
import com.tormetor.android.stocks.features.all.portfolio.HomeBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** D9: the annual account re-confirmation through the app's renravo API. */
@RunWith(RobolectricTestRunner::class)
class RenravoTest {
    private val backend = HomeBackend()
    private val api: RenravoApi = backend.api()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun confirmTheDetailsOnce() = runBlocking {
        backend.user.renravoStatus = "REQUIRED"
        backend.user.renravo = HomeBackend.renravoDetails()

        val renravo = api.getRenravo()
        assertEquals(RenravoStatus.REQUIRED, renravo.status)
        assertEquals("Anna", renravo.personalDetails.firstName)
        assertEquals("Amsterdam", renravo.currentAddress.city)

        // "Yes, my details are right": the backend validates them, and a second answer is refused.
        api.postRenravo(renravo)
        assertEquals("VALIDATING", backend.user.renravoStatus)
        assertEquals(RenravoStatus.VALIDATING, api.getRenravo().status)
        val again = runCatching { api.postRenravo(renravo) }.exceptionOrNull() as HttpException
        assertEquals(409, again.code())
    }
}
