/*
 * Holds a composable that draws the fixed text "Change UserFlag values".
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val DebugUserFlagsScreenLambda1: @Composable () -> Unit = {
    Text(text = "Change UserFlag values")
}
