/*
 * Hands the UI state holder, click callback and modifier straight to DiscoverAssetTypes. The State
 * object itself is passed, not its current value, so the value is read inside DiscoverAssetTypes.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

@Composable
internal fun DiscoverAssetTypesContent(
    uiState: State<AllSecurityUiState>,
    onClick: (SecurityType) -> Unit,
    modifier: Modifier
) {
    DiscoverAssetTypes(
        uiState = uiState,
        onClick = onClick,
        modifier = modifier
    )
}
