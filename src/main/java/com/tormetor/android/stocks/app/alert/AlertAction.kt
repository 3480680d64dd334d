package com.tormetor.android.stocks.app.alert

import com.tormetor.android.stocks.common.app.alert.AlertResult

/**
 * The older screens' name for the answer to an alert: [AlertResult.ACTION] or [AlertResult.CANCEL].
 */
typealias AlertAction = AlertResult
