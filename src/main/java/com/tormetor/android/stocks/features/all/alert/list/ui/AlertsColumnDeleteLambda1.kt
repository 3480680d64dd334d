package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertsColumnDeleteLambda1(
    private val onAlertDelete: (marketId: String) -> Unit
): Lambda<Unit>(1), Function1<Alert, Unit> {
    override fun invoke(alert: Alert) {
        // Only the market id is forwarded, and it may be null.
        onAlertDelete(alert.marketId)
    }
}
