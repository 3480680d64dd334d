/*
 * Data class event for a product opened from an article, keyed by isin.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class EditorialOpenedProductFromArticle(val isin: String) : AnalyticsEvent(
    "editorial_opened_product_from_article",
    ComposeUtils.toBundle("isin" to isin)
)
