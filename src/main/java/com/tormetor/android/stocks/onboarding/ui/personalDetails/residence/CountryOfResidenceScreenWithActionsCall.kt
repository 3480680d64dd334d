/*
 * Captures the plain values and click handlers for one call of CountryOfResidenceScreenWithActions
 * and replays that call when invoked during composition. It takes values that are already
 * unwrapped rather than State holders, so it does not observe anything itself. The caller decides
 * when it is built and invoked again.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import progress.state.CurrentUserProgressViewState

data class CountryOfResidenceScreenWithActionsCall(
    private val topBarIcon: Int?,
    private val loading: Boolean,
    private val visibleCheck: Boolean,
    private val country: Country,
    private val progressViewState: CurrentUserProgressViewState,
    private val onBackClick: () -> Unit,
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CountryOfResidenceScreenWithActions(
            topBarIcon = topBarIcon,

            loading = loading,
            visibleCheck = visibleCheck,
            country = country,

            progressViewState = progressViewState,

            onBackClick = onBackClick,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick,
        )
    }
}
