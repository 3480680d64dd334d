/*
 * Receives PaddingValues and lays out a CollapsingHeader padded by them. It builds a top bar
 * lambda that, for whatever HeaderState it is called with, draws TopNavBar from the captured
 * start, collapsed and expanded toolbars. expandedHeader and content pass through unchanged, and
 * the sticky header slot gets null. The flags of both calls are sliced from the two captured dirty
 * words.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier

internal class CollapsingHeaderScaffoldContentLambda(
    private val lazyListPadding: PaddingValues?,
    private val lazyListState: LazyListState,
    private val expandedHeader: Function1<LazyListScope, Unit>?,
    private val content: Function1<LazyListScope, Unit>,
    private val dirty: Int,
    private val dirty1: Int,
    private val startToolbar: Function3<HeaderState, Composer, Int, Unit>?,
    private val collapsedToolbar: Function2<Composer, Int, Unit>,
    private val expandedToolbar: Function2<Composer, Int, Unit>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override operator fun invoke(
        it: PaddingValues,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // When the caller left the bits under 0xe empty, the composer compares the padding with
        // its last value and adds 4 if it changed or 2 if not. For example, $changed = 0 with new
        // padding becomes 4.
        val changed =
            if ((`$changed` and 0xe) == 0) `$changed` or (if (`$composer`.changed(it)) 4 else 2) else `$changed`
        // A skip happens only when the bits under 0x5b read 18 and the composer allows skipping.
        // For example, changed = 18 passes the test, but changed = 2 alone does not, because 2 and
        // 0x5b = 2.
        if ((changed and 0x5b) == 18 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        val modifier: Modifier = Modifier.padding(it)
        val lambdaStartToolbar: ComposableLambda =
            composableLambda(`$composer`, 1509011470, true) { headerState: HeaderState, composer: Composer, headerChanged: Int ->
                var changedFlags = headerChanged
                // The same flag step is applied to headerState inside the top bar lambda.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(headerState)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@composableLambda
                }
                // TopNavBar's flags combine dirty1, two slices of dirty shifted right 21, and
                // headerState's flags moved left 9 into 0x1c00. For example, changedFlags = 4
                // contributes 0x800.
                TopNavBar(
                    startToolbar,
                    collapsedToolbar,
                    expandedToolbar,
                    headerState,
                    composer,
                    (dirty1 and 0xe) or ((dirty shr 21) and 0x70) or ((dirty shr 21) and 0x380) or
                        ((changedFlags shl 9) and 0x1c00)
                )
            }
        // Arguments follow the order used in CollapsingHeaderWithNavBarRecomposer: the top bar
        // lambda fills the navBar slot, null fills stickyHeader, and 32 goes to default.
        CollapsingHeader(
            modifier,
            lazyListPadding,
            lazyListState,
            lambdaStartToolbar,
            expandedHeader,
            null,
            content,
            `$composer`,
            ((dirty shr 9) and 0xe000) or (((dirty shr 6) and 0x70) or 0xc00 or (dirty and 0x380)) or
                ((dirty1 shl 15) and 0x380000),
            32
        )
    }
}
