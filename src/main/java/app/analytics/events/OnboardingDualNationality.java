/*
 * Analytics event "onboarding_dual_nationality", always built without parameters.
 */
package app.analytics.events;

public final class OnboardingDualNationality extends AnalyticsEvent {
    public OnboardingDualNationality() {
        super("onboarding_dual_nationality", null);
    }
}
