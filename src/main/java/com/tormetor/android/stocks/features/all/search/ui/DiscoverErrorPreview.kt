/*
 * Shows DiscoverErrorLayout in the Compose tooling preview, with a click handler that does
 * nothing.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DiscoverErrorPreview() {
    DiscoverErrorLayout(
        onClick = { },
    )
}
