/*
 * Analytics event onboarding_welcome_stories_create_account_tapped with no parameters; INSTANCE is
 * a shared copy, though the public constructor still allows others.
 */
package app.analytics.events;

public final class OnboardingWelcomeStoriesCreateAccountTapped extends AnalyticsEvent {
    public static final OnboardingWelcomeStoriesCreateAccountTapped INSTANCE = new OnboardingWelcomeStoriesCreateAccountTapped();
    
    public OnboardingWelcomeStoriesCreateAccountTapped() {
        super("onboarding_welcome_stories_create_account_tapped", null);
    }
}
