/*
 * Stores a label, click callback and modifier, and passes them unchanged to Link each time it is
 * composed.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AvailableCashLinkContent(
    private val label: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Link(
            label,
            onClick,
            modifier,
        )
    }
}
