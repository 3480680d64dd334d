package app.analytics.events

import app.onboarding3.ComposeUtils

/**
 * A tap on a Discover item (asset type, hero, market index, movers), named by the item.
 */
class DiscoverItemClicked(item: String) : AnalyticsEvent(
    "discover_item_clicked",
    ComposeUtils.toBundle("item" to item)
)
