/*
 * Analytics event onboarding_agreements_intro_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class OnboardingAgreementsIntroOpened extends AnalyticsEvent {
    
    public OnboardingAgreementsIntroOpened() {
        super("onboarding_agreements_intro_opened", null);
    }
}
