/*
 * Disconnect counterpart of WaitingFinishedAction. It ends the loading fragment, if present, with
 * a false flag instead of the finished text, then clears the step model's loading flag.
 */
package com.tormetor.android.stocks.onboarding.liveselfie

import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie.LiveSelfieStepMarker

class WaitingResetAction(private val listener: LiveSelfieStepMarker) : () -> Unit {

  override fun invoke() {
    // Throws ClassCastException unless the marker is a LiveSelfieActivity.
    listener as LiveSelfieActivity
    (listener.supportFragmentManager.findFragmentByTag("loading_frag_tag") as? FullLoadingFragment)
        ?.finishLoading("", false)
    listener.stepModel.isLoading = false
  }
}
