/*
 * Captures the arguments for SavingsPlanSearchItemTags so the composable call can be passed around
 * as an object and run later by invoke.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composable
import search2.SelectableTag

internal class SavingsPlanSearchItemTagsContent(
    private val id: Int,
    private val item: Tags,
    private val enabled: Boolean,
    private val onTagClick: (SelectableTag) -> Unit
) {
    @Composable
    operator fun invoke() {
        SavingsPlanSearchItemTags(id, item, enabled, onTagClick)
    }
}
