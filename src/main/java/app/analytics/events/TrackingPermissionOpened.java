/*
 * Analytics event "tracking_permission_opened", always sent without any parameter bundle.
 */
package app.analytics.events;

public final class TrackingPermissionOpened extends AnalyticsEvent {
    public TrackingPermissionOpened() {
        super("tracking_permission_opened", null);
    }
}
