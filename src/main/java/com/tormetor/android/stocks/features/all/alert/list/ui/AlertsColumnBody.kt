/*
 * Fills a LazyColumn scope in a fixed order: active header and rows, triggered header and rows,
 * then the crypto disclaimer. Each alert section is added only when its list is non-empty, while
 * the disclaimer depends only on its flag. Both sections share the error flow, delete and click
 * callbacks and formatter. Each section wraps them in its own key, content type and item content
 * objects, built over that section's list.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import kotlinx.coroutines.flow.Flow

internal class AlertsColumnBody(
    private val activeAlerts: List<Alert>,
    private val triggeredAlerts: List<Alert>,
    private val showCryptoDisclaimer: Boolean,
    private val errorFlow: Flow<Boolean>,
    private val onAlertDelete: (Alert) -> Unit,
    private val formatter: LocalizedFormatter,
    private val onAlertClick: (Alert) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (activeAlerts.isNotEmpty()) {
            // This header is given no explicit key, so the lazy list falls back to a
            // position-based key for it.
            lazyColumn.item {
                ActiveAlertsHeader(activeAlerts = activeAlerts)
            }
            // Keys must be unique across the whole list, including the fixed string keys below.
            // For example, two active alerts, no triggered alerts and the disclaimer flag set give
            // four entries: header, two rows, disclaimer.
            lazyColumn.items(
                count = activeAlerts.size,
                key = ActiveAlertsKey(ActiveAlertKey, activeAlerts),
                contentType = ActiveAlertsContentType(
                    contentType = NoContentType,
                    items = activeAlerts
                ),
                itemContent = ActiveAlertsItemContent(
                    items = activeAlerts,
                    errorFlow = errorFlow,
                    onAlertDelete = onAlertDelete,
                    formatter = formatter,
                    onAlertClick = onAlertClick,
                )
            )
        }
        if (triggeredAlerts.isNotEmpty()) {
            lazyColumn.item(key = "TriggeredAlertHeader") {
                TriggeredAlertsHeader()
            }
            lazyColumn.items(
                count = triggeredAlerts.size,
                key = TriggeredAlertsKey(TriggeredAlertKey, triggeredAlerts),
                contentType = TriggeredAlertsContentType(
                    contentType = NoContentType,
                    items = triggeredAlerts
                ),
                itemContent = TriggeredAlertsItemContent(
                    items = triggeredAlerts,
                    errorFlow = errorFlow,
                    onAlertDelete = onAlertDelete,
                    formatter = formatter,
                    onAlertClick = onAlertClick
                )
            )
        }
        // This does not depend on either list, so with both lists empty and the flag set the
        // column holds only the disclaimer.
        if (showCryptoDisclaimer) {
            lazyColumn.item(key = "CRYPTO_DISCLAIMER_BLOCK") {
                CryptoDisclaimer()
            }
        }
    }
}
