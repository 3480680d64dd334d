/*
 * Calls UserFlagHeader again for the stored name, passing the stored mask with its lowest bit set
 * through ChangedFlags.update.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.runtime.Composer
import kotlin.Unit
import recompose.ChangedFlags

internal class UserFlagHeader2(
    private val name: String,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        UserFlagHeader(name, composer, ChangedFlags.update(changed or 1))
    }
}
