/*
 * Binds one AlertPercentage to a selection callback, giving a no-argument click handler for that
 * chip.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

internal class AlertPercentageChipsOnClick(
    private val onClick: (AlertPercentage) -> Unit,
    private val percentage: AlertPercentage
) : () -> Unit {

    override fun invoke() = onClick(percentage)

}
