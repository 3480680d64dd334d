/*
 * Handles a click at a character offset in the description by opening the URL stored in a "url"
 * annotation at that offset.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import androidx.compose.ui.platform.UriHandler
import com.tormetor.android.stocks.contentful.data.WhatsNewDetailedItem

internal class WhatsNewDetailLinkClickLambda(
    private val detailedItem: WhatsNewDetailedItem,
    private val uriHandler: UriHandler
) : Function1<Int, Unit> {
    public override fun invoke(offset: Int) {
        val source = detailedItem.description
        // Only annotations covering that single character match; the first one wins, and clicks
        // elsewhere do nothing.
        val stringAnnotation = (source.getStringAnnotations("url", offset, offset).firstOrNull())
        if (null != stringAnnotation) {
            val uriHandler2 = uriHandler
            val url = stringAnnotation.item
            uriHandler2.openUri(url)
        }
    }
}
