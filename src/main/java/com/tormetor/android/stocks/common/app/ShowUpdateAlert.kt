package com.tormetor.android.stocks.common.app

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException

/**
 * Suspends until the user answers the update alert. ACTION starts the in-app update flow for
 * updateType, and CANCEL runs action. Any other result does nothing.
 */
internal suspend fun showUpdateAlert(
    currentActivity: StocksActivity,
    updateType: Int,
    observer: AppUpdateLifecycleObserver,
    action: () -> Unit,
    error: HttpError? = null
) {
    val message = currentActivity.getString(R.string.api_deprecated_alert_message)
    // Under a refused call's code, the caller's alert of the same error waits on this one instead of
    // taking its answer (the alerts share one result key).
    val exception = error?.let { HttpError(it.statusCode, it.errorCode, message) } ?: UserPresentableException(
        detailMessage = message
    )

    val result = currentActivity.showErrorAlert(
        exception,
        AlertStyle.Confirmation(R.string.api_deprecated_alert_action),
        currentActivity.getString(R.string.api_deprecated_alert_title)
    )
    when (result) {
        AlertResult.ACTION -> {
            currentActivity.startInAppUpdateFlow(updateType)
        }
        AlertResult.CANCEL -> {
            // Only low priority updates are remembered as dismissed
            if (observer.updatePriority == UpdatePriority.LOW)
                observer.updateDismissed = true
            // Runs on every cancel, whatever the priority.
            action.invoke()
        }
        else -> {
        }
    }
}
