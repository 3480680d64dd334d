package app.analytics.events;

public final class GettingStartedTopAssetsCta extends AnalyticsEvent {
    public GettingStartedTopAssetsCta() {
        // The guide's most-traded-stocks call to action.
        super("getting_started_guide_top_assets_cta", null);
    }
}
