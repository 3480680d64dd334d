package newsevents

import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.news.model.Source
import events.NewsSectionType

/** The Newsroom's taps that leave the screen; the news router turns each into the screen it opens. */
data class AggregatedArticleClick(val url: String, val securities: List<NewsSecurityTag>, val source: Source)

data class AggregatedExternalArticleClick(val url: String, val securities: List<NewsSecurityTag>, val source: Source)

object FinancialCalendarClick

data class TagClick(val tag: NewsSecurityTag)

data class YoutubeVideoClick(val videoId: String)

/** "See more" on a section: the whole feed of [type]. */
data class ExpandClick(val type: NewsSectionType)
