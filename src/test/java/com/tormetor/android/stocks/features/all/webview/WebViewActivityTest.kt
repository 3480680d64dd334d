/*
 * Opens the home screen through the app's process runner and switches to Settings by invoking the
 * Compose click action. It scrolls the list so the FAQ row gets composed, taps that row and turns
 * the started intent into the web activity. That activity's WebView shadow then shows the URL the
 * page was asked to load.
 */
package com.tormetor.android.stocks.features.all.webview

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.AppScreens
import com.tormetor.android.stocks.AppScreens.Companion.nodes
import com.tormetor.android.stocks.AppScreens.Companion.open
import com.tormetor.android.stocks.AppScreens.Companion.tagged
import com.tormetor.android.stocks.AppScreens.Companion.tap
import com.tormetor.android.stocks.AppScreens.Companion.textsWith
import com.tormetor.android.stocks.app.StocksApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings' FAQ opens the in-app web page, which loads the link. */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class WebViewActivityTest {
    private val app = AppScreens()

    @After
    fun stop() = app.stop()

    @Test
    fun theFaqLoadsInTheInAppWebPage() {
        val home = app.home
        // Calls the node's semantics click action directly instead of sending a touch.
        tagged(home, "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        textsWith(home, "Inbox")
        // The list composes only the rows in view: it scrolls down to the FAQ.
        nodes(home.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        textsWith(home, "FAQ")
        val page = open(tap(home, "FAQ")!!) as WebViewActivity
        // Robolectric's WebView shadow records the last URL passed to loadUrl without fetching it,
        // so this check needs no network.
        assertEquals("https://support.invest.example/en/support/home", shadowOf(page.viewBinding.webView as WebView).lastLoadedUrl)
    }
}
