/*
 * Analytics event "onboarding_welcome_stories_terms_tapped" with null params, so every instance
 * carries the same data.
 */
package app.analytics.events;

public final class OnboardingWelcomeStoriesTermsTapped extends AnalyticsEvent {
    /**
     * Preallocated shared instance with the same name and params as any new one.
     */
    public static final OnboardingWelcomeStoriesTermsTapped instance = new OnboardingWelcomeStoriesTermsTapped();

    public OnboardingWelcomeStoriesTermsTapped() {
        super("onboarding_welcome_stories_terms_tapped", null);
    }
}
