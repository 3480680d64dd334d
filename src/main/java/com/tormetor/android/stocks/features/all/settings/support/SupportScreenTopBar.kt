/*
 * Builds the support screen's top bar with the title from supportScreenLambda1, a back button
 * calling onBackClick, the theme's background colour and no elevation.
 */
package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun SupportScreenTopBar(
    onBackClick: () -> Unit
) = TopAppBar(
    title = supportScreenLambda1,
    navigationIcon = { SupportScreenNavigationIcon(onBackClick) },
    backgroundColor = MaterialTheme.colors.background,
    elevation = 0.dp
)
