/*
 * Renders one asset as a clickable lazy-list row by passing the item's name, value, performance
 * and optional security-type label to ItemRow.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.theme.Dimens

class AssetListItemContent(
    private val onAssetClick: (AssetItem) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: AssetItem) {

        // Modifier order matters here: the bottom padding sits outside the full-width area and
        // leaves a small gap under each row, while the later horizontal padding insets the row's
        // contents. A null securityTypeLabel reaches ItemRow as a null label, and each row's click
        // lambda captures its own item.
        ItemRow(
            name = item.name,
            value = item.value,
            label = item.securityTypeLabel?.resolve(),
            performance = item.performance,
            modifier = Modifier
                .padding(bottom = Dimens.spacingSmall)
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingLarge),
            onClick = { onAssetClick(item) }
        )
    }
}
