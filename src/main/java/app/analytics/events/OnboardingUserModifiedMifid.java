/*
 * Analytics event onboarding_user_modified_mifid, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingUserModifiedMifid extends AnalyticsEvent {
    
    public OnboardingUserModifiedMifid() {
        super("onboarding_user_modified_mifid", null);
    }
}
