/*
 * An AssetListOptionType wrapping a query string; toString prints it as Search(query=...).
 */
package com.tormetor.android.stocks.features.all.assetlist

data class SearchAction(
    val query: String,
) : AssetListOptionType {
    override fun toString() = "Search(query=$query)"
}
