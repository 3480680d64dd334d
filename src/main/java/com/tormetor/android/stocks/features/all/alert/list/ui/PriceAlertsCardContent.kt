/*
 * Composable that shows PriceAlertsCard, passing the click callback and modifier through
 * unchanged.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun PriceAlertsCardContent(onOpenAlerts: () -> Unit, openAlertsModifier: Modifier) {
    PriceAlertsCard(onClick = onOpenAlerts, modifier = openAlertsModifier)
}
