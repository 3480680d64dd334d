/*
 * A private pass-through to TobEstimateItem that forwards the item, the info callback and the
 * modifier.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun TobEstimateItemWrapper(
    item: TobEstimate,
    onInfoClick: () -> Unit,
    modifier: Modifier
) {
    TobEstimateItem(item, onInfoClick, modifier)
}
