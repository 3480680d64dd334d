/*
 * Shows PriceAlertsCard with a click handler that does nothing, as a composable lambda.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composable

internal val PriceAlertsCardLambda: @Composable () -> Unit = @Composable {
    PriceAlertsCard(onClick = PriceAlertsEmptyAction)
}
