/*
 * Renders one filter row of a lazy list by index, making the row clickable only for enabled
 * filters and passing the filter, toggle callback and padded modifier to SectionItem.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.ui.theme.Dimens

internal class ItemsContent(
    private val items: List<ToggleFilter>,
    private val onItemToggle: (String) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the list's item count must match items.size.
        val item = items[index]
        val onToggle = ItemToggleLambda(onItemToggle, item)
        val interactiveModifier = Modifier
            .fillMaxWidth(1f)
            .then(
                if (item.isEnabled != false) {
                    Modifier.clickable(onClick = ItemClickLambda(onItemToggle, item))
                } else {
                    Modifier
                }
            )
        SectionItem(
            item = item,
            onToggle = onToggle,
            modifier = interactiveModifier
                .padding(
                    start = (Dimens.spacingLarge - 12.dp).coerceAtLeast(0.dp),
                    end = Dimens.spacingLarge
                )
        )
    }
}
