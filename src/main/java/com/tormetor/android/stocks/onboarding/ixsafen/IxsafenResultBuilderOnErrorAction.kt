package com.tormetor.android.stocks.onboarding.ixsafen

import com.ixsafen.android.sdk.capture.errors.IxsafenException

/**
 * Ignores the exception. IxsafenResultForwarder reports it before invoking the error callback.
 */
object IxsafenResultBuilderOnErrorAction : (IxsafenException) -> Unit {
    override fun invoke(exception: IxsafenException) {
        // No-op.
    }
}
