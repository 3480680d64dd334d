/*
 * Analytics event onboarding_social_signup_google_tapped with no parameters, offered as a shared
 * INSTANCE besides the public constructor too.
 */
package app.analytics.events;

public final class OnboardingSocialSignupGoogleTapped extends AnalyticsEvent {
    public static final OnboardingSocialSignupGoogleTapped INSTANCE = new OnboardingSocialSignupGoogleTapped();
    
    public OnboardingSocialSignupGoogleTapped() {
        super("onboarding_social_signup_google_tapped", null);
    }
}
