package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.d1_2
import androidx.compose.runtime.Composable

/**
 * Empty d1_2 content lambda; invoking it adds nothing to the layout.
 */
internal val PrimaryButtonLambda4: @Composable d1_2.() -> Unit = {}
