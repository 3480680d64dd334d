/*
 * Keeps every argument of one CollapsingHeaderScaffold call, including the scaffold and list
 * states, the floating action button settings, the toolbars and the content. Invoking it replays
 * that call with the given composer. The incoming $changed is ignored, and both stored flag words
 * are forwarded through ChangedFlags.updateChangedFlags.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * A recomposer function for the [CollapsingHeaderScaffold] composable
 */
internal class CollapsingHeaderScaffoldRecomposer(
    private val modifier: Modifier,
    private val scaffoldState: ScaffoldState,
    private val lazyListState: LazyListState,
    private val lazyListPadding: PaddingValues?,
    private val floatingActionButton: Function2<Composer, Int, Unit>,
    private val floatingActionButtonPosition: Int,
    private val isFloatingActionButtonDocked: Boolean,
    private val expandedHeader: Function1<LazyListScope, Unit>?,
    private val collapsedToolbar: Function2<Composer, Int, Unit>,
    private val expandedToolbar: Function2<Composer, Int, Unit>,
    private val startToolbar: Function3<HeaderState, Composer, Int, Unit>?,
    private val content: Function1<LazyListScope, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // Only the first flag word gets its lowest bit set before updateChangedFlags; changed1
        // passes through as stored. Several arguments share a function type: collapsedToolbar,
        // expandedToolbar and floatingActionButton are all Function2<Composer, Int, Unit>. Because
        // of that, reordering them would still compile while swapping what is drawn, so the order
        // must match CollapsingHeaderScaffold's parameters.
        CollapsingHeaderScaffold(
            modifier,
            scaffoldState,
            lazyListState,
            lazyListPadding,
            floatingActionButton,
            floatingActionButtonPosition,
            isFloatingActionButtonDocked,
            expandedHeader,
            collapsedToolbar,
            expandedToolbar,
            startToolbar,
            content,
            `$composer`,
            ChangedFlags.updateChangedFlags(changed or 1),
            ChangedFlags.updateChangedFlags(changed1),
            default
        )
    }
}
