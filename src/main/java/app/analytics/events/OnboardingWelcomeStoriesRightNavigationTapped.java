/*
 * Analytics event "onboarding_welcome_stories_right_navigation_tapped" with null params, so every
 * instance carries the same data.
 */
package app.analytics.events;

public final class OnboardingWelcomeStoriesRightNavigationTapped extends AnalyticsEvent {
    /**
     * Preallocated shared instance; constructing another yields the same name and null params.
     */
    public static final OnboardingWelcomeStoriesRightNavigationTapped instance = new OnboardingWelcomeStoriesRightNavigationTapped();

    public OnboardingWelcomeStoriesRightNavigationTapped() {
        super("onboarding_welcome_stories_right_navigation_tapped", null);
    }
}
