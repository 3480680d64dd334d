package com.tormetor.android.stocks.onboarding.ixsafen

import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenResultForwarder(private val callbacks: IxsafenResultBuilder) : Ixsafen.IxsafenResultListener {

  /**
   * Reporting comes first, so the error is recorded even if the callback throws.
   */
  override fun onError(exception: IxsafenException) {
    i6_2.e().a(exception)

    callbacks.onErrorAction(exception)
  }

  override fun userCompleted(captures: Captures) {
    callbacks.onUserCompleted(captures)
  }

  override fun userExited(exitCode: ExitCode) {
    callbacks.onUserExited(exitCode)
  }
}
