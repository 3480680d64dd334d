/*
 * Fills a LazyColumn in a fixed order: the optional expanded header items, one sticky header item,
 * then the caller's content items. The sticky item is a Column painted with a color from
 * LocalColors. Inside it, the caller's stickyHeader is drawn for the HeaderState read from the
 * shared State, and below that an AnimatedVisibility block is shown only while that state is
 * Collapsed. The state is read inside the sticky item's own composable lambda, so both the header
 * and the visibility follow its current value.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.node.ComposeUiNode
import com.google.android.gms.internal.mlkit_vision_barcode.m9_2

internal class CollapsingHeaderLazyColumnLambda(
    private val expandedHeader: Function1<LazyListScope, Unit>?,
    private val content: Function1<LazyListScope, Unit>,
    private val stickyHeader: Function3<HeaderState, Composer, Int, Unit>?,
    private val dirty: Int,
    private val `currentState$delegate`: State<HeaderState>
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(`$this$LazyColumn`: LazyListScope) {
        // Expanded header items are added before the sticky header so they sit above it in the
        // list. When expandedHeader is null, the sticky header becomes the first item.
        if (expandedHeader != null) {
            expandedHeader.invoke(`$this$LazyColumn`)
        }
        // Each invocation adds exactly one sticky header item, placed between the two groups of
        // items.
        `$this$LazyColumn`.stickyHeader(
            content = composableLambdaInstance(
                351562676,
                true,
                object : Function3<LazyItemScope, Composer, Int, Unit> {
                    // Column holding the sticky header and the content shown once the header is collapsed
                    override fun invoke(`$this$stickyHeader`: LazyItemScope, `$composer`: Composer, `$changed`: Int) {
                        // The sticky item is skipped only when the masked changed bits equal 16
                        // and the composer allows skipping.
                        if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                            `$composer`.skipToGroupEnd()
                            return
                        }
                        val backgroundColor = `$composer`.consume(LocalColors).a()
                        // The Column fills its bounds with the LocalColors color using
                        // RectangleShape, so no corners are left unpainted.
                        val modifier: Modifier = Modifier.background(backgroundColor, RectangleShape)
                        `$composer`.startReplaceableGroup(-483455358)
                        // The Column's measure policy stacks children from the top and aligns them
                        // to the start edge.
                        val measurePolicy: MeasurePolicy =
                            columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`)
                        `$composer`.startReplaceableGroup(-1323940314)
                        val compositeKeyHash: Int = m9_2.g(`$composer`)
                        val localMap: CompositionLocalMap = `$composer`.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val materializer: ComposableLambda = s_2.p(modifier)
                        // Node creation below requires the composer's applier to be an Applier; if
                        // it is not, invalidApplier is called before any node is touched.
                        if (`$composer`.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        `$composer`.startReusableNode()
                        // A new layout node is created only while the composer is inserting; on
                        // later passes the existing node is reused. Either way, the updaters below
                        // then set the measure policy and resolved composition locals on it.
                        if (`$composer`.inserting) {
                            `$composer`.createNode(factory)
                        } else {
                            `$composer`.useNode()
                        }
                        Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The following call runs only when inserting or when the remembered value
                        // differs from the current composite key hash.
                        if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
                            android.support.v4.media.session.a.A(
                                compositeKeyHash,
                                `$composer`,
                                compositeKeyHash,
                                setCompositeKeyHash
                            )
                        }
                        android.support.v4.media.session.a.B(
                            0,
                            materializer,
                            SkippableUpdater<ComposeUiNode>(`$composer`),
                            `$composer`,
                            `$composer`,
                            2058660585
                        )
                        val columnScope = ColumnScopeInstance
                        `$composer`.startReplaceableGroup(1825076349)
                        // stickyHeader is optional; when it is null, nothing is drawn above the
                        // animated block, but group 1825076349 is still opened and closed. Its
                        // flags are dirty shifted right 12 and masked with 0x70, so dirty =
                        // 0x70000 gives 0x70.
                        stickyHeader?.invoke(`currentState$delegate`.value, `$composer`, (dirty shr 12) and 0x70)
                        `$composer`.endReplaceableGroup()
                        // ColumnScopeInstance is the receiver, so the animated block is laid out
                        // as a Column child. Its visibility is true only while the current
                        // HeaderState equals Collapsed, and what it shows is
                        // CollapsingHeaderContent4 from CollapsingHeaderScaffoldContentKt.
                        AnimatedVisibility(
                            columnScope,
                            `currentState$delegate`.value == HeaderState.Collapsed,
                            null,
                            null,
                            null,
                            null,
                            CollapsingHeaderScaffoldContentKt.CollapsingHeaderContent4,
                            `$composer`,
                            1572870,
                            30
                        )
                        android.support.v4.media.session.a.F(`$composer`, false, true, false, false)
                    }
                }
            )
        )
        // The caller's content items are added last, after the sticky header, so they follow it in
        // the list.
        content.invoke(`$this$LazyColumn`)
    }
}
