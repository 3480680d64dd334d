/*
 * Handles page loads and link taps inside the news article WebView of NewsWebViewActivity. Page
 * start and finish set the view model's hasLoaded flag, and on finish the activity takes the page
 * title and reapplies system bar styling. Each tapped URL is first checked for a product profile
 * deep link, which is reported as an analytics event chosen by the article's source. The URL is
 * then routed: mailto, tel and whatsapp go to intents, blocked hosts open outside the app, and
 * accepted deep links go to the navigator. Anything else falls back to the default WebView
 * behaviour.
 */
package com.tormetor.android.stocks.features.all.news

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.events.AnalyticsEvent
import events.BuxNewsOpenedProductFromArticleEvent
import app.analytics.events.EditorialOpenedProductFromArticle as EditorialOpenedProductFromArticleEvent
import events.ExternalNewsOpenedProductFromArticleEvent
import app.analytics.events.LatestNewsOpenedProductFromArticle as LatestNewsOpenedProductFromArticleEvent
import events.YoutubeOpenedProductFromArticleEvent
import app.intents.IntentUtils
import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlin.NoWhenBranchMatchedException

internal class NewsWebViewClient(
    private val activity: NewsWebViewActivity,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        activity.viewModel.hasLoaded = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        activity.viewModel.hasLoaded = false

        activity.title = view?.title
        setSystemBarsStyle(activity, activity.viewBinding.root, true)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A request without a URL returns false, so the WebView loads it itself.
        val url = request?.url?.toString() ?: return false
        val viewModel = activity.viewModel

        // Matching is a case-insensitive substring test against every DeeplinkPath, and only a
        // match leads to parsing the URL as a deep link here.
        val path = DeeplinkPath.values().firstOrNull { url.contains(it.path, ignoreCase = true) }
        val link = if (path != null) DeepLink.fromUrl(url) else null
        // The product id is the third path component when the second equals the product profile
        // path; otherwise no event is sent.
        val productId = if (link != null && link.getPathComponent(1) == DeeplinkPath.PRODUCT_PROFILE.path) {
            link.getPathComponent(2)
        } else {
            null
        }

        // Tracks a product profile opened from the article, per news source
        if (productId != null) {
            // When the article's securities don't include the id, a tag holding only the id is
            // used, so the event still carries it.
            val tag = viewModel.securities.firstOrNull { productId == it.securityId }
                ?: NewsSecurityTag(productId, null, null)
            // Branches on the source's ordinal, so reordering that enum changes which event is
            // sent; any ordinal above 4 throws.
            val event: AnalyticsEvent = when (viewModel.source.ordinal) {
                1 -> EditorialOpenedProductFromArticleEvent(tag.securityId)
                0 -> BuxNewsOpenedProductFromArticleEvent(tag.securityId)
                2 -> ExternalNewsOpenedProductFromArticleEvent(tag.securityId)
                3 -> LatestNewsOpenedProductFromArticleEvent(tag.securityId)
                4 -> YoutubeOpenedProductFromArticleEvent(tag.securityId)
                else -> throw NoWhenBranchMatchedException()
            }
            viewModel.analyticsManager.setScreenListener(event)
        }

        val lowercaseUrl = url.lowercase()
        // Parsed for every URL, whether or not a path matched above, and used only by the router
        // branch.
        val deepLink = DeepLink.fromUrl(url)
        return when {
            lowercaseUrl.startsWith("mailto:") -> {
                // Drops the seven characters of "mailto:" to pass the bare address, and the call's
                // Boolean result becomes the method's result.
                IntentUtils.sendEmail(activity, arrayOf(url.substring(7)))
            }

            lowercaseUrl.startsWith("tel:") -> {
                IntentUtils.dialNumber(activity, Uri.parse(url))
            }
            lowercaseUrl.startsWith("whatsapp:") -> {
                // Parse or start failures are swallowed, and the URL still counts as handled.
                runCatching {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                }.mapCatching {
                    // With component and selector cleared, the system resolves the target from the
                    // rest of the parsed intent rather than from a component named in the URL.
                    it.component = null
                    it.selector = null
                    activity.startActivity(it)
                }
                true
            }
            else -> {
                // A host ending with any blocked domain counts as blocked, so subdomains match
                // too, and a parse failure counts as not blocked.
                val isBlockedDomain = runCatching { Uri.parse(lowercaseUrl).host.orEmpty() }
                    .map { host -> NewsWebViewActivity.blockedDomains.any { host.endsWith(it, ignoreCase = true) } }
                    .getOrDefault(false)
                when {
                    isBlockedDomain -> {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        true
                    }

                    // The first call passes no navigator and its result picks this branch; the
                    // second repeats it with the activity's navigator.
                    DeepLinkRouter.handleDeepLink(deepLink, null, null) -> {
                        DeepLinkRouter.handleDeepLink(deepLink, activity.navigator, null)
                        true
                    }

                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }
}
