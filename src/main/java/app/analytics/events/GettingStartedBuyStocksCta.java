package app.analytics.events;

public final class GettingStartedBuyStocksCta extends AnalyticsEvent {
    public GettingStartedBuyStocksCta() {
        // The guide's find-stocks call to action.
        super("getting_started_guide_find_cta", null);
    }
}
