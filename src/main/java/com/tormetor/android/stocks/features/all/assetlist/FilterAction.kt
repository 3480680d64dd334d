/*
 * An AssetListState holding filters; toString prints it as Filter(filters=...).
 */
package com.tormetor.android.stocks.features.all.assetlist

data class FilterAction(
    val filters: List<Any>,
) : AssetListState() {
    override fun toString() = "Filter(filters=$filters)"
}
