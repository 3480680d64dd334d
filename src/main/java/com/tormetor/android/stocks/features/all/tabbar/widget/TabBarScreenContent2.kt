/*
 * Renders one snackbar with inverted theme colors: an onBackground fill, background-colored text
 * and a secondary-colored action.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun TabBarScreenContent2(it: SnackbarData) {
    // An Int argument means percent, so the corners are four percent of the shorter side, not
    // 4.dp.
    val shape = RoundedCornerShape(4)
    Snackbar(snackbarData = it, shape = shape, backgroundColor = MaterialTheme.colors.onBackground, contentColor = MaterialTheme.colors.background, actionColor = MaterialTheme.colors.secondary)
}
