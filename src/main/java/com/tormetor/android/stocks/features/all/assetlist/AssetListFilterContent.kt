/*
 * Renders AssetListScaffold as a composable function object, passing the header state and
 * callbacks straight through except onShowSheet. In its place the scaffold gets a handler that
 * first calls onShowSheet and then opens the modal bottom sheet by launching sheetState.show() in
 * the supplied coroutine scope.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AssetListFilterContent(
    private val showCreatePlanButton: Boolean,
    private val onCreateSavingsPlan: () -> Unit,
    private val headerState: State<AssetListHeader>,
    private val onBackClick: () -> Unit,
    private val onDescriptionClick: (String, () -> Unit) -> Unit,
    private val onTagChecked: (CheckableBasicTag) -> Unit,
    private val onSetQuery: (String) -> Unit,
    private val content: (PaddingValues) -> Unit,
    private val onShowSheet: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Without keys, remember keeps the lambda built on the first composition at this call site
        // across recompositions.
        val showSheet: () -> Unit = remember {
            {
                onShowSheet()
                // show() suspends while the sheet animates, so it runs in a launched coroutine and
                // the click handler returns at once.
                scope.launch {
                    sheetState.show()
                }
            }
        }
        AssetListScaffold(
            showCreatePlanButton = showCreatePlanButton,
            onCreateSavingsPlan = onCreateSavingsPlan,
            state = headerState,
            onBackClick = onBackClick,
            onDescriptionClick = onDescriptionClick,
            onTagChecked = onTagChecked,
            onSetQuery = onSetQuery,
            onShowSheet = showSheet,
            content = content,
        )
    }
}
