/*
 * Binds one YouTube news item to a row. executeBindings copies the item's title and snippet into
 * two text views and attaches a click callback to the container, and onClick then logs an
 * analytics event and posts a one-shot video-click event on the editorials view model. Changes are
 * tracked in dirtyFlags: setNewsItem sets 0x1 and invalidateAll sets 0x4. Each pass takes and
 * clears the flags under the object lock before it touches any view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.analytics.events.EditorialPlayedVideo
import app.listener.ClickCallback
import app.callbacks.ClickCallbackListener
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.news.NewsYoutubeVideoItem
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import newsevents.YoutubeVideoClick

/**
 * Slot 0 of the mapped views is the root LinearLayout and slot 3 is the player, which
 * sViewsWithIds puts there by id; the text views in slots 1 and 2 are taken in init.
 */
class EditorialItemBindingImpl private constructor(view: View, os: Array<Any?>) : YouTubeNewsBinding(null, view, os[0] as LinearLayout, os[3] as YouTubePlayerView), ClickCallbackListener {
    var dirtyFlags: Long = -1

    val titleView: TextView
    val subtitleView: TextView

    val clickCallbackListener: ClickCallback

    /**
     * Maps four view slots from the inflated layout before the primary constructor runs.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

    init {
        titleView = os[1] as TextView
        titleView.setTag(null)
        subtitleView = os[2] as TextView
        subtitleView.setTag(null)
        container.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // This binding is passed in as the ClickCallbackListener; the callback is attached to the
        // container on the pass that follows invalidateAll.
        clickCallbackListener = ClickCallback(1, 2, this)
        // Replaces the initial -1 with 0x4, so the first pass sets both texts and the listener.
        invalidateAll()
    }

    /**
     * No variable ids are handled here, so every call reports false.
     */
    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        return false
    }

    override fun setNewsItem(newsItem: NewsYoutubeVideoItem?) {
        this.newsItem = newsItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(80)
        requestRebind()
    }

    /**
     * Does nothing when no view model is set. The view model must be an EditorialsViewModel or the
     * cast throws, and the item id is used for both the analytics event and the wrapped click
     * event.
     */
    override fun onClick(sourceId: Int) {
        val newsItem = newsItem
        val newsViewModel = newsViewModel
        if (newsViewModel != null) {
            val model = newsViewModel as EditorialsViewModel
            val videoId = newsItem!!.id
            val event = EditorialPlayedVideo(videoId)
            model.analyticsManager.setScreenListener(event)
            model.eventsState.setValue(OnceValue(YoutubeVideoClick(videoId)))
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reads and clears the flags in one locked step, so a setNewsItem that arrives during a
        // pass marks a fresh flag and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var newsItemTitle: String? = null
        var newsItemSnippet: String? = null
        val newsItem = newsItem

        // 0x5 covers both 0x1 from setNewsItem and 0x4 from invalidateAll; a null item leaves both
        // strings null, so the text views are cleared.
        if (dirtyFlags and 0x5L != 0L) {
            if (newsItem != null) {
                // read newsItem.title
                newsItemTitle = newsItem.title
                // read newsItem.snippet
                newsItemSnippet = newsItem.snippet
            }
        }
        // Example: after setNewsItem alone the flags are 0x1, so 0x1 and 0x5 is nonzero and the
        // texts refresh, while 0x1 and 0x4 is zero and the listener is left as it is.
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(titleView, newsItemTitle)
            TextViewBindingAdapter.setText(subtitleView, newsItemSnippet)
        }
        // The listener is attached only on the pass that follows invalidateAll().
        if (dirtyFlags and 0x4L != 0L) {
            container.setOnClickListener(clickCallbackListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observables are registered, so no field change triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Maps the player view id to slot 3 of the mapped views array.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.news_youtube_player, 3)
        }
    }
}
