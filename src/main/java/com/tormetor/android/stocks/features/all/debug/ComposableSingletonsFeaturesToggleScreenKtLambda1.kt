/*
 * Holds a fixed composable that draws an empty Text with textStyle(14).
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_common.textStyle

internal val lambda1: @Composable () -> Unit = {
  Text("", style = textStyle(14))
}
