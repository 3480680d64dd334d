/*
 * Sets up a YouTube news row. The player view observes the given lifecycle, and each bind asks the
 * player for a ready callback and then fills the binding with the editorials holder and the video
 * item.
 */
package com.tormetor.android.stocks.features.all.news

import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.YouTubeNewsBinding
import app.editorials.EditorialsHolder

class YoutubeNewsHolderBinder(
    private val lifecycle: Lifecycle,
    private val editorialsHolder: EditorialsHolder
) : (AdapterDelegateViewBindingViewHolder<NewsYoutubeVideoItem, YouTubeNewsBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NewsYoutubeVideoItem, YouTubeNewsBinding>) {
        with(holder.binding.player) {
            // Runs once per invoke rather than per bind, so the player follows the lifecycle's
            // state changes for as long as the holder exists.
            lifecycle.addObserver(this)
        }

        holder.bind {
            // Each bind registers a new listener with the current holder, so the video setup
            // follows whichever item is now bound.
            holder.bindPlayer()

            with(holder.binding) {
                newsViewModel = this@YoutubeNewsHolderBinder.editorialsHolder
                holder.run {
                    setNewsItem(item)
                }
                // Flushes the binding at once, so the row shows the new item before it is drawn.
                executePendingBindings()
            }
        }
    }

    // Runs the listener right away if the player is ready, otherwise once it becomes ready
    private fun AdapterDelegateViewBindingViewHolder<NewsYoutubeVideoItem, YouTubeNewsBinding>.bindPlayer() {
        with(binding.player) {
            getYouTubePlayerWhenReady(YoutubeVideoPlayerListener(this@bindPlayer, this, 0))
        }
    }

}
