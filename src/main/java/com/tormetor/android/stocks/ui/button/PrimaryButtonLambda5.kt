package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty RowScope content lambda, with the same shape as the ones above.
 */
internal val PrimaryButtonLambda5: @Composable RowScope.() -> Unit = {}
