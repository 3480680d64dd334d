package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty RowScope content lambda; nothing is composed inside this slot.
 */
internal val SecondaryButtonLambda4: @Composable RowScope.() -> Unit = {}
