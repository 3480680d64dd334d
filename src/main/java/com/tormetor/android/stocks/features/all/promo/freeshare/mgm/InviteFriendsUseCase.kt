/*
 * Produces the invite share link: it reads the user's email, finds or creates the kickoff lead for
 * that email, and returns that lead's socialUrl.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm

import api.KickOffLeadApi
import api.UserApi
import com.tormetor.android.stocks.common.domain.model.kickoff.KickOffLead
import com.tormetor.android.stocks.common.network.restful.error.HttpError

class InviteFriendsUseCase(
    private val leadRepository: KickOffLeadApi,
    private val userRepository: UserApi
) : InviteFriendsCallbacks {

    /**
     * A missing email or a null socialUrl ends in an HttpError with status 400.
     */
    override suspend fun fetchShareLink(): String {
        return fetchUserPersonalDetails()
            ?.let { getOrAddKickOffLead(it) }
            ?.socialUrl
            ?: throw HttpError(400, "", "")
    }

    override suspend fun fetchUserPersonalDetails(): String? =
        try {
            userRepository.getUser().email
        } catch (exception: Exception) {
            null
        }

    // Subscribes a new lead when looking up the existing one fails.
    suspend fun getOrAddKickOffLead(email: String): KickOffLead =
        try {
            leadRepository.getKickOffLeadInfo(email)
        } catch (error: HttpError) {
            leadRepository.subscribeKickOffLead(email, KICKOFF_LEADS_KEY, KICKOFF_LEADS_SOURCE)
        }

    private companion object {
        private const val KICKOFF_LEADS_KEY = "YOUR_KICKOFF_LEADS_API_KEY"
        private const val KICKOFF_LEADS_SOURCE = "ZeroAndroid"
    }

}
