/*
 * Reports whether the held header is loading, reading the flag on each call.
 */
package com.tormetor.android.stocks.features.all.assetlist

internal class AssetListScaffoldLoading(
    private val header: AssetListHeader,
) : () -> Boolean {
    override fun invoke() = header.isLoading
}
