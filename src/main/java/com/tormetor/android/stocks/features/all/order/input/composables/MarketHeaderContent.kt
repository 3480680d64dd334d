/*
 * A composable that passes the title, forex price, price and modifier straight through to
 * MarketHeader, in the same order.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MarketHeaderContent(
    title: String,
    forexPrice: String,
    price: String,
    modifier: Modifier
) = MarketHeader(title, forexPrice, price, modifier)
