/*
 * Adds one lazy-list item per tag to the scope passed in by the caller. Each item is an unchecked
 * chip showing the tag name in upper case, and clicking it hands that tag to the callback given at
 * construction.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.ui.chip.Chip
import com.tormetor.android.stocks.ui.chip.rememberChipColors
import com.tormetor.android.stocks.ui.theme.Dimens
import java.util.Locale

/** Row content of the description: one clickable chip per tag. */
class DescriptionTagsRow(
    private val tags: List<Tag>,
    private val onTagClick: (Tag) -> Unit,
) {
    operator fun invoke(scope: LazyListScope) = with(scope) {
        // Items are keyed by tag.id, so ids must be unique within tags, because the lazy list does
        // not allow repeated keys.
        items(
            items = tags,
            key = { tag -> tag.id }
        ) { tag ->
            Chip(
                text = with(tag.name) {
                    // Locale.ROOT keeps the upper-casing the same on every device locale, so a
                    // Turkish locale cannot turn "i" into a dotted capital.
                    uppercase(Locale.ROOT)
                },
                modifier = Modifier.padding(end = Dimens.spacingMedium),
                checked = false,
                colors = rememberChipColors(),
                onClick = {
                    onTagClick(tag)
                }
            )
        }
    }
}
