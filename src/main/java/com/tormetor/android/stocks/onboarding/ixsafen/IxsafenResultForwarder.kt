/*
 * Adapts the SDK result listener to an IxsafenResultBuilder by passing each of the three events
 * straight to the matching builder callback. Errors are first recorded to Crashlytics.
 */
package com.tormetor.android.stocks.onboarding.ixsafen

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

class IxsafenResultForwarder(private val callbacks: IxsafenResultBuilder) : Ixsafen.IxsafenResultListener {

  override fun onError(exception: IxsafenException) {
    // Recorded before the callback runs, so the report is made even if the callback throws.
    FirebaseCrashlytics.getInstance().recordException(exception)

    callbacks.onErrorAction(exception)
  }

  override fun userCompleted(captures: Captures) {
    callbacks.onUserCompleted(captures)
  }

  override fun userExited(exitCode: ExitCode) {
    callbacks.onUserExited(exitCode)
  }
}
