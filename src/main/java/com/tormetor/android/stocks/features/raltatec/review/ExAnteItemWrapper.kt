/*
 * A private pass-through to ExAnteItem that passes the item, the click handler and the modifier
 * explicitly.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ExAnteItemWrapper(
    item: FennoTia,
    onClick: () -> Unit,
    modifier: Modifier
) {
    ExAnteItem(item, onClick, modifier)
}
