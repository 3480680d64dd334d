/*
 * Bundles the total's inputs and forwards them by position to TotalInput with the modifier placed
 * before onTotalClick, so the call order must stay aligned with TotalInput's parameters.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TotalInputRecompose(
    val enabled: Boolean,
    val total: String,
    val currencyAtStart: Boolean,
    val focus: Boolean,
    val modifier: Modifier,
    val onTotalClick: () -> Unit,
)

@Composable
internal operator fun TotalInputRecompose.invoke() {
    TotalInput(
        enabled,
        total,
        currencyAtStart,
        focus,
        modifier,
        onTotalClick
    )
}
