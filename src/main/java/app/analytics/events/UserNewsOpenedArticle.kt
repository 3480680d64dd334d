/*
 * Logs an opened news article, with its link under url.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class UserNewsOpenedArticle(val url: String) : AnalyticsEvent(
    "user_news_opened_article",
    ComposeUtils.toBundle("url" to url)
)
