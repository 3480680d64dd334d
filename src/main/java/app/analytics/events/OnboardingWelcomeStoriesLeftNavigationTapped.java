/*
 * Analytics event onboarding_welcome_stories_left_navigation_tapped with no parameters; INSTANCE
 * is a shared copy, though the public constructor still allows others.
 */
package app.analytics.events;

public final class OnboardingWelcomeStoriesLeftNavigationTapped extends AnalyticsEvent {
    public static final OnboardingWelcomeStoriesLeftNavigationTapped INSTANCE = new OnboardingWelcomeStoriesLeftNavigationTapped();
    
    public OnboardingWelcomeStoriesLeftNavigationTapped() {
        super("onboarding_welcome_stories_left_navigation_tapped", null);
    }
}
