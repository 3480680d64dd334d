/*
 * Content for one flag row inside a group. Unless the composer can skip, it draws UserFlagItem
 * with a modifier built from Modifier and Dimens.defaultPadding, and it passes 0 as the mask.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlin.Unit

internal class UserFlagGroupChildItem(
    private val childItem: UserFlagsBase,
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The masked value must be exactly 16 to skip: 0x10 and 0x12 may skip, while 0x51 runs the
        // body.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        UserFlagItem(
            androidx.compose.foundation.layout.a.o(Modifier, Dimens.defaultPadding, 0.0f, 2),
            composer,
            0
        )
        throw NullPointerException()
    }
}
