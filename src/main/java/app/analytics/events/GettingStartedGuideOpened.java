/*
 * Analytics event getting_started_guide_opened, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GettingStartedGuideOpened extends AnalyticsEvent {
    
    public GettingStartedGuideOpened() {
        super("getting_started_guide_opened", null);
    }
}
