/*
 * Tells a delegate adapter that it handles a row only when the item is a NewsYoutubeVideoItem,
 * ignoring the list and position.
 */
package com.tormetor.android.stocks.features.all.news

class YoutubeNewsDelegateMatcher : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is NewsYoutubeVideoItem
}
