/*
 * Routes a fragment result to the hosting activity according to the kind fixed at construction,
 * reading the value stored under "DIALOG_BUNDLE_KEY" in every case. The request key is ignored.
 * The kind alone decides which activity type the target is cast to, so a mismatched pairing throws
 * ClassCastException.
 */
package com.tormetor.android.stocks.onboarding.liveselfie

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.analytics.events.OnboardingTaxNumberSkipped
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment.LoadingState
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class FragmentResultHandler(private val kind: Int, private val target: StocksBaseActivity) :
    FragmentResultListener {

  companion object {

    const val LOADING_RESULT = 0

    const val SIGNED_AGREEMENT = 1
  }

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    when (kind) {
      LOADING_RESULT -> {
        val state = bundle["DIALOG_BUNDLE_KEY"]
        if (state is LoadingState) {
          when (state) {
            // Moving to the next step runs in a coroutine tied to the activity's lifecycle, and
            // the returned Job is handed to the activity's job idling resource to be tracked.
            LoadingState.SUCCESS -> target.lifecycleScope.launch(
                block = { (target as LiveSelfieActivity).onNextStep() },
                context = EmptyCoroutineContext,
                start = CoroutineStart.DEFAULT).let(target.jobIdlingResource::track)
            LoadingState.CLOSE -> (target as LiveSelfieActivity).sendFinishOnboardingBroadcast()
            else -> {
            }
          }
        }
      }
      SIGNED_AGREEMENT -> {
        val result = bundle["DIALOG_BUNDLE_KEY"]
        if (result is Int) {
          target as SignedAgreementsPdfViewActivity
          // The integer becomes the activity result before finishing, so the launching screen
          // receives it.
          target.setResult(result)
          target.finish()
        }
      }
      else -> {
        // Any other kind handles the tax number skip confirmation.
        val result = bundle["DIALOG_BUNDLE_KEY"]
        // Only a true value skips the document; false or a non-Boolean value leaves the screen
        // unchanged.
        if (result is Boolean && result) {
          target as TaxNumberActivity
          target.analyticsManager.setScreenListener(OnboardingTaxNumberSkipped())
          target.skipDocument()
        }
      }
    }
  }
}
