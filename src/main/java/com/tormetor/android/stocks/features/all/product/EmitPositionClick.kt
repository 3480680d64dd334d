/*
 * Emits a LaunchPositionDetails request that wraps the whole profile response on the view model's
 * chartRequests.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse

internal suspend fun ProductProfileViewModel.emitPositionClick(
    profileResponse: ProfileResponse
) {
    chartRequests.emit(
        LaunchPositionDetails(profileResponse)
    )
}
