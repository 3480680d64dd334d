package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty content slot.
internal val LogbookDetailsScreenLambda2: @Composable RowScope.() -> Unit = {}
