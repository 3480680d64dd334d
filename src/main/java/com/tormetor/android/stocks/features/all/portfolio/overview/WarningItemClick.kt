/*
 * Binds a message value to onClick, yielding a no-argument callback that passes it.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal class WarningItemClick(
    private val onClick: (Int) -> Unit,
    private val message: Int
) : () -> Unit {
    override fun invoke() {
        onClick(message)
    }
}
