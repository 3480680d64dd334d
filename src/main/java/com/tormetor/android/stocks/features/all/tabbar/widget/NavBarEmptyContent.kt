/*
 * Composable that emits no UI; the given modifier is not applied.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NavBarEmptyContent(it: Modifier) {
}
