package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty content lambda with a RowScope receiver; invoking it draws nothing.
 */
internal val SpinnerButtonLambda1: @Composable RowScope.() -> Unit = {}
