/*
 * Keeps the value in field videoId but reports it under key id.
 */
package app.analytics.events

import app.onboarding3.ComposeUtils

data class EditorialPlayedVideo(val videoId: String) : AnalyticsEvent(
    "editorial_played_video",
    ComposeUtils.toBundle("id" to videoId)
)
