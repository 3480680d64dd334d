/*
 * Builds the lazy list from the current items, going through them in order. Each FlagGroup adds a
 * header item keyed by its title, handles each of its flags, and then adds a footer item. Entries
 * that are not FlagGroup add nothing.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.Unit

internal class DebugUserFlagsScreenLazy(
    private val items: State<List<UserFlagsAction>>,
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit,
    private val dirty: Int,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        // items.value is read when the list content runs, so each run uses the latest list.
        for (group in items.value) {
            if (group is FlagGroup) {
                lazyListScope.item(
                    key = group.title,
                    content = g8_2.d(123895450, UserFlagGroupItem(group), true)
                )
                for (childItem in group.flags) {
                    android.support.v4.media.session.a.G(childItem)
                    throw NullPointerException()
                }
                // Lazy list keys must be unique, so a group titled "Chart" uses "Chart" and
                // "ChartFooter". No title may equal another title with "Footer" added.
                lazyListScope.item(
                    key = group.title + "Footer",
                    content = DebugUserFlagsComposables.Footer
                )
            }
        }
    }
}
