/*
 * Callback that accepts an ExitCode and discards it, taking no action.
 */
package com.tormetor.android.stocks.onboarding.ixsafen

import com.ixsafen.android.sdk.capture.ExitCode

object IxsafenResultBuilderUserExitedAction : (ExitCode) -> Unit {
    override fun invoke(exitCode: ExitCode) {
        // No-op.
    }
}
