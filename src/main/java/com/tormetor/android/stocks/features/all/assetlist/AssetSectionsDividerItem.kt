/*
 * Draws the gap after one section of the asset list, using the section, the whole list content and
 * the section's position. A section that asks for a divider gets a padded divider plus a medium
 * spacer, unless it is the last section. A section without a divider gets only the spacer.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

class AssetSectionsDividerItem(
    private val section: AssetListSection,
    private val uiState: AssetListContent,
    private val index: Int
) {

    @Composable
    operator fun LazyItemScope.invoke() {

        // The flag is keyed on the section, its index and the last index, so it is recomputed when
        // any of these change, including when sections are added or removed.
        val showBottomDivider by remember(section, index, uiState.sections.lastIndex) {
            derivedStateOf {
                // Divider below every section that asks for one, except the last
                section.divider && index < uiState.sections.lastIndex
            }
        }

        if (showBottomDivider) {
            Divider(modifier = Modifier.padding(horizontal = Dimens.spacingLarge))
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        } else if (!section.divider) {
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }
    }
}
