/*
 * Holds every argument for AssetListScaffold so the call can be built ahead of time and rendered
 * later by invoking the instance inside composition. Invoking it forwards each stored value
 * unchanged under the same parameter name. uiState is passed as the State holder, not its current
 * value, so AssetListScaffold reads the value itself.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

private class AssetListScaffoldWrapper(
    private val modifier: Modifier,
    private val showCreatePlanButton: Boolean,
    private val onCreateSavingsPlan: () -> Unit,
    private val uiState: State<AssetListUiState>,
    private val onBackClick: () -> Unit,
    private val onDescriptionClick: (String?, String?) -> Unit,
    private val onTagChecked: (String) -> Unit,
    private val onSetQuery: (String?) -> Unit,
    private val onShowSheet: () -> Unit,
    private val content: (Asset) -> Unit
) {
    @Composable
    operator fun invoke() {
        AssetListScaffold(
            modifier = modifier,
            showCreatePlanButton = showCreatePlanButton,
            onCreateSavingsPlan = onCreateSavingsPlan,
            uiState = uiState,
            onBackClick = onBackClick,
            onDescriptionClick = onDescriptionClick,
            onTagChecked = onTagChecked,
            onSetQuery = onSetQuery,
            onShowSheet = onShowSheet,
            content = content
        )
    }
}
