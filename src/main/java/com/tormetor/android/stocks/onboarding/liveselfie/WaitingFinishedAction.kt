/*
 * Connect callback for the live selfie step. If a FullLoadingFragment is found under
 * "loading_frag_tag", it finishes with the waiting-finished text and a true flag, and then the
 * step model stops loading.
 */
package com.tormetor.android.stocks.onboarding.liveselfie

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.onboarding.sdk.domain.step.liveSelfie.LiveSelfieStepMarker

class WaitingFinishedAction(private val listener: LiveSelfieStepMarker) : () -> Unit {

  override fun invoke() {
    // Smart cast that throws unless the marker is a LiveSelfieActivity.
    listener as LiveSelfieActivity
    (listener.supportFragmentManager.findFragmentByTag("loading_frag_tag") as? FullLoadingFragment)
        ?.finishLoading(listener.getString(R.string.onboarding_live_selfie_waiting_finished), true)
    listener.stepModel.isLoading = false
  }
}
