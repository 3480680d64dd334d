/*
 * Builds the savings plan top bar from two remembered derived states. The first, collapsed, turns
 * true once the list's first visible item is no longer item 0; the second is the header title.
 * Each lives in its own group and is rebuilt only when its key changes or nothing is remembered
 * yet. Editing, showDelete and the four callbacks pass straight through.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.tormetor.android.stocks.common.domain.BoxedString

@Suppress("FunctionName")
internal class SavingsPlanSetupScreenContent(
    private val listState: LazyListState,
    private val state: SavingsPlanSetupState,
    private val showDelete: Boolean,
    private val onEditPlanClick: () -> Unit,
    private val onDeletePlanClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onQuitClick: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val editing: State<Boolean>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Composer, p1: Int): Unit {
        // Collapse the top bar once the list is scrolled past its first item.
        p0.startReplaceableGroup(1157296644)
        // Because derivedStateOf notifies only when its result changes, scrolling from item 3 to
        // item 4 leaves collapsed true and does not recompose the bar. Only crossing index 0 does.
        val collapsedChanged = p0.changed(listState)
        var collapsedState = p0.rememberedValue()
        if (collapsedChanged || collapsedState === Composer.Empty) {
            collapsedState = derivedStateOf(SavingsPlanCollapsedProvider(listState))
            p0.updateRememberedValue(collapsedState)
        }
        p0.endReplaceableGroup()
        val collapsed = collapsedState as State<Boolean>

        p0.startReplaceableGroup(1157296644)
        // Keyed on state.header, so a different header object replaces the derived title state.
        val titleChanged = p0.changed(state.header)
        var titleState = p0.rememberedValue()
        if (titleChanged || titleState === Composer.Empty) {
            titleState = derivedStateOf(SavingsPlanTitleProvider(state))
            p0.updateRememberedValue(titleState)
        }
        p0.endReplaceableGroup()
        val title = titleState as State<BoxedString>

        // resolveString turns the BoxedString into display text within this composition, and the
        // modifier is passed as null.
        SavingsPlanTopBar(
            title = resolveString(title.value, p0),
            collapsed = collapsed.value,
            editing = editing.value,
            showDelete = showDelete,
            onEditPlanClick = onEditPlanClick,
            onDeletePlanClick = onDeletePlanClick,
            onBackClick = onBackClick,
            onQuitClick = onQuitClick,
            modifier = null,
            p0,
            changed = (dirty and 0x1C00 or
            (dirty1 shr 12 and 0xE000 or (dirty1 shr 6 and 0x70000 or (0x380000 and (dirty shl 3) or 
            (((dirty shl 3)) and 0x1C00000))))),
            changed1 = 256,
        )
    }
}
