/*
 * Handles fragment results by reading a loading state from the bundle and acting only on a
 * timeout.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OrderDetailsResultListener(private val activity: OrderDetailsActivity) :
  FragmentResultListener {
  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    val loadingState =
      bundle.get("DIALOG_BUNDLE_KEY")
        // If the key is missing or holds another type, the result is ignored.
        as? FullLoadingFragment.LoadingState ?: return

    if (loadingState == FullLoadingFragment.LoadingState.TIMEOUT) {
      // Launched in the activity's lifecycleScope, so the call is cancelled with that scope.
      activity.lifecycleScope.launch { activity.cancelOrderTimeout() }
    }
  }
}
