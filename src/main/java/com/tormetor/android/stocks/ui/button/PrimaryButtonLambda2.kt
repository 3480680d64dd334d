package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Another empty RowScope content lambda; it emits no UI when invoked.
 */
internal val PrimaryButtonLambda2: @Composable RowScope.() -> Unit = {}
