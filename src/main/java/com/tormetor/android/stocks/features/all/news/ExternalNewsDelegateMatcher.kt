/*
 * Tells a delegate adapter that it handles a row only when the item is an ExternalArticleItem,
 * ignoring the list and position.
 */
package com.tormetor.android.stocks.features.all.news

class ExternalNewsDelegateMatcher : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is ExternalArticleItem
}
