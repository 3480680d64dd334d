package com.tormetor.android.stocks.features.all.news

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.EditorialItemBinding
import app.binding.YouTubeNewsBinding
import editorials.EditorialsHolder

class YoutubeNewsHolderBinder(
    private val lifecycle: Lifecycle,
    private val editorialsHolder: EditorialsHolder
) : (AdapterDelegateViewBindingViewHolder<NewsYoutubeVideoItem, YouTubeNewsBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NewsYoutubeVideoItem, YouTubeNewsBinding>) {
        // Registers the player as a lifecycle observer once per holder, outside bind, so rebinding
        // never adds it twice.
        with(holder.binding.newsYoutubePlayer) {
            lifecycle.addObserver(this)
        }

        holder.bind {
            // The player listener is set up for each bound item, before the item's data is bound.
            holder.bindPlayer()

            with(holder.binding) {
                (this as EditorialItemBinding).editorialsHolder = this@YoutubeNewsHolderBinder.editorialsHolder
                holder.run {
                    newsItem = item as NewsYoutubeVideoItem
                }
                executePendingBindings()
            }
        }
    }

    // Runs the listener right away if the player is ready, otherwise once it becomes ready
    private fun AdapterDelegateViewBindingViewHolder<NewsYoutubeVideoItem, YouTubeNewsBinding>.bindPlayer() {
        with(binding.newsYoutubePlayer) {
            getYouTubePlayerWhenReady(YoutubeVideoPlayerListener(this@bindPlayer, this))
        }
    }

}
