package app.binding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import com.tormetor.android.stocks.R

/**
 * The binding of `activity_news_web_view` (what the data-binding compiler makes of the layout): its
 * toolbar, web view (which loads the view model's URL) and the compose view of the article's security tags.
 */
class NewsWebViewBinding2 private constructor(view: View, views: Array<Any?>) :
    NewsWebViewBinding(null, view, views[3] as ComposeView, views[1] as Toolbar, views[2] as WebView) {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEWS_WITH_IDS))

    private var dirty = true

    init {
        setRootTag(view)
        invalidateAll()
    }

    // The web view loads the article's URL of the view model, set after the inflation.
    override fun executeBindings() {
        if (dirty) viewModel?.url?.let { dirty = false; webView.loadUrl(it) }
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    private companion object {
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.toolbar, 1)
            put(R.id.web_view, 2)
            put(R.id.compose_view, 3)
        }
    }
}
