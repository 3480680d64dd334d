/*
 * Lazy list item content for one UserFlagsAction: unless it can skip, it passes the item to s_2.y
 * and then draws UserFlagItem with a null modifier.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit

internal class DebugUserFlagsScreenItem(
    private val item: UserFlagsAction,
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip rule as the other item lambdas: changed 0x10 or 0x12 masks to 16 and may skip
        // when the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.ui.semantics.s_2.y(item)
        UserFlagItem(null, composer, 4)
        throw NullPointerException()
    }
}
