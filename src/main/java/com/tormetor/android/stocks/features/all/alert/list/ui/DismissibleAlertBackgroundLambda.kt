/*
 * Draws the background behind a dismissible alert row as an empty Surface in the theme's surface
 * colour, sized by the stored modifier.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DismissibleAlertBackgroundLambda(
    private val modifier: Modifier,
) {
    @Composable
    operator fun RowScope.invoke() {
        Surface(
            modifier = modifier,
            color = MaterialTheme.colors.surface,
            content = {}
        )
    }
}
