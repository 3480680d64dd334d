/*
 * Lays out the body of the feature-flag screen. Inside the given padding, a lazy list shows a
 * sticky header whose check reflects and toggles the overall override. After it come one row per
 * flag, and each row reports its own flag when clicked.
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class FeaturesToggleBodyContent(
    private val flags: List<FlagUiModel>,
    private val overrideEnabled: Boolean,
    private val onAllTogglesClick: () -> Unit,
    private val onToggleFeatureClick: (FlagUiModel) -> Unit
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {

        Column(modifier = Modifier
            .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            LazyColumn {
                // The fixed key keeps the header's identity stable across recompositions;
                // stickyHeader is experimental, which is why invoke opts in.
                stickyHeader(key = "ToggleHeader") {
                    ToggleListHeader(
                        isAllToggled = overrideEnabled,
                        onAllToggleCheck = { onAllTogglesClick() }
                    )
                }

                // Each row gets the same overrideEnabled value and calls back with the flag it
                // draws.
                items(flags) { item ->
                    ToggleItem(overrideEnabled, item) { onToggleFeatureClick(item) }
                }
            }
        }
    }
}
