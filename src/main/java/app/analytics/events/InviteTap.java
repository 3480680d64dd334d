/*
 * Analytics event "invite_tap", always constructed without any parameters.
 */
package app.analytics.events;

public final class InviteTap extends AnalyticsEvent {
    public InviteTap() {
        super("invite_tap", null);
    }
}
