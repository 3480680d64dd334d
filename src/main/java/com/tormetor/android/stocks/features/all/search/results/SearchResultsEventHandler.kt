/*
 * Handles search result events as a suspending function. A product click pushes that product's
 * profile screen onto the Voyager navigator, and a product request opens the event's link in
 * WebViewActivity.
 */
package com.tormetor.android.stocks.features.all.search.results

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.webview.WebViewActivity

internal class SearchResultsEventHandler(
    private val navigator: Navigator,
    private val activity: StocksBaseActivity,
) : suspend (SearchResultsBase) -> Unit {
    override suspend operator fun invoke(event: SearchResultsBase) {
        // Events of any other type fail both checks and are ignored.
        if (event is ProductClickEvent) {
            navigator.push(ProductProfileScreen(event.security))
        } else if (event is RequestProductEvent) {
            activity.startActivity(WebViewActivity.createIntent(activity, event.link))
        }
    }
}
