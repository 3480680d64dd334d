/*
 * Holds the position details screen state: the optional profile, a loading flag and the list rows.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import identity.Identifiable

data class PositionDetailsViewState(
    val profileResponse: ProfileResponse?,
    val isLoading: Boolean,
    val items: List<Identifiable>,
)
