/*
 * Draws a section header as a lazy list item, showing the section label and expanded state, with a
 * click handler that calls onHeaderClick.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

internal class SectionHeaderItemLambda(
    private val section: AssetListFilterSection,
    private val isExpanded: Boolean,
    private val onHeaderClick: () -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        SectionHeader(
            section = section.label,
            isExpanded = isExpanded,
            modifier = Modifier
                .clickable(onClick = HeaderClickLambda(onHeaderClick))
                .padding(
                    horizontal = Dimens.spacingLarge,
                    vertical = Dimens.spacingSmall
                )
        )
    }
}
