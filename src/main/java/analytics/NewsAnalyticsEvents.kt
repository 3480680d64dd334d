package analytics

import androidx.core.os.bundleOf
import app.analytics.events.AnalyticsEvent

/** The Newsroom's taps: an editorial or external article (by its link), a security tag, a video. */
class ArticleClicked(url: String) : AnalyticsEvent("article_clicked", bundleOf("url" to url))

class ExternalArticleClicked(url: String) : AnalyticsEvent("external_article_clicked", bundleOf("url" to url))

class TagClicked(securityId: String) : AnalyticsEvent("tag_clicked", bundleOf("security_id" to securityId))

class YoutubeVideoClicked(videoId: String) : AnalyticsEvent("youtube_video_clicked", bundleOf("video_id" to videoId))
