/*
 * Screen event "asset_list_etf_filters", built with a null parameter bundle.
 */
package app.analytics.events;

public final class AssetListEtfFiltersScreen extends ScreenEvent {
    public AssetListEtfFiltersScreen() {
        super("asset_list_etf_filters", null);
    }
}
