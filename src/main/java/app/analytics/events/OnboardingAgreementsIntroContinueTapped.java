/*
 * Analytics event "onboarding_agreements_intro_continue_tapped", built without any parameter
 * bundle.
 */
package app.analytics.events;

public final class OnboardingAgreementsIntroContinueTapped extends AnalyticsEvent {
    public OnboardingAgreementsIntroContinueTapped() {
        super("onboarding_agreements_intro_continue_tapped", null);
    }
}
