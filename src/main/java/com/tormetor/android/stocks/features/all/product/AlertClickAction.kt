/*
 * Asks the chart stream to show an alert for the profile's security, using its default market id,
 * security id and name.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse

internal class AlertClickAction(private val model: ProductProfileViewModel, private val profileResponse: ProfileResponse) {
    suspend operator fun invoke() {
        model.chartRequests.emit(ShowAlert(profileResponse.assetInfo.defaultMarketId, profileResponse.security.id, profileResponse.security.name))
    }
}
