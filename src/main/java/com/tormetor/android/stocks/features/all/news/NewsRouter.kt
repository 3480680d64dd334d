/*
 * Maps a news screen's click event to the screen it opens. open matches the event's class: the two
 * article clicks share one intent to the in-app news web view, with the URL, the source and the
 * tagged securities as extras. The calendar, YouTube and expand clicks start activities from those
 * screens' own intent factories, and a tag click hands off to the product profile's start. Any
 * other value, null included, falls through and opens nothing.
 */
package com.tormetor.android.stocks.features.all.news

import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.features.all.calendar.SelraLixActivity
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsActivity
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsActivity
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsType
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.features.all.news.model.Source
import com.tormetor.android.stocks.features.all.news.widget.NewsYoutubeActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity
import events.NewsSectionType
import newsevents.AggregatedArticleClick
import newsevents.AggregatedExternalArticleClick
import newsevents.ExpandClick
import newsevents.FinancialCalendarClick
import newsevents.TagClick
import newsevents.YoutubeVideoClick

/** The news screens' router: opens the screen each news tap leads to. */
class NewsRouter {
    companion object {
        /** Starts, from [context], the screen that [event] asks for; other events open nothing. */
        @JvmStatic
        fun open(context: Context, event: Any?) {
            // This when is a statement with no else, so unmatched events are ignored silently; a
            // new event class needs its own branch here.
            when (event) {
                is AggregatedArticleClick -> context.startActivity(article(context, event.url, event.securities, event.source))
                is AggregatedExternalArticleClick -> context.startActivity(article(context, event.url, event.securities, event.source))
                is FinancialCalendarClick -> context.startActivity(SelraLixActivity.getIntent(context))
                is TagClick -> ProductProfileActivity.start(context, event.tag)
                is YoutubeVideoClick -> context.startActivity(NewsYoutubeActivity.getIntent(context, event.videoId))
                is ExpandClick -> context.startActivity(
                    when (event.type) {
                        // This inner when is an expression with no else, so it compiles only while
                        // it covers every NewsSectionType; a new section type must get a branch
                        // here.
                        NewsSectionType.EDITORIALS -> EditorialsActivity.getIntent(context)
                        NewsSectionType.USER_SPECIFIC -> ExternalNewsActivity.getIntent(context, ExternalNewsType.USER)
                        NewsSectionType.LATEST -> ExternalNewsActivity.getIntent(context, ExternalNewsType.LATEST)
                    }
                )
            }
        }

        /** The in-app article of [url], with the securities it is about and where it was opened from. */
        private fun article(context: Context, url: String, securities: List<NewsSecurityTag>, source: Source): Intent =
            Intent(context, NewsWebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("SOURCE", source)
                .putParcelableArrayListExtra("SECURITIES", ArrayList(securities))
    }
}
