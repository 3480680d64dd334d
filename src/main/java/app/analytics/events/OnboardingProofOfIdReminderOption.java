/*
 * The no-argument form logs getting_started_guide_find_cta with no parameters; the String form
 * logs onboarding_proof_of_id_reminder_option_tapped with the string under option.
 */
package app.analytics.events;

import app.onboarding3.ComposeUtils;
import kotlin.Pair;

public final class OnboardingProofOfIdReminderOption extends AnalyticsEvent {
    
    public OnboardingProofOfIdReminderOption() {
        super("getting_started_guide_find_cta", null);
    }
    
    public OnboardingProofOfIdReminderOption(String option) {
        super("onboarding_proof_of_id_reminder_option_tapped", ComposeUtils.bundleOf(new Pair<>("option", option)));
    }
}
