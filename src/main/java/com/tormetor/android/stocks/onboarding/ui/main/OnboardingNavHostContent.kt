/*
 * Captures the starting route, serializer and view model, and renders OnboardingNavHost with them
 * when invoked from composition.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.ui.main.navigation.NavigationRoute

class OnboardingNavHostContent(
    private val currentRoute: NavigationRoute,
    private val navArgSerializer: JsonHolder,
    private val viewModel: OnboardingNavHostViewModel
) {
    @Composable
    operator fun invoke() {
        OnboardingNavHost(currentRoute, navArgSerializer, viewModel)
    }
}
