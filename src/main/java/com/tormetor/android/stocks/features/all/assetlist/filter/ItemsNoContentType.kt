/*
 * Returns null as the content type for any item it receives.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

internal object ItemsNoContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
