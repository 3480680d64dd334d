/*
 * Draws the inside of a top app bar row: an optional 48 dp navigation button, then an optional
 * content slot that fills the rest of the width. Because invoke extends RowScope, it must be
 * called inside a Row so that weight is available.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class BasicAppBarTopAppBarContent(
    private val icon: Int?,
    private val onBackClick: () -> Unit,
    private val content: (@Composable () -> Unit)?
) {
    @Composable
    operator fun RowScope.invoke() {
        // With no icon resource, no button is drawn and onBackClick has no trigger here.
        if (icon != null) {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.size(48.dp)
            ) {
                // The test tag lets UI tests find the icon, and the tint follows the theme's
                // onSurface colour.
                Icon(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.testTag("navigation_home_icon"),
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
        // The 48 dp end padding mirrors the button width. weight(1f, fill = true) gives the slot
        // the remaining width: in a 360 dp row, 360 minus the 48 dp button minus the 48 dp padding
        // leaves 264 dp for content.
        if (content != null) {
            // Leave room on the right to balance the navigation icon on the left
            Row(
                modifier = 
                (
                    if (icon != null) Modifier.padding(end = 48.dp)
                    else Modifier
                ).weight(1f, fill = true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content.invoke()
            }
        }
    }
}
