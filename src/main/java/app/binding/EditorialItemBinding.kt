/*
 * Binds one editorial news row, filling a title, a snippet and a picture from a NewsArticleItem,
 * and turns a tap on the row into an analytics event and a navigation event on
 * EditorialsViewModel. setNews and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes just the views they
 * cover. A tap reads both the bound item and the presenter, so setNews must run before the row can
 * be tapped.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.analytics.events.EditorialOpenedArticle
import app.callbacks.ClickCallbackListener
import app.listener.ClickCallback
import app.ui.inputfilter.OnceValue
import coil.load
import newsevents.AggregatedArticleClick
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.news.NewsArticleItem
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel
import com.tormetor.android.stocks.features.all.news.model.Source
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The mapped array holds the row container at 0, the image at 1, the title at 2 and the snippet at
 * 3, and the casts here and in init depend on that order.
 */
class EditorialItemBinding private constructor(
    viewRoot: View,
    bindings: Array<Any?>,
) : NewsItemBinding(null, viewRoot, bindings[0] as LinearLayout, bindings[1] as ImageView),
    ClickCallbackListener {

    constructor(viewRoot: View) : this(viewRoot, ViewDataBinding.mapBindings(null, viewRoot, 4, null, null))

    /**
     * Bit 1 marks a new item and bit 4 a full invalidation; after init, each read and write of
     * this field happens under the lock on this.
     */
    private var _dirtyFlags: Long
    private val _titleView: TextView
    private val _subtitleView: TextView
    private val clickListener: ClickCallback = ClickCallback(1, 2, this)


    init {
        // The -1 start is replaced by 4 as soon as invalidateAll runs below, so the first pass
        // sees only bit 4.
        _dirtyFlags = -1L
        _titleView = bindings[2] as TextView
        _titleView.tag = null
        _subtitleView = bindings[3] as TextView
        _subtitleView.tag = null
        container.tag = null
        imageView.tag = null
        viewRoot.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        return false
    }

    override fun setNews(item: NewsArticleItem) {
        viewModel = item
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1L
        }
        notifyPropertyChanged(80)
        requestRebind()
    }

    override fun onClick(clickId: Int) {
        // clickId is not read, so each callback does the same work; with no presenter the tap is
        // ignored.
        val news = viewModel
        val presenter = presenter
        if (presenter != null) {
            val model = presenter as EditorialsViewModel
            // The !! throws if a tap arrives before setNews, so an item has to be bound first.
            val url = news!!.url
            model.analyticsManager.setScreenListener(EditorialOpenedArticle(url))
            val openArticle = model.eventsState
            val navigation = AggregatedArticleClick(url, news.securities, Source.EDITORIALS)
            openArticle.setValue(OnceValue(navigation))
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and zeroing the flags in one locked step means a change that lands during this
        // pass sets new bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val news = this.viewModel
        var titleString: String? = null
        var imageUrl: String? = null
        var description: String? = null
        // Mask 5 is bits 1 and 4, so both a new item and invalidateAll refresh the texts and the
        // image. With no item, both texts are bound with null and the image is cleared.
        if (((dirtyFlags and 5L) != 0L)) {
            if (news != null) {
                titleString = news.title
                imageUrl = news.imageUrl
                description = news.snippet
            }
        }
        if ((dirtyFlags and 5L) != 0L) {
            TextViewBindingAdapter.setText(_titleView, titleString)
            TextViewBindingAdapter.setText(_subtitleView, description)
            // A null URL clears imageView, so a reused row does not keep an earlier picture.
            if (imageUrl != null) {
                imageView.load(imageUrl)
            } else {
                imageView.load(null as String?)
            }
        }
        // Bit 4 is only set by invalidateAll, so the listener is attached once.
        if ((dirtyFlags and 4L) != 0L) {
            this.container.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 drops a pending bit 1, but mask 5 still matches, so the texts and image
            // are rebound from the current item anyway.
            _dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
}
