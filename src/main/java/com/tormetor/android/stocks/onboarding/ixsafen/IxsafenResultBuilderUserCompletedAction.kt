/*
 * Callback that accepts the capture results and does nothing with them.
 */
package com.tormetor.android.stocks.onboarding.ixsafen

import com.ixsafen.android.sdk.capture.upload.Captures

object IxsafenResultBuilderUserCompletedAction : (Captures) -> Unit {
    override fun invoke(captures: Captures) {
        // No-op.
    }
}
