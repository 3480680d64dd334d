package app.onboarding.routes

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.onboarding.ui.main.navigation.NavigationRoute

/**
 * The step links that the Compose onboarding host shows, each with the route it starts on.
 */
interface NavigationUseCase {
    val routes: Map<OnboardingStepLink, NavigationRoute>
}
