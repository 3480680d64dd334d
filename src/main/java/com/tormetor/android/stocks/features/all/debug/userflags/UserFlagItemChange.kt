/*
 * Checked-state callback for one flag, built from the change callback and that flag.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import kotlin.Unit

internal class UserFlagItemChange(
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit,
    private val debugFlag: UserFlagsBase
) : (Boolean) -> Unit {
    override operator fun invoke(isChecked: Boolean) {
        throw NullPointerException()
    }
}
