/*
 * Turns each Unit emitted on the detail screen's error flow into a generic failure alert on the
 * activity, and closes the activity if the user cancels that alert.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import kotlinx.coroutines.flow.FlowCollector

class WhatsNewFailureCollector(private val activity: WhatsNewDetailActivity) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        activity.showFailureAlert()
    }

    // Closes the screen once the user cancels the failure alert.
    private suspend fun WhatsNewDetailActivity.showFailureAlert() {
        val message = getString(R.string.generic_failure_reason)
        val destructive = UserPresentableException(message)
        // Any alert result other than CANCEL leaves the screen open.
        if (showErrorAlert(destructive, AlertStyle.Simple(), "") == AlertResult.CANCEL) {
            finish()
        }
    }
}
