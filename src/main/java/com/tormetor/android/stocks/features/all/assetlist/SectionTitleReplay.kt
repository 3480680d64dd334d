/*
 * Stores a section title's text, allocations flag, click callback and modifier, then redraws
 * SectionTitle with them positionally on each invoke, so the field order must follow
 * SectionTitle's parameters.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SectionTitleReplay(
    private val text: String,
    private val allocations: Boolean,
    private val onAllocationsClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SectionTitle(
            text,
            allocations,
            onAllocationsClick,
            modifier
        )
    }
}
