/*
 * Header row content for a FlagGroup that draws UserFlagHeader with the group's name.
 * DebugUserFlagsScreenLazy adds it as each group's first item.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit

internal class UserFlagGroupItem(
    private val item: FlagGroup
) : (LazyItemScope, Composer, Int) -> Unit {

    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The changed mask is 0.
        UserFlagHeader(item.name, composer, 0)
    }
}
