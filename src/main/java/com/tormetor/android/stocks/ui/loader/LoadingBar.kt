package com.tormetor.android.stocks.ui.loader

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spinning loader of the Compose screens: a circle of [length] with a stroke of [thickness].
 */
@Composable
fun LoadingBar(
    modifier: Modifier = Modifier,
    thickness: Dp = 4.dp,
    length: Dp = 48.dp,
    color: Color = MaterialTheme.colors.onSurface,
) {
    CircularProgressIndicator(
        modifier = modifier.size(length),
        color = color,
        strokeWidth = thickness,
    )
}
