/*
 * Adds one lazy list item per tag to a LazyListScope. Each item is a Chip that takes its checked
 * state from the tag and passes that tag to onChipClicked when clicked.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.ui.chip.Chip
import com.tormetor.android.stocks.ui.chip.rememberChipColors

internal class AssetListChipsRow(
    private val chips: List<CheckableBasicTag>,
    private val onChipClicked: (CheckableBasicTag) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            items = chips,
            itemContent = {
                val label = remember(it.tag.name) { it.tag.name.uppercase() }
                val onClick = remember(it, onChipClicked) { { onChipClicked(it) } }
                Chip(
                    checked = it.checked,
                    text = label,
                    colors = rememberChipColors(),
                    onClick = onClick,
                )
            },
        )
    }
}
