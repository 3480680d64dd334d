/*
 * Data class event that reports an opened news product, keyed by isin.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class LatestNewsOpenedProduct(val isin: String) : AnalyticsEvent(
    "latest_news_opened_product",
    ComposeUtils.toBundle("isin" to isin)
)
