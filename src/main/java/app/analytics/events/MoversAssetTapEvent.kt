package app.analytics.events

/**
 * The isin constructor sends the value under the "isin" key.
 */
class MoversAssetTapEvent : AnalyticsEvent {

    constructor() : super("getting_started_guide_account_cta")

    constructor(isin: String) : super(
        eventName = "movers_asset_tap",
        params = toBundle("isin" to isin),
    )
}
