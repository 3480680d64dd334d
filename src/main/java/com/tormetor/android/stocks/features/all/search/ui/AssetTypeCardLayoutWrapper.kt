/*
 * Forwards the icon, label, click callback and modifier unchanged to AssetTypeCardLayout, with no
 * added behaviour or state.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun AssetTypeCardLayoutWrapper(
    icon: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    AssetTypeCardLayout(
        icon = icon,
        label = label,
        onClick = onClick,
        modifier = modifier
    )
}
