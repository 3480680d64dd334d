/*
 * Forwards the AlertResult in a fragment result bundle to a callback, and ignores any bundle that
 * lacks an AlertResult under "DIALOG_BUNDLE_KEY".
 */
package com.tormetor.android.stocks.common.app.alert

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FunctionResultListener(
    private val callback: (AlertResult) -> Unit,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val result = bundle.get("DIALOG_BUNDLE_KEY") as? AlertResult ?: return
        callback(result)
    }
}
