/*
 * Builds the movers_asset_tap analytics event, whose bundle carries the given isin under key isin.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils.toBundle

class MoversAssetTapEvent : AnalyticsEvent {

    constructor() : super("getting_started_guide_account_cta")

    constructor(isin: String) : super(
        "movers_asset_tap",
        toBundle("isin" to isin),
    )
}
