/*
 * Draws one active alert row, turning the alert's set price into the subtitle and wiring the row's
 * click to onAlertClick with this same alert.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

import app.money.format.LocalizedFormatter

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.alert.Alert

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal class AlertsColumnTargetItemLambda(
    private val item: Alert,
    private val formatter: LocalizedFormatter,
    private val onAlertClick: (item: Alert) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            // alertPrice is formatted with AlertsColumnFormatLambda1, which sets the UserValue
            // style, then placed into price_alerts_list_active_target; ACTIVE is the state for
            // which AlertItemLambda1 adds the bell icon.
            AlertItem(
                item.assetName,
                stringResource(
                    R.string.price_alerts_list_active_target,
                    formatter.format(item.alertPrice, AlertsColumnFormatLambda1)
                ),
                AlertsColumnClickLambda1(onAlertClick, item),
                Alert.AlertState.ACTIVE,
                composer = composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
