package events

import app.analytics.events.AnalyticsEvent
import app.onboarding3.ComposeUtils

/** A product opened from a news article or a news feed's tag, by where the news was read. */
data class BuxNewsOpenedProductFromArticleEvent(val isin: String) : AnalyticsEvent(
    "bux_news_opened_product_from_article",
    ComposeUtils.toBundle("isin" to isin)
)

data class ExternalNewsOpenedProductFromArticleEvent(val isin: String) : AnalyticsEvent(
    "external_news_opened_product_from_article",
    ComposeUtils.toBundle("isin" to isin)
)

data class YoutubeOpenedProductFromArticleEvent(val isin: String) : AnalyticsEvent(
    "youtube_opened_product_from_article",
    ComposeUtils.toBundle("isin" to isin)
)

data class UserNewsOpenedProductEvent(val isin: String) : AnalyticsEvent(
    "user_news_opened_product",
    ComposeUtils.toBundle("isin" to isin)
)
