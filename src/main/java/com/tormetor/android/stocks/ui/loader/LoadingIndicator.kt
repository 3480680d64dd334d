package com.tormetor.android.stocks.ui.loader

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The small spinner inside buttons: a ring of [strokeWidth] dp that fills the size [modifier] gives. */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Int,
    color: Color = MaterialTheme.colors.primary,
) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth.dp)
}
