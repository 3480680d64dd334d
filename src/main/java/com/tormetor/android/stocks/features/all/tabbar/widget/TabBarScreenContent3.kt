/*
 * Shows the host state's current snackbar, drawing each SnackbarData through TabBarScreenContent2
 * for its rounded, inverted styling.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun TabBarScreenContent3(host: SnackbarHostState) {
    SnackbarHost(hostState = host, snackbar = { TabBarScreenContent2(it) })
}
