/*
 * Top bar for the About screen, holding the title and the back button. It takes the theme's
 * background colour and has zero elevation, so no shadow is drawn beneath it.
 */
package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.material.TopAppBar
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun AboutScreenTopAppBarContent(
    onBackClick: () -> Unit,
) {
    val colors = MaterialTheme.colors
    val backgroundColor = colors.background
    TopAppBar(
        title = { AboutScreenTitleContent() },
        navigationIcon = { AboutScreenBackButtonContent(onBackClick = onBackClick) },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    )
}
