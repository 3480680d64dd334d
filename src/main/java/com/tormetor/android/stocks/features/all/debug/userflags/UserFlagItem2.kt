/*
 * Calls UserFlagItem again as a (Composer, Int) lambda, passing the stored modifier and giving the
 * stored default value as its Int argument. The incoming flags are not read.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

internal class UserFlagItem2(
    private val debugFlag: UserFlagsBase,
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        UserFlagItem(modifier, composer, default)
        throw NullPointerException()
    }
}
