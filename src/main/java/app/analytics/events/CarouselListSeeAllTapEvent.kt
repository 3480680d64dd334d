/*
 * Each of the three constructors hands AnalyticsEvent a fixed event name. The no-argument one
 * attaches no parameters; the others pass named pairs to ComposeUtils.toBundle.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

class CarouselListSeeAllTapEvent : AnalyticsEvent {
    constructor() : super("account_chart_tap", null)
    constructor(list: String) : super(
        "carousel_list_see_all_tap",
        ComposeUtils.toBundle("list" to list)
    )

    /**
     * The three optional fields may be null and go to toBundle as given, nulls included.
     */
    constructor(isin: String, orderType: String?, assetType: String?, orderDirection: String?) : super(
        "order_placed",
        ComposeUtils.toBundle(
            "isin" to isin,
            "order_type" to orderType,
            "asset_type" to assetType,
            "order_direction" to orderDirection
        )
    )
}
