package com.tormetor.android.stocks.features.all.whatsnew

import android.content.Intent
import android.net.Uri
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import kotlinx.coroutines.flow.FlowCollector

class WhatsNewEventCollector(private val activity: WhatsNewDetailActivity) : FlowCollector<WhatsNewBase> {

    override suspend fun emit(value: WhatsNewBase) {
        when (value) {
            is WhatsNewEmptyState -> {
                activity.finish()
            }
            is NavigateToFeature -> {
                val deepLinkUrl = value.link

                // Links matching a known deep link path are routed in-app, anything else opens in a web view.
                var matchedPath: DeeplinkController.DeeplinkPath? = null
                // A link that names a known path, ignoring case, counts, as the main activity
                // matches links, and the first matching path wins.
                for (feature in DeeplinkController.DeeplinkPath.values()) {
                    if (deepLinkUrl.contains(feature.path, true)) {
                        matchedPath = feature
                        break
                    }
                }
                // If no path matches or parsing returns null, the link opens in a web view.
                val deepLink: DeepLink? = if (matchedPath != null) DeepLink.parse(deepLinkUrl) else null

                if (deepLink == null) {
                    activity.startActivity(
                        WebViewActivity.newIntent(activity, deepLinkUrl)
                    )
                } else {
                    DeepLinkRouter.handleDeepLink(
                        deepLink,
                        activity.navigator,
                        activity.tracker
                    )
                }
            }
            is WhatsNewPlaceholder -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
    }
}
