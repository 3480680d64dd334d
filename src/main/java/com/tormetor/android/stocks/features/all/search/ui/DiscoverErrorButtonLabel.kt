/*
 * Draws the error button's label: the localized discover_error_button_label string at 16sp, padded
 * by the theme's horizontal and vertical padding dimensions.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * The RowScope receiver means it can only be called from inside a Row's content lambda, and being
 * private, only from this file.
 */
@Composable
private fun RowScope.DiscoverErrorButtonLabel() {
    val providedValue1 = stringResource(R.string.discover_error_button_label)
    val providedValue2 = TextStyle(fontSize = 16.sp)
    Text(
        text = providedValue1,
        modifier = Modifier.padding(
            horizontal = Dimens.paddingHorizontal,
            vertical = Dimens.paddingVertical
        ),
        style = providedValue2,
    )
}
