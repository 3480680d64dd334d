package com.tormetor.android.stocks.common.app

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException

/** Shows [error] with a retry action and suspends until it is answered ([AlertResult.ACTION]: retry). */
suspend fun StocksBaseActivity.showRetryableError(
    error: UserPresentableException,
    style: AlertStyle = AlertStyle.Retry,
): AlertResult = showErrorAlert(error, style)

/** The same, for callers that hold the activity. */
@JvmName("showRetryableErrorOn")
suspend fun showRetryableError(
    activity: StocksBaseActivity,
    error: UserPresentableException,
    style: AlertStyle = AlertStyle.Retry,
): AlertResult = activity.showRetryableError(error, style)
