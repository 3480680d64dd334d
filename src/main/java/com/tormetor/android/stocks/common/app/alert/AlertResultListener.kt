/*
 * Resumes a suspended showAlertWithResult call with the AlertResult read from a fragment result
 * bundle, and dismisses the dialog if that resumption is itself cancelled.
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import kotlinx.coroutines.CancellableContinuation

class AlertResultListener(
    private val continuation: CancellableContinuation<AlertResult>,
    private val fragment: AlertDialogFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A bundle without an AlertResult under "DIALOG_BUNDLE_KEY" is ignored, and the
        // continuation keeps waiting.
        val result = bundle.get("DIALOG_BUNDLE_KEY") as? AlertResult ?: return
        if (continuation.isActive) {
            continuation.resume(result) { fragment.dismissAllowingStateLoss() }
        }
    }
}
