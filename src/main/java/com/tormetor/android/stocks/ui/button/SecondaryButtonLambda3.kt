package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty RowScope content lambda, so whoever invokes it gets no content.
 */
internal val SecondaryButtonLambda3: @Composable RowScope.() -> Unit = {}
