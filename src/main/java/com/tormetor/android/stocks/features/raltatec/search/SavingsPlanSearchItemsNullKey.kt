/*
 * A function object that ignores its argument and always returns null.
 */
package com.tormetor.android.stocks.features.raltatec.search

object SavingsPlanSearchItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
