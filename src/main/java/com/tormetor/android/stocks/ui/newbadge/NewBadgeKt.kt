/*
 * Shows a localized label on a blue pill-shaped background, with the text in the theme's onBadge
 * color.
 */
package com.tormetor.android.stocks.ui.newbadge

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.Blue
import com.tormetor.android.stocks.ui.theme.onBadge
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Modifier order matters here. Clipping before background keeps the blue fill inside the rounded
 * shape, and a corner of 100 percent gives fully round ends. The paddings come after the
 * background, so they inset the text while the blue still surrounds it.
 */
@Composable
fun NewBadge(
    @StringRes stringId: Int, modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .clip(RoundedCornerShape(percent = 100))
        .background(Blue)
        .padding(horizontal = Dimens.spacingSmall)
        .padding(vertical = Dimens.spacingExtraSmall),
) {
    // stringResource resolves stringId against the current configuration, so the label follows the
    // device locale.
    Text(
        stringResource(stringId),
        color = MaterialTheme.colors.onBadge,
        style = TextStyle(fontSize = 12.sp, letterSpacing = 1.sp)
    )
}
