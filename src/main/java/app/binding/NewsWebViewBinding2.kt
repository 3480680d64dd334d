package app.binding

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.w_2
import com.tormetor.android.stocks.R

/**
 * The binding of `activity_news_web_view` (what the data-binding compiler makes of the layout): its
 * toolbar, web view and the compose view of the article's security tags; the layout binds no values.
 */
class NewsWebViewBinding2 private constructor(view: View, views: Array<Any?>) :
    NewsWebViewBinding(null, view, views[3] as ComposeView, views[1] as Toolbar, views[2] as WebView) {

    constructor(view: View) : this(view, w_2.p(view, 4, null, VIEWS_WITH_IDS))

    init {
        setRootTag(view)
    }

    override fun h() = Unit

    override fun k(): Boolean = false

    override fun m() = Unit

    private companion object {
        val VIEWS_WITH_IDS = SparseIntArray().apply {
            put(R.id.toolbar, 1)
            put(R.id.web_view, 2)
            put(R.id.compose_view, 3)
        }
    }
}
