/*
 * Adds the loaded news feed to a lazy list by registering one lazy item per feed entry. Each entry
 * is drawn by the composable that matches its kind, wired to the matching click callback. Items
 * are read from the held state on each invocation, so that state must already be the loaded
 * variant when the list content is built.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.SelraLixItem
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import com.tormetor.android.stocks.features.all.news.NewsItem
import com.tormetor.android.stocks.features.all.news.NewsSectionHeader
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

class AggregatedNewsLazyItems(
    private val state: AggregatedSource,
    private val onArticleClick: (NewsArticleItem) -> Unit,
    private val onYoutubeVideoClick: (NewsYoutubeVideoItem) -> Unit,
    private val onSelraLixClick: () -> Unit,
    private val onExternalArticleClick: (ExternalArticleItem) -> Unit,
    private val onTagClick: (NewsSecurityTag) -> Unit,
    private val onExpandClick: (NewsSectionHeader) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The cast throws ClassCastException unless state is AggregatedNewsLoaded, so callers must
        // only build list content in that state.
        val items = (state as AggregatedNewsLoaded).items
        // Keys are the items' ids, so ids must be unique within the list, since Compose rejects
        // duplicate keys; item state and scroll position then follow an item by id when the list
        // changes.
        p1.items(
            items.size,
            { index -> items[index].id },
            {
                // Every item reports the same null content type.
                null
            }
        ) { index -> ItemContent(items[index]) }
    }

    @Composable
    private fun LazyItemScope.ItemContent(item: NewsItem) {
        // An item of any other NewsItem kind still takes a slot in the list but draws nothing.
        when (item) {
            is NewsArticleItem -> BuxNewsArticle(item, onArticleClick)
            is NewsYoutubeVideoItem -> YoutubeItem(item, onYoutubeVideoClick)
            is SelraLixItem -> SelraLix(item, onSelraLixClick)
            is ExternalArticleItem -> ExternalNews(item, onExternalArticleClick, onTagClick)
            is NewsSectionHeader -> NewsHeader(item, onExpandClick)
            else -> {}
        }
    }
}
