/*
 * Analytics event "mgm_header_tap", built without a parameter bundle.
 */
package app.analytics.events;

public final class MgmHeaderTap extends AnalyticsEvent {
    public MgmHeaderTap() {
        super("mgm_header_tap", null);
    }
}
