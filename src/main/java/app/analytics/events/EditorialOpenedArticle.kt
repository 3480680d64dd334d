/*
 * Data class event that carries an article URL under key url.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class EditorialOpenedArticle(val url: String) : AnalyticsEvent(
    "editorial_opened_article",
    ComposeUtils.toBundle("url" to url)
)
