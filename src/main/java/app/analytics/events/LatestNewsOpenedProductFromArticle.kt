/*
 * Data class event for a product opened from a news article, sent under key isin.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class LatestNewsOpenedProductFromArticle(val isin: String) : AnalyticsEvent(
    "latest_news_opened_product_from_article",
    ComposeUtils.toBundle("isin" to isin)
)
