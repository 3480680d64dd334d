/*
 * Analytics event "onboarding_welcome_stories_login_tapped" with null params, so every instance
 * carries the same data.
 */
package app.analytics.events;

public final class OnboardingWelcomeStoriesLoginTapped extends AnalyticsEvent {
    /**
     * Preallocated shared instance with the same name and params as any new one.
     */
    public static final OnboardingWelcomeStoriesLoginTapped instance = new OnboardingWelcomeStoriesLoginTapped();

    public OnboardingWelcomeStoriesLoginTapped() {
        super("onboarding_welcome_stories_login_tapped", null);
    }
}
