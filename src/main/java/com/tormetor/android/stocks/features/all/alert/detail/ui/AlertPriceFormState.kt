/*
 * Holds the inputs the alert price form reads: the decimal separator, the security, its current
 * price and the active alert price (both nullable), and a loading flag.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.features.all.alert.detail.AlertSecurity

data class AlertPriceFormState(
    val decimalSeparator: String,
    val securityInfo: AlertSecurity,
    val securityPrice: BigMoney?,
    val activeAlertPrice: BigMoney?,
    val isLoading: Boolean,
)
