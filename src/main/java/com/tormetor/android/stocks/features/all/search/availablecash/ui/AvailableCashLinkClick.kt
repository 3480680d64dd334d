/*
 * Wraps a no-argument callback as a function object that forwards every invocation to it.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

internal class AvailableCashLinkClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
