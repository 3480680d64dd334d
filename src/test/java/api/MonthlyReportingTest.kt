package api

import com.tormetor.android.stocks.common.domain.model.user.MonthlyReportingPostParameter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The monthly report e-mail of the communication settings (K2) through PortfolioPresentationApi. */
@RunWith(RobolectricTestRunner::class)
class MonthlyReportingTest {
    private val backend = TestBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun monthlyReportIsSwitchedOnAndOffForTheUser() = runBlocking {
        val user = backend.signIn()
        val other = backend.state.createUser("bob@example.com")
        val api = backend.api(PortfolioPresentationApi::class.java)
        api.postMonthlyReporting(MonthlyReportingPostParameter(true))
        assertEquals(true, user.settings.monthlyReporting)
        assertEquals(false, other.settings.monthlyReporting)
        api.postMonthlyReporting(MonthlyReportingPostParameter(false))
        assertEquals(false, user.settings.monthlyReporting)
    }
}
