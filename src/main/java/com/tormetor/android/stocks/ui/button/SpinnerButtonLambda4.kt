package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.d1_2
import androidx.compose.runtime.Composable

/**
 * Empty d1_2 content lambda; nothing is composed inside this slot.
 */
internal val SpinnerButtonLambda4: @Composable d1_2.() -> Unit = {}
