/*
 * Navigates to the screen for the current step link by the route's name. It does nothing when no
 * link is set or when the view model's routes map has no entry for it.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink

class NavigateToCurrentRoute(
    private val navigationState: State<OnboardingStepLink?>,
    private val navController: NavController,
    private val viewModel: OnboardingNavHostViewModel
) {
    operator fun invoke() {
        val link = navigationState.value ?: return
        val route = viewModel.navigationUseCase.routes[link] ?: return
        navController.navigate(route.name)
    }
}
