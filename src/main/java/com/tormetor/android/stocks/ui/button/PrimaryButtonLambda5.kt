package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.d1_2
import androidx.compose.runtime.Composable

/**
 * Empty d1_2 content lambda, with the same shape as the ones above.
 */
internal val PrimaryButtonLambda5: @Composable d1_2.() -> Unit = {}
