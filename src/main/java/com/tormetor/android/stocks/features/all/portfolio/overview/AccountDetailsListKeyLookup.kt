/*
 * Turns a list position into a key by applying key to the item there.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal class AccountDetailsListKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
