/*
 * Analytics event getting_started_guide_explore_etfs_cta, sent with a null parameter bundle.
 */
package app.analytics.events;

public final class GettingStartedExploreEtfsCta extends AnalyticsEvent {
    
    public GettingStartedExploreEtfsCta() {
        super("getting_started_guide_explore_etfs_cta", null);
    }
}
