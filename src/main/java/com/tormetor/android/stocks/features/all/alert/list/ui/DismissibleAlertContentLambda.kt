/*
 * Adapts a plain composable into a RowScope-receiver slot by calling it inside the row scope.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class DismissibleAlertContentLambda(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun RowScope.invoke() {
        content()
    }
}
