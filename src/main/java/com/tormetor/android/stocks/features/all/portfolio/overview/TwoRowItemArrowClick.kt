/*
 * Binds one entry to an arrow handler, giving a no-argument click callback that reports that
 * entry.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal class TwoRowItemArrowClick(
    private val onArrowClick: (AccountDetailsEntry) -> Unit,
    private val entry: AccountDetailsEntry,
) : () -> Unit {
    override fun invoke() {
        onArrowClick(entry)
    }
}
