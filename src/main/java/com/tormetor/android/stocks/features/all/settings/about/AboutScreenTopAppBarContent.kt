package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.material.TopAppBar
import androidx.compose.material.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun AboutScreenTopAppBarContent(
    onBackClick: () -> Unit,
) {
    val colors = o0_2.a.current
    val backgroundColor = colors.a()
    // Zero elevation keeps the bar flat. Back handling is left entirely to the caller.
    TopAppBar(
        title = { AboutScreenTitleContent() },
        navigationIcon = { AboutScreenBackButtonContent(onBackClick = onBackClick) },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    )
}
