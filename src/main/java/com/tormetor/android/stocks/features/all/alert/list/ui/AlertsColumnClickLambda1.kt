package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertsColumnClickLambda1(
    private val onAlertClick: (item: Alert) -> Unit,
    private val item: Alert
): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The alert is captured at creation, so each click reports that same alert.
        onAlertClick(item)
    }
}
