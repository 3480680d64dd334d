/*
 * Sets the toggleable-state semantics property on the receiver it is given, based on the stored
 * FollowStatus, so accessibility services report it as on, off or indeterminate.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

internal class FollowButtonSemanticsLambda(val status: FollowStatus) {
    operator fun invoke(
        semantics: SemanticsPropertyReceiver
    ) {val state = when (status) {
        FollowStatus.FOLLOWING -> ToggleableState.On
        FollowStatus.NOT_FOLLOWING -> ToggleableState.Off
        // LOADING maps to Indeterminate rather than to on or off.
        FollowStatus.LOADING -> ToggleableState.Indeterminate
    }
        semantics[SemanticsProperties.ToggleableState] = state
    }
}
