/*
 * Draws one triggered alert row, whose subtitle shows the price at which the alert fired rather
 * than the target price stored on the alert.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import app.money.format.LocalizedFormatter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.domain.model.alert.AlertTriggerInfo

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertsColumnTriggeredItemLambda(
    private val item: Alert,
    private val formatter: LocalizedFormatter,
    private val triggerInfo: AlertTriggerInfo,
    private val onAlertClick: (item: Alert) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other rows: only masked change bits of exactly 0b0010 with a
        // skipping composer avoid rendering.
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            // triggerPrice comes from the separately captured triggerInfo, not from item; it is
            // formatted in the UserValue style by AlertsColumnFormatLambda2 and placed into
            // price_alerts_list_triggered_target, and TRIGGERED is a state for which
            // AlertItemLambda1 draws no bell.
            AlertItem(
                item.assetName,
                stringResource(
                    R.string.price_alerts_list_triggered_target,
                    formatter.format(triggerInfo.triggerPrice, AlertsColumnFormatLambda2)
                ),
                AlertsColumnClickLambda2(onAlertClick, item),
                Alert.AlertState.TRIGGERED,
                composer = composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
