package com.tormetor.android.stocks.onboarding.ixsafen

import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

/**
 * Holds the callbacks for each outcome. Each one starts as a shared singleton default.
 * onErrorAction and onUserCompleted can be replaced; onUserExited always keeps its default.
 */
class IxsafenResultBuilder {
    var onErrorAction: (IxsafenException) -> Unit = IxsafenResultBuilderOnErrorAction
    var onUserCompleted: (Captures) -> Unit = IxsafenResultBuilderUserCompletedAction
    val onUserExited: (ExitCode) -> Unit = IxsafenResultBuilderUserExitedAction
}
