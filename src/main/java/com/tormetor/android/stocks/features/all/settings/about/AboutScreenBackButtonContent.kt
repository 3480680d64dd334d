/*
 * Back button for the About top bar: an IconButton that shows the back-arrow icon and calls
 * onBackClick when tapped.
 */
package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun AboutScreenBackButtonContent(
    onBackClick: () -> Unit,
) {
    IconButton(
        onClick = onBackClick,
        content = { AboutScreenBackIconContent() }
    )
}
