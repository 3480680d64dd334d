/*
 * Binds one external article row, filling source name, title, snippet and date from an
 * ExternalArticleItem, and turns a tap on the row into an analytics event and a navigation event
 * on ExternalNewsViewModel. setItem sets bit 1 and invalidateAll sets bit 4. executeBindings
 * snapshots and clears the flags under the lock and writes the four texts when either bit is set.
 * A tap needs both an item and a view model.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.analytics.events.AnalyticsEvent
import app.analytics.events.LatestNewsOpenedArticle
import app.analytics.events.UserNewsOpenedArticle
import app.callbacks.ClickCallbackListener
import app.listener.ClickCallback
import newsevents.AggregatedExternalArticleClick
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.news.ExternalArticleItem
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Slot 0 is the row root and slot 2 the snippet text; slot 5 is a ComposeView found by the
 * news_external_article_tags id, handed to the base and not written here.
 */
class ExternalNewsItemBinding private constructor(
    viewRoot: View,
    bindings: Array<Any?>,
) : NewsItemBinding2(
    null, viewRoot,
    bindings[4] as TextView,
    bindings[5] as ComposeView,
    bindings[1] as TextView,
    bindings[3] as TextView,
), ClickCallbackListener {

    constructor(viewRoot: View) : this(viewRoot, ViewDataBinding.mapBindings(null, viewRoot, 6, null, sViewsWithIds))

    private var _dirtyFlags: Long
    private val _rootLayout: ConstraintLayout
    private val _tagsView: TextView
    private val clickListener: ClickCallback = ClickCallback(1, 2, this)

    init {
        _dirtyFlags = -1
        _rootLayout = bindings[0] as ConstraintLayout
        _rootLayout.tag = null
        _tagsView = bindings[2] as TextView
        _tagsView.tag = null
        titleView.tag = null
        dateView.tag = null
        sourceView.tag = null
        viewRoot.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, observable: Any?): Boolean {
        return false
    }

    /**
     * The item is stored before bit 1 is set, so the scheduled pass reads the new item.
     */
    override fun setItem(item: ExternalArticleItem) {
        this.item = item
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 1L
        }
        notifyPropertyChanged(80)
        requestRebind()
    }

    override fun onClick(clickId: Int) {
        val news = item
        val vm = viewModel
        // Without a view model the tap does nothing; news!! throws if no item was set before the
        // tap.
        if (vm != null) {
            val model = vm as ExternalNewsViewModel
            // isUserNews picks the analytics event: UserNewsOpenedArticle for user news and
            // LatestNewsOpenedArticle otherwise; both carry the article URL.
            val isLatestNews = !model.isUserNews
            val id = news!!.url
            val event: AnalyticsEvent =
                if (isLatestNews) LatestNewsOpenedArticle(id) else UserNewsOpenedArticle(id)
            model.analyticsManager.setScreenListener(event)
            val openArticle = model.eventLiveData
            // Unlike the editorial row, the navigation source comes from the view model rather
            // than a fixed value.
            val source = model.source
            val navigation = AggregatedExternalArticleClick(id, news.securities, source)
            openArticle.setValue(OnceValue(navigation))
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val news = item
        var sourceName: String? = null
        var tagsText: String? = null
        var description: String? = null
        var date: String? = null
        // With no item all four strings stay null and each text view is cleared, so a reused row
        // keeps no old text.
        if ((dirtyFlags and 5L) != 0L) {
            if (news != null) {
                sourceName = news.sourceTitle
                tagsText = news.title
                description = news.snippet
                date = news.formattedDate
            }
        }
        // Bit 4 is only set by invalidateAll, so the listener is attached once.
        if ((dirtyFlags and 4L) != 0L) {
            _rootLayout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 5L) != 0L) {
            // The snippet goes to _tagsView and the title to titleView.
            TextViewBindingAdapter.setText(_tagsView, description)
            TextViewBindingAdapter.setText(titleView, tagsText)
            TextViewBindingAdapter.setText(dateView, date)
            TextViewBindingAdapter.setText(sourceView, sourceName)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 can drop bit 1, which is harmless because mask 5 includes 4.
            _dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.news_external_article_tags, 5)
        }
    }
}
