/*
 * Composable wrapper that renders EmptyContent with the given text and modifier fixed at
 * construction.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AssetListScreenEmptyContent(private val text: String, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        EmptyContent(text, modifier)
    }
}
