/*
 * Analytics event onboarding_social_signup_email_tapped with no parameters, offered as a shared
 * INSTANCE besides the public constructor.
 */
package app.analytics.events;

public final class OnboardingSocialSignupEmailTapped extends AnalyticsEvent {
    public static final OnboardingSocialSignupEmailTapped INSTANCE = new OnboardingSocialSignupEmailTapped();
    
    public OnboardingSocialSignupEmailTapped() {
        super("onboarding_social_signup_email_tapped", null);
    }
}
