/*
 * Calls DebugUserFlagsScreen again with the stored flow and callbacks, so it can be re-run with
 * only a composer.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlinx.coroutines.flow.StateFlow
import recompose.ChangedFlags

internal class DebugUserFlagsScreen3(
    private val itemsFlow: StateFlow<List<UserFlagsAction>>,
    private val onBackClick: () -> Unit,
    private val onUserFlagChange: (UserFlagsBase, Boolean) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, flags: Int) {
        // The invoke flags are ignored, and the stored mask is passed with its lowest bit set
        // through ChangedFlags.update.
        DebugUserFlagsScreen(
            itemsFlow,
            onBackClick,
            onUserFlagChange,
            composer,
            ChangedFlags.update(changed or 1)
        )
    }
}
