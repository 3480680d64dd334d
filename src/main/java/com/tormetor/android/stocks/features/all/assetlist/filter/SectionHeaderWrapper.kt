/*
 * Stores a section's title, its expansion flag and the modifier so that SectionHeader can be
 * rendered later through a parameterless invoke, with each value forwarded unchanged.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SectionHeaderWrapper(
    private val text: String,
    private val isExpanded: Boolean,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SectionHeader(
            modifier = modifier,
            text = text,
            isExpanded = isExpanded
        )
    }

}
