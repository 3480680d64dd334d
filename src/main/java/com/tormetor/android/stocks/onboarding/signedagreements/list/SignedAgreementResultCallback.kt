/*
 * Maps the result of an agreement screen back to the agreement type that launched it. When the
 * result code is RESULT_OK, it calls acceptDocument on the activity; any other result code is
 * ignored.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tormetor.android.stocks.common.domain.model.onboarding.SignedAgreement

class SignedAgreementResultCallback(
    private val activity: SignedAgreementsListActivity,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Index 0 maps to the first agreement type and 1 to the second. Every other index,
        // including 2, maps to pre-contractual information.
        when (index) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                activity.acceptDocument(SignedAgreement.Type.BUX_CLIENT_AGREEMENT)
            }
            1 -> if (result.resultCode == Activity.RESULT_OK) {
                activity.acceptDocument(SignedAgreement.Type.AACB_CLIENT_AGREEMENT)
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                activity.acceptDocument(SignedAgreement.Type.PRE_CONTRACTUAL_INFORMATION)
            }
        }
    }
}
