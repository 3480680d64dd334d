/*
 * Row-scoped composable slot content that is empty and draws nothing.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val LogbookScreenLambda3: @Composable RowScope.() -> Unit = {
}
