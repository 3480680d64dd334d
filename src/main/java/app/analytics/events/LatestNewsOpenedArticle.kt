/*
 * Data class event that reports an opened news article's URL under key url.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class LatestNewsOpenedArticle(val url: String) : AnalyticsEvent(
    "latest_news_opened_article",
    ComposeUtils.toBundle("url" to url)
)
