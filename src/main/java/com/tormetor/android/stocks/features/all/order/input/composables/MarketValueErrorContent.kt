/*
 * A composable that hands the error text straight to MarketValueError.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable

@Composable
fun MarketValueErrorContent(
    error: String
) = MarketValueError(error)
