/*
 * Loads the current security's profile, stores it and its follow status in the view model, then
 * starts dependent loads in the given scope.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.ui.button.FollowStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handle the fetching of the product profile data by profile id passed through the SecurityItem
 */
internal class FetchProfileAction(private val model: ProductProfileViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Crypto availability loads in parallel and does not wait for the profile fetch.
            scope.launch {
                model.fetchCryptoAvailability()
            }

            val productId = model.getSecurityItem().id
            val profileResponse = model.repository.fetchProfile(productId)

            model.profileFlow.value = profileResponse

            model.savedStateHandle["FOLLOW_STATUS"] = if (profileResponse.socialInfo.following) {
                FollowStatus.FOLLOWING
            } else {
                FollowStatus.NOT_FOLLOWING
            }

            // Stats and alert status need the fetched profile, so they start only after the fetch
            // succeeds.
            scope.launch {
                model.getStats(profileResponse)
            }

            scope.launch {
                model.fetchAlertStatus(profileResponse.assetInfo.defaultMarketId)
            }
        } catch (error: HttpError) {
            model.eventRequests.emit(ProfileLoadError(error))
        }
    }
}
