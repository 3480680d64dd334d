package com.tormetor.android.stocks.onboarding.ixsafen

import com.google.android.gms.internal.mlkit_vision_barcode.ErrorReporting
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenResultForwarder(private val callbacks: IxsafenResultBuilder) : Ixsafen.IxsafenResultListener {

  /**
   * Reporting comes first, so the error is recorded even if the callback throws.
   */
  override fun onError(exception: IxsafenException) {
    ErrorReporting.errorReporter().report(exception)

    callbacks.onErrorAction(exception)
  }

  override fun userCompleted(captures: Captures) {
    callbacks.userCompletedAction(captures)
  }

  override fun userExited(exitCode: ExitCode) {
    callbacks.userExitedAction(exitCode)
  }
}
