/*
 * A private pass-through that renders ConfirmationButton and forwards every argument unchanged, in
 * the same order.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ConfirmationButtonContent(
    confirming: Boolean,
    onConfirmClick: () -> Unit,
    onPriceListClick: () -> Unit,
    modifier: Modifier,
) {
    ConfirmationButton(confirming, onConfirmClick, onPriceListClick, modifier)
}
