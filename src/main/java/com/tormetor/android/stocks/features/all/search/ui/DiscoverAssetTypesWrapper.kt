/*
 * Does the same forwarding as DiscoverAssetTypesContent: the State holder, not a snapshot of its
 * value, goes to DiscoverAssetTypes along with the callback and modifier.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

@Composable
internal fun DiscoverAssetTypesWrapper(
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
