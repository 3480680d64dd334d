/*
 * A composable that passes the label and the value straight to MarketValue.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable

@Composable
fun MarketValueContent(
    valueLabel: String,
    value: String
) = MarketValue(valueLabel, value)
