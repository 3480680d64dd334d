/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.tormetor.android.stocks.features.all.watchlist

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
