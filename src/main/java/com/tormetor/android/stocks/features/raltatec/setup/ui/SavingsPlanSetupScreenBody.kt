/*
 * Lays out the setup screen body as a column. The asset list takes all the height left over.
 * Beneath it sits either the submit button, animated in and out as editing changes, or
 * NumberPadDone while showNumberPad is true. The layout node, its measure policy, its locals, its
 * key hash and its modifier are all set up by hand on the composer, so every start call must be
 * closed in reverse order at the end. The three dirty fields carry the caller's change bits, which
 * are shifted and masked into the changed arguments for the children.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode

@Suppress("FunctionName")
internal class SavingsPlanSetupScreenBody(
    private val listState: LazyListState,
    private val isDraft: Boolean,
    private val onBackClick: () -> Unit,
    private val state: SavingsPlanSetupState,
    private val days: Map<Int, String>,
    private val onChooseDay: (Int) -> Unit,
    private val onModifyName: (String) -> Unit,
    private val onTotalClick: () -> Unit,
    private val onNameFocus: (Boolean) -> Unit,
    private val onPaymentMethodClick: () -> Unit,
    private val onSubmitName: () -> Unit,
    private val onAddMoreClick: () -> Unit,
    private val onAssetFocus: (Boolean) -> Unit,
    private val onRemoveItem: (Int) -> Unit,
    private val onViewMandate: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val dirty2: Int,
    private val inputting: State<Boolean>,
    private val editing: State<Boolean>,
    private val showNumberPad: State<Boolean>,
    private val onSubmit: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(p0: Composer, p1: Int): Unit {
        // Column with default arrangement and alignment holding the list and the bottom action.
        p0.startReplaceableGroup(-483455358)
        val columnModifier = Modifier
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p0, 0)
        p0.startReplaceableGroup(-1323940314)
        // The key hash and the composition locals are read before the node exists so both can be
        // written onto it below.
        val compositeKeyHash = p0.compoundKeyHash
        val localMap = p0.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materialized = modifierMaterializerOf(columnModifier)
        // A layout node can only be emitted through a composer whose applier is an Applier;
        // otherwise invalidApplier stops composition here.
        if (p0.applier !is Applier<*>) {
            invalidApplier()
        }
        p0.startReusableNode()
        // On first composition a new node is built from the factory; on later passes the node
        // already in this position is reused.
        if (p0.inserting) {
            p0.createNode(factory)
        } else {
            p0.useNode()
        }
        // The measure policy and the locals are pushed to the node on every pass, and Updater
        // writes them only when they differ.
        Updater<ComposeUiNode>(p0).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p0).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered in the slot table, so it is applied to the node only on
        // insert or when it changes.
        if (p0.inserting || p0.rememberedValue() != compositeKeyHash) {
            p0.updateRememberedValue(compositeKeyHash)
            p0.apply(compositeKeyHash, setCompositeKeyHash)
        }
        // Applies the materialized column modifier to the node; the plain Modifier used here adds
        // nothing further.
        materialized(SkippableUpdater(p0), p0, 0)
        p0.startReplaceableGroup(2058660585)
        val columnScope = ColumnScopeInstance

        // Reading inputting.value and editing.value here subscribes this composition to both
        // states, so a change to either recomposes the body.
        AssetsList(

            listState = listState,
            isDraft = isDraft,
            inputting = inputting.value,
            onBackClick = onBackClick,
            editing = editing.value,
            state = state,
            days = days,
            onChooseDay = onChooseDay,
            onModifyName = onModifyName,
            onTotalClick = onTotalClick,
            onNameFocus = onNameFocus,
            onPaymentMethodClick = onPaymentMethodClick,
            onSubmitName = onSubmitName,
            onAddMoreClick = onAddMoreClick,
            onAssetFocus = onAssetFocus,
            onRemoveItem = onRemoveItem,
            onViewMandate = onViewMandate,
            modifier = with(columnScope) { Modifier.weight(1f, true) },
            p0,
            changed = dirty.and(112).or(2359296).or(dirty.shr(6).and(7168)).or((dirty.shr(3)).and(29360128))
                .or(dirty1.shl(24).and(234881024)).or(dirty1.shl(24).and(1879048192)),
            changed1 = (((dirty1.shr(9)).and(14)).or(((dirty2.shl(3)).and(112))).or(dirty1.shr(6).and(896)))
                .or(dirty.shr(12).and(7168)).or(dirty1.shl(6).and(57344)).or(dirty.shr(12).and(458752))
                .or(dirty2.shl(15).and(3670016)),
            0,
        )
        // Each branch uses its own group key, so switching between the button and the number pad
        // discards the other branch's slots instead of mismatching them.
        if (showNumberPad.value.not()) {
            p0.startReplaceableGroup(1235052519)
            AnimatedVisibility(
                columnScope,
                editing.value,
                null,
                null,
                null,
                null,
                composableLambda(p0, 366009145, true, SubmitButtonContent(state, onSubmit, dirty1)),
                p0,
                1572870,
                30,
            )
            p0.endReplaceableGroup()
        } else {
            p0.startReplaceableGroup(1235052439)
            // The changed value is the caller's dirty bits shifted right by 15 and masked to three
            // bits.
            NumberPadDone(
                onBackClick,
                null,
                p0,
                (dirty.shr(15).and(14)),
                2,
            )
            p0.endReplaceableGroup()
        }
        // Closes, in order, the inner group, the layout node, and the two outer groups opened at
        // the top; a missing or misordered end call corrupts the slot table.
        p0.endReplaceableGroup()
        p0.endNode()
        p0.endReplaceableGroup()
        p0.endReplaceableGroup()
    }
}
