/*
 * Keeps every argument of one call to the CollapsingHeader overload that takes modifier, padding,
 * list state, both toolbars, the optional expanded header, sticky header and start toolbar, and
 * content. Invoking it replays that call with the given composer. The incoming $changed is not
 * read: the stored changed value with its lowest bit set goes through
 * ChangedFlags.updateChangedFlags, and default is passed unchanged.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * a recomposer for the [CollapsingHeader] composable
 */
internal class CollapsingHeaderRecomposer(
    private val modifier: Modifier,
    private val lazyListPadding: PaddingValues,
    private val lazyListState: LazyListState,
    private val expandedHeader: Function1<LazyListScope, Unit>?,
    private val expandedToolbar: Function2<Composer, Int, Unit>,
    private val collapsedToolbar: Function2<Composer, Int, Unit>,
    private val stickyHeader: Function3<HeaderState, Composer, Int, Unit>?,
    private val startToolbar: Function3<HeaderState, Composer, Int, Unit>?,
    private val content: Function1<LazyListScope, Unit>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // This overload takes expandedToolbar, collapsedToolbar and startToolbar as separate
        // slots. The call in CollapsingHeaderWithNavBarRecomposer instead passes a single navBar
        // lambda in their place. The composer, flags and default come after content.
        CollapsingHeader(
            modifier,
            lazyListPadding,
            lazyListState,
            expandedHeader,
            expandedToolbar,
            collapsedToolbar,
            stickyHeader,
            startToolbar,
            content,
            `$composer`,
            ChangedFlags.updateChangedFlags(changed or 1),
            default
        )
    }
}
