package com.tormetor.android.stocks.common.app

import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException

/** Shows [error] in an alert of [style] on this screen and suspends until it is answered. */
suspend fun StocksBaseActivity.showAlert(
    error: UserPresentableException,
    style: AlertStyle = AlertStyle.Simple(),
): AlertResult = showErrorAlert(error, style)
