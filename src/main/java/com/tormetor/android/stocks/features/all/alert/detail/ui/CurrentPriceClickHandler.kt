/*
 * Adapts a click callback into a function object that forwards each invoke unchanged.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

internal class CurrentPriceClickHandler(
    private val onCurrentPriceClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onCurrentPriceClick.invoke()
}
