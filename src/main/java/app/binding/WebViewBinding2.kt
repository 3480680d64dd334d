/*
 * Watches webViewModel as observable slot 0 and keeps a word of flags. invalidateAll sets every
 * bit, and onFieldChange sets bit 1 for a change to the whole model, its URL or its client.
 * executeBindings clears the word, then applies the client and URL if any bit was set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.tormetor.android.stocks.R

/**
 * The binding of `activity_web_view` (what the data-binding compiler makes of the layout): the web
 * view takes the client and loads the URL of [webViewModel], again whenever either changes.
 */
class WebViewBinding2 private constructor(view: View, views: Array<Any?>) :
    WebViewBinding(null, view, views[1] as Toolbar, views[2] as WebView) {

    private var dirtyFlags: Long = -1

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS))

    init {
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a change marked during this pass
        // triggers another pass.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0 } }
        val model = webViewModel
        // Registering on every pass, even with null, moves slot 0 to the current model, so a
        // replaced model's changes stop arriving.
        updateRegistration(0, model)
        if (flags != 0L && model != null) {
            model.webViewClient?.let { webView.webViewClient = it }
            // The load is skipped when the web view already shows this URL, so a client change
            // alone does not reload the page.
            model.webUrl?.takeIf { it != webView.url }?.let { webView.loadUrl(it) }
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = -1 }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Field id 0 stands for a change of the whole model; any other slot or field is ignored.
        if (localFieldId != 0 || (fieldId != 0 && fieldId != WEB_URL && fieldId != WEB_VIEW_CLIENT)) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        return true
    }

    private companion object {
        const val WEB_URL = 181
        const val WEB_VIEW_CLIENT = 182
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.toolbar, 1)
            put(R.id.web_view, 2)
        }
    }
}
