/*
 * Closes a WithdrawActivity when a fragment result carries true under the key given at
 * construction; other values leave the activity open.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class FinishActivityListener(
    private val requestKey: String,
    private val activity: WithdrawActivity,
    private val resultKind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Reads the key stored at construction, not the requestKey passed in; whatever resultKind
        // is, only a Boolean true finishes the activity, while a missing or non-Boolean value does
        // nothing.
        val value = result.get(this.requestKey)
        when (resultKind) {
            FinishWithOtherActivity -> {
                if (value is Boolean && value) {
                    activity.finish()
                }
            }
            else -> {
                if (value is Boolean && value) {
                    activity.finish()
                }
            }
        }
    }

    companion object {
        private const val FinishWithOtherActivity = 0
    }
}
