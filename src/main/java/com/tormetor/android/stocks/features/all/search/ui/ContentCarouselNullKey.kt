/*
 * Returns null for any item; the carousel row builder uses it as the content-type function.
 */
package com.tormetor.android.stocks.features.all.search.ui

internal object ContentCarouselNullKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?) = null
}
