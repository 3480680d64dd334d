/*
 * Keeps the arguments of one call to the CollapsingHeader overload that takes a single optional
 * navBar lambda instead of separate toolbars, and replays that call with the given composer. The
 * stored changed value gets its lowest bit set and passes through ChangedFlags.updateChangedFlags,
 * while default is forwarded unchanged.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ChangedFlags

/**
 * A recomposer for the [CollapsingHeader] composable
 */
internal class CollapsingHeaderWithNavBarRecomposer(
    private val modifier: Modifier,
    private val lazyListPadding: PaddingValues,
    private val lazyListState: LazyListState,
    private val navBar: Function3<HeaderState, Composer, Int, Unit>?,
    private val expandedHeader: Function1<LazyListScope, Unit>?,
    private val stickyHeader: Function3<HeaderState, Composer, Int, Unit>?,
    private val content: Function1<LazyListScope, Unit>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
       // navBar, expandedHeader and stickyHeader may each be null; they are forwarded as they are,
       // and the called overload decides how to handle a missing slot.
       CollapsingHeader(
            modifier,
            lazyListPadding,
            lazyListState,
            navBar,
            expandedHeader,
            stickyHeader,
            content,
            `$composer`,
            ChangedFlags.updateChangedFlags(changed or 1),
            default
       )
    }
}
