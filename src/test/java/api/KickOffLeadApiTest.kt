package api

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** H9: inviting friends — the user's referral lead at the campaign's API (`kickoff_base_url`). */
@RunWith(RobolectricTestRunner::class)
class KickOffLeadApiTest {

    @Test
    fun subscribeThenLookUpTheLead() = runBlocking {
        StandInApis().use { apis ->
            val kickOff = apis.create(KickOffLeadApi::class.java, R.string.kickoff_base_url)
            val email = apis.user.email!!
            assertEquals(404, (runCatching { kickOff.getKickOffLeadInfo(email) }.exceptionOrNull() as HttpException).code())

            val lead = kickOff.subscribeKickOffLead(email, "YOUR_KICKOFF_LEADS_API_KEY", "Android")
            assertTrue(lead.socialUrl!!.contains("/invite/"))
            // Subscribing again keeps the same lead.
            assertEquals(lead, kickOff.subscribeKickOffLead(email, "YOUR_KICKOFF_LEADS_API_KEY", "Android"))
            assertEquals(lead, kickOff.getKickOffLeadInfo(email))
            // The invite screen's share link: the user's e-mail from their personal data, then
            // their lead.
            assertEquals(lead.socialUrl, InviteFriendsUseCase(kickOff, apis.create(UserApi::class.java)).fetchShareLink())
        }
    }
}
