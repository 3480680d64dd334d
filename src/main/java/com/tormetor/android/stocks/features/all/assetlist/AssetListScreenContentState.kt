/*
 * Exposes the screen content as a function that reads uiState.value at each call, so the state
 * read happens where it is invoked.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.State

internal class AssetListScreenContentState(private val uiState: State<AssetListUiState>) : () -> AssetListContent {
    override fun invoke() = uiState.value.content
}
