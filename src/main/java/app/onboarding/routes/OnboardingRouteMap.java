/*
 * Pairs four onboarding step links with the navigation routes they open and exposes them through
 * getRoutes for NavigationUseCase.
 */
package app.onboarding.routes;

import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink;
import com.tormetor.android.stocks.onboarding.ui.main.navigation.NavigationRoute;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class OnboardingRouteMap implements NavigationUseCase {
    /**
     * The map is built once per instance. A step link missing from it gets null from get, and
     * PERSONAL_DETAILS leads to the country-of-residence screen.
     */
    public final Map<OnboardingStepLink, NavigationRoute> routes = MapsKt.mapOf(new Pair[]{
            new Pair<>(OnboardingStepLink.AGREEMENTS, NavigationRoute.Agreements),
            new Pair<>(OnboardingStepLink.EMAIL_VERIFICATION, NavigationRoute.EmailSubmission),
            new Pair<>(OnboardingStepLink.PERSONAL_DETAILS, NavigationRoute.CountryOfResidence),
            new Pair<>(OnboardingStepLink.ADDRESS_DETAILS, NavigationRoute.Address)
    });

    @Override
    public Map<OnboardingStepLink, NavigationRoute> getRoutes() {
        return routes;
    }
}
