package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty RowScope content lambda; invoking it adds nothing to the layout.
 */
internal val PrimaryButtonLambda4: @Composable RowScope.() -> Unit = {}
