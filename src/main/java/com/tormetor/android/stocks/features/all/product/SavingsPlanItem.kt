/*
 * Renders the savings plan buttons for the SavingsPlanState of a LoadedState and passes the add,
 * create and edit clicks on unchanged. Unlike its neighbours, it adds no padding or spacer.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import composeitem.ComposeHolder

internal class SavingsPlanItem(
    private val state: LoadedState,
    private val onAddToSavingsPlanClick: () -> Unit,
    private val onCreateSavingsPlanClick: () -> Unit,
    private val onEditSavingsPlanClick: () -> Unit,
) : ComposeHolder {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // Remembered per LoadedState instance, so passing a new state object rebuilds the derived
        // savings plan state.
        val savingsPlanState = remember(state) {
            derivedStateOf(SavingsPlanStateProvider(state))
        }
        planButtons(
            savingsPlanState = savingsPlanState.value,
            onAddToSavingsPlanClick = onAddToSavingsPlanClick,
            onCreateSavingsPlanClick = onCreateSavingsPlanClick,
            onEditSavingsPlanClick = onEditSavingsPlanClick,
        )
    }
}
