/*
 * Holds the view model, URL callback and modifier so invoke can later emit SavingsPlanSearchList
 * inside a composition.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SavingsPlanSearchListContent(
    private val viewModel: SavingsPlanSearchViewModel,
    private val onUrlClick: (String) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SavingsPlanSearchList(viewModel, onUrlClick, modifier)
    }
}
