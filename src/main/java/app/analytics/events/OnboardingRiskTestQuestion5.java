/*
 * Analytics event "onboarding_risk_test_question5", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingRiskTestQuestion5 extends AnalyticsEvent {
    public OnboardingRiskTestQuestion5() {
        super("onboarding_risk_test_question5", null);
    }
}
