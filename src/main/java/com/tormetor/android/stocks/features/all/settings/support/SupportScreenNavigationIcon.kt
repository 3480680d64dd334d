/*
 * Draws the top bar's back button: tapping calls onBackClick, and supportScreenLambda2 supplies
 * its content.
 */
package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun SupportScreenNavigationIcon(
    onBackClick: () -> Unit
) {
    IconButton(
        onClick = onBackClick,
        content = supportScreenLambda2
    )
}
