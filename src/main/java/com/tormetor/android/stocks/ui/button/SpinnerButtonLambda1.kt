package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.d1_2
import androidx.compose.runtime.Composable

/**
 * Empty content lambda with a d1_2 receiver; invoking it draws nothing.
 */
internal val SpinnerButtonLambda1: @Composable d1_2.() -> Unit = {}
