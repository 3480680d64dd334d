/*
 * Draws the flag list for a content slot that gets PaddingValues: h_2.d turns the items flow into
 * a State, which joins the change callback in a DebugUserFlagsScreenLazy that LazyColumn uses as
 * its content.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.camera.core.impl.utils.executor.h_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlinx.coroutines.flow.StateFlow

internal class DebugUserFlagsScreen2(
    private val itemsFlow: StateFlow<List<UserFlagsAction>>,
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit,
    private val dirty: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // The body is skipped only when the masked bits equal 16 and the composer allows skipping:
        // changed 0x12 masks to 0x10 and may skip, while 0x11 masks to 0x11 and runs the body.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val items = h_2.d(itemsFlow, composer)
        val modifier = androidx.compose.foundation.layout.a.o(Modifier, Dimens.defaultPadding, 0.0f, 2)
        // The list content is remembered and only rebuilt when the items state or the callback changes.
        composer.startReplaceableGroup(511388516)
        // This uses or rather than || so that both changed calls run every time and the slots are
        // read in a fixed order.
        val inputsChanged = composer.changed(items) or composer.changed(onUserFlagChange)
        var content = composer.rememberedValue()
        // Composer.Empty means that nothing is remembered yet, as on the first composition.
        if (inputsChanged || content == Composer.Empty) {
            content = DebugUserFlagsScreenLazy(items, onUserFlagChange, dirty)
            composer.updateRememberedValue(content)
        }
        composer.endReplaceableGroup()
        // The cast holds because the only value stored in this slot is a DebugUserFlagsScreenLazy,
        // which is a (LazyListScope) -> Unit.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            content as (LazyListScope) -> Unit,
            composer,
            0,
            254
        )
    }
}
