/*
 * Draws a section header inside the lazy list: an optional divider followed by the section title,
 * which can offer an allocations action.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.Dimens

class AssetSectionItemContent(
    private val section: AssetListSection,
    private val title: BoxedString,
    private val onAllocationsClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The divider appears only for sections flagged with one, and it sits above the title with
        // a small bottom gap that separates the two.
        if (section.divider) Divider(
            modifier = Modifier
                .padding(horizontal = Dimens.spacingLarge)
                .padding(bottom = Dimens.spacingSmall)
        )

        // The title is resolved with the composition's current Context rather than a stored one,
        // and the allocations control follows the section's showAllocations flag.
        SectionTitle(
            text = title.unbox(LocalContext.current),
            allocations = section.showAllocations,
            onAllocationsClick = onAllocationsClick
        )
    }
}
