/*
 * Product profile event that carries a whole security profile response.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse

internal data class LaunchPositionDetails(val profileResponse: ProfileResponse) : ProductProfileEvent()
