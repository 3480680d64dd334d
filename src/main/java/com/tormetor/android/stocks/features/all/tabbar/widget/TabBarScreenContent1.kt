/*
 * Composable with no parameters that emits no UI when composed.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable

@Composable
fun TabBarScreenContent1() {
}
