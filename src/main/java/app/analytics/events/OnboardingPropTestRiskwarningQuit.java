/*
 * The choice of constructor decides the event. With a source string, it sends
 * "auto_invest_item_selected" with a "source" entry. Without one, it sends
 * "onboarding_prop_test_riskwarning_quit" with no parameters.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;

import kotlin.Pair;

public final class OnboardingPropTestRiskwarningQuit extends AnalyticsEvent {
    public OnboardingPropTestRiskwarningQuit(String source) {
        super("auto_invest_item_selected", ComposeUtils.toBundle(new Pair<>("source", source)));
    }

    public OnboardingPropTestRiskwarningQuit() {
        super("onboarding_prop_test_riskwarning_quit", null);
    }
}
