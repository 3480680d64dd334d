/*
 * Passes the security type, its click callback and the modifier straight to AssetTypeCard, adding
 * no state or layout of its own.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

@Composable
internal fun AssetTypeCardContent(
    type: SecurityType,
    onClick: (SecurityType) -> Unit,
    modifier: Modifier
) {
    AssetTypeCard(
        type = type,
        onClick = onClick,
        modifier = modifier
    )
}
