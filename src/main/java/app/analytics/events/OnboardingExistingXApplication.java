/*
 * Analytics event "onboarding_existing_x_application", built without a parameter bundle.
 */
package app.analytics.events;

public final class OnboardingExistingXApplication extends AnalyticsEvent {
    public OnboardingExistingXApplication() {
        super("onboarding_existing_x_application", null);
    }
}
