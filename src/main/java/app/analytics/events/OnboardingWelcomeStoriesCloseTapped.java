/*
 * Analytics event onboarding_welcome_stories_close_tapped with no parameters, offered as a shared
 * INSTANCE besides the public constructor too.
 */
package app.analytics.events;

public final class OnboardingWelcomeStoriesCloseTapped extends AnalyticsEvent {
    public static final OnboardingWelcomeStoriesCloseTapped INSTANCE = new OnboardingWelcomeStoriesCloseTapped();
    
    public OnboardingWelcomeStoriesCloseTapped() {
        super("onboarding_welcome_stories_close_tapped", null);
    }
}
