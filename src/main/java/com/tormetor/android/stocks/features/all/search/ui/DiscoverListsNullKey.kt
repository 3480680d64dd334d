/*
 * Returns null for any item passed in, whatever its type.
 */
package com.tormetor.android.stocks.features.all.search.ui

internal object DiscoverListsNullKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?) = null
}
