/*
 * Outcomes the close disclaimer dialog can report: dismiss it, run a default back action, finish
 * the activity, or leave in guest mode with optional callbacks.
 */
package com.tormetor.android.stocks.onboarding.dialog

import java.io.Serializable

sealed class CloseDisclaimerDialogState : Serializable {

    object Dismiss : CloseDisclaimerDialogState()

    class DefaultBack(val defaultBack: DefaultBackCallback) : CloseDisclaimerDialogState()

    object Finish : CloseDisclaimerDialogState()

    class GuestMode(
        val onBackPressedCallback: BackPressedCallback?,
        val defaultBack: DefaultBackCallback?,
    ) : CloseDisclaimerDialogState()
}
