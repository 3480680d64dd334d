/*
 * Analytics event "onboarding_social_signup" with null params and no per-instance state.
 */
package app.analytics.events;

public final class OnboardingSocialSignup extends AnalyticsEvent {
    /**
     * Shared instance, interchangeable with a newly built one.
     */
    public static final OnboardingSocialSignup instance = new OnboardingSocialSignup();

    public OnboardingSocialSignup() {
        super("onboarding_social_signup", null);
    }
}
