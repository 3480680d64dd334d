/*
 * Renders selectable tags as chips in a lazy row. An instance is passed wherever a LazyListScope
 * block is expected, and invoke adds one item per tag. Each chip shows the uppercased tag name,
 * follows the selected flag and reports clicks through onTagClick.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.chip.Chip
import com.tormetor.android.stocks.ui.chip.rememberChipColors
import com.tormetor.android.stocks.ui.theme.Dimens
import search2.SelectableTag

internal class TagsLazyRowContent(
    private val tags: List<SelectableTag>,
    private val onTagClick: (SelectableTag) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Keys by tag name so item state follows a tag when the list changes; names must be
        // unique, since duplicate lazy keys throw.
        lazyListScope.items(tags, key = {
            it.tag.name
        }) { chipItem ->
            val label = chipItem.tag.name.uppercase()
            val colors = rememberChipColors()
            // Keyed on callback and tag, so the chip keeps the same lambda until either changes.
            val onClick = remember(onTagClick, chipItem) {
                { onTagClick(chipItem) }
            }
            Chip(
                modifier = Modifier.padding(
                    top = Dimens.spacingMedium,
                    end = Dimens.spacingMedium,
                ),
                checked = chipItem.selected,
                text = label,
                colors = colors,
                onClick = onClick
            )
        }
    }

}
