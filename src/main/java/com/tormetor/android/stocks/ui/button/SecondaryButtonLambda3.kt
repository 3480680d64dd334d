package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.d1_2
import androidx.compose.runtime.Composable

/**
 * Empty d1_2 content lambda, so whoever invokes it gets no content.
 */
internal val SecondaryButtonLambda3: @Composable d1_2.() -> Unit = {}
