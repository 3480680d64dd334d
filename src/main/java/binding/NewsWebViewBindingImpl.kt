/*
 * Binds the news web-view layout. mapBindings finds the toolbar, web view and compose view by id,
 * and the constructor casts them into the base binding. Setting boundViewModel, or invalidating,
 * marks dirty bits and requests a rebind. executeBindings then loads the model's url only when it
 * differs from the page already shown.
 */
package binding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import app.binding.NewsWebViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.news.NewsWebViewViewModel

/**
 * The binding of `activity_news_web_view`: the web view loads the article URL of the bound view
 * model, again whenever another model is bound.
 */
class NewsWebViewBindingImpl private constructor(view: View, views: Array<Any?>) :
    NewsWebViewBinding(null, view, views[3] as ComposeView, views[1] as Toolbar, views[2] as WebView) {

    /**
     * Bit 1 marks a newly set view model and bit 2 a full invalidation; executeBindings acts on
     * any non-zero value.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /** The bound view model: the base's [viewModel]. */
    var boundViewModel: NewsWebViewViewModel?
        get() = viewModel
        set(value) {
            viewModel = value
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            requestRebind()
        }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEWS_WITH_IDS))

    init {
        (views[0] as View).tag = null
        // Storing the binding under R.id.dataBinding lets data binding find this binding again
        // from its root view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a change made during this pass sets
        // them again and brings another rebind.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        val url = boundViewModel?.url
        // Binding the same model again, or a model with the same url, does not reload the page; a
        // null url leaves the current page in place.
        if (flags != 0L && url != null && url != webView.url) {
            webView.loadUrl(url)
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    /**
     * No layout variable is accepted here; the model is set only through boundViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    private companion object {
        /**
         * Each number is the slot in views that the primary constructor casts to that view.
         */
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.toolbar, 1)
            put(R.id.web_view, 2)
            put(R.id.compose_view, 3)
        }
    }
}
