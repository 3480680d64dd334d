/*
 * Factories that build list adapter delegates for three news row kinds: editorial articles,
 * YouTube videos and external articles. Each one wires a binding inflater, an item matcher, a
 * holder binder and a layout inflater into a DslViewBindingListAdapterDelegate over a list of
 * Identifiable. The matcher picks the rows a delegate handles, and the binder fills them using the
 * holder passed in.
 */
package com.tormetor.android.stocks.features.all.news

import androidx.lifecycle.Lifecycle
import app.binding.NewsItemBinding
import app.binding.YouTubeNewsBinding
import app.editorials.EditorialsHolder
import app.news.NewsListViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import app.binding.NewsItemBinding2
import identity.Identifiable

object NewsDelegates {

    /**
     * Each delegate gets its binding inflater, item check, holder binder and layout inflater in the
     * library's order.
     */
    @JvmStatic
    fun createBuxArticleDelegate(
        type: Int,
        editorialsHolder: EditorialsHolder
    ): AdapterDelegate<List<Identifiable>> = DslViewBindingListAdapterDelegate<NewsArticleItem, Identifiable, NewsItemBinding>(
        NewsItemBindingInflater,
        NewsArticleDelegateMatcher(),
        NewsArticleHolderBinder(type, editorialsHolder),
        NewsArticleLayoutInflater
    )

    /**
     * The Lifecycle is handed only to the holder binder, next to the editorials holder.
     */
    @JvmStatic
    fun createYoutubeVideoDelegate(
        lifecycle: Lifecycle,
        editorialsHolder: EditorialsHolder
    ): AdapterDelegate<List<Identifiable>> = DslViewBindingListAdapterDelegate<NewsYoutubeVideoItem, Identifiable, YouTubeNewsBinding>(
        YoutubeNewsItemBindingInflater,
        YoutubeNewsDelegateMatcher(),
        YoutubeNewsHolderBinder(lifecycle, editorialsHolder),
        YoutubeNewsLayoutInflater
    )

    /**
     * Here the NewsListViewModel acts as the binder's holder, and rows bind through
     * NewsItemBinding2.
     */
    @JvmStatic
    fun createExternalNewsDelegate(
        externalNewsHolder: NewsListViewModel
    ): AdapterDelegate<List<Identifiable>> = DslViewBindingListAdapterDelegate<ExternalArticleItem, Identifiable, NewsItemBinding2>(
        ExternalNewsItemBindingInflater,
        ExternalNewsDelegateMatcher(),
        ExternalNewsHolderBinder(externalNewsHolder),
        ExternalNewsLayoutInflater
    )
}
