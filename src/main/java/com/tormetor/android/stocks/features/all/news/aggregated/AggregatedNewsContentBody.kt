/*
 * Wraps every input the news screen needs into one object usable wherever a composable lambda is
 * expected. Those inputs are the source state, the list's scroll state and one callback per user
 * action. Each invocation hands all of them unchanged to AggregatedNewsScreen.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import com.tormetor.android.stocks.features.all.news.NewsSectionHeader
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

class AggregatedNewsContentBody(
    private val state: AggregatedSource,
    private val listState: LazyListState,
    private val onArticleClick: (NewsArticleItem) -> Unit,
    private val onYoutubeVideoClick: (NewsYoutubeVideoItem) -> Unit,
    private val onSelraLixClick: () -> Unit,
    private val onExternalArticleClick: (ExternalArticleItem) -> Unit,
    private val onExpandClick: (NewsSectionHeader) -> Unit,
    private val onScrollToBottomEvent: () -> Unit,
    private val onTagClick: (NewsSecurityTag) -> Unit,
    private val onReloadClick: () -> Unit
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments bind each callback to its matching parameter; onSelraLixClick,
        // onScrollToBottomEvent and onReloadClick all share the type () -> Unit, so passing them
        // by position could swap them without any compile error.
        AggregatedNewsScreen(
            state = state,
            listState = listState,
            onArticleClick = onArticleClick,
            onYoutubeVideoClick = onYoutubeVideoClick,
            onSelraLixClick = onSelraLixClick,
            onExternalArticleClick = onExternalArticleClick,
            onExpandClick = onExpandClick,
            onScrollToBottomEvent = onScrollToBottomEvent,
            onTagClick = onTagClick,
            onReloadClick = onReloadClick
        )
    }
}
