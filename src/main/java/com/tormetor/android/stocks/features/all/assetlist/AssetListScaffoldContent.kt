/*
 * Lays out the body of the asset list screen inside the scaffold's padding. It draws a loading bar
 * centred in a Box, with a Column over it that holds the header section and, if enabled, a
 * create-plan button below. The header source and all callbacks are fixed when the object is
 * built. Invoking it with padding values renders the layout, and every callback goes to Header
 * unchanged, with `content` passed as the asset click.
 */
package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.loader.LoadingBar

private class AssetListScaffoldContent(
    private val header: AssetListHeader,
    private val onBackClick: () -> Unit,
    private val context: Context,
    private val onDescriptionClick: (String?, String?) -> Unit,
    private val onTagChecked: (String) -> Unit,
    private val onShowSheet: () -> Unit,
    private val onSetQuery: (String?) -> Unit,
    private val content: (Asset) -> Unit,
    private val showCreatePlanButton: Boolean,
    private val onCreateSavingsPlan: () -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Keyed on header, so a new header object starts a fresh derivation; if isLoading reads
        // snapshot state, readers recompose only when its result changes.
        val isLoading by remember(header) { derivedStateOf { header.isLoading } }

        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {

            // The bar is the Box's first child, so the Column drawn after it sits on top; the two
            // overlap rather than one replacing the other.
            if (isLoading) {
                LoadingBar(modifier = Modifier.align(Alignment.Center))
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Weight 1f makes Header take the height left after the unweighted button is
                // measured, so the optional button stays at its natural size at the bottom.
                Header(
                    onBackClick = onBackClick,
                    context = context,
                    source = header,
                    onDescriptionClick = onDescriptionClick,
                    onTagChecked = onTagChecked,
                    onShowSheet = onShowSheet,
                    onSetQuery = onSetQuery,
                    onAssetClick = content,
                    modifier = Modifier.weight(1f)
                )

                if (showCreatePlanButton) {
                    CreatePlanButton(onCreateSavingsPlan = onCreateSavingsPlan)
                }
            }
        }
    }
}
