/*
 * Wraps a no-argument header click callback as a function object.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

internal class HeaderClickLambda(private val onHeaderClick: () -> Unit) : () -> Unit {

    override fun invoke() = onHeaderClick()
}
