/*
 * Analytics event "onboarding_esignature", always sent with null parameters.
 */
package app.analytics.events;

public final class OnboardingEsignature extends AnalyticsEvent {
    public OnboardingEsignature() {
        super("onboarding_esignature", null);
    }
}
