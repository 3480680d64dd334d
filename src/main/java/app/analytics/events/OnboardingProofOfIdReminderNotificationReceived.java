/*
 * Analytics event "onboarding_proof_of_id_reminder_notification_received" with null params, so it
 * keeps no per-instance data.
 */
package app.analytics.events;

public final class OnboardingProofOfIdReminderNotificationReceived extends AnalyticsEvent {
    /**
     * Shared preallocated instance; building a new one yields the same name and null params.
     */
    public static final OnboardingProofOfIdReminderNotificationReceived instance = new OnboardingProofOfIdReminderNotificationReceived();

    public OnboardingProofOfIdReminderNotificationReceived() {
        super("onboarding_proof_of_id_reminder_notification_received", null);
    }
}
