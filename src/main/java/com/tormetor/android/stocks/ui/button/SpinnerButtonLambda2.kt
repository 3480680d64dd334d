package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.d1_2
import androidx.compose.runtime.Composable

/**
 * Another empty d1_2 content lambda; it emits no UI when invoked.
 */
internal val SpinnerButtonLambda2: @Composable d1_2.() -> Unit = {}
