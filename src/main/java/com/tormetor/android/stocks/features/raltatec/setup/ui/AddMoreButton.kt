/*
 * Shows the localized add-more label as 16sp text in the theme's primary color and calls
 * onAddMoreClick when tapped; being an AnimatedVisibilityScope extension, it can only be used
 * inside an animated visibility block.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R

@Composable
internal fun AnimatedVisibilityScope.AddMoreButton(
    inputting: Boolean,
    onAddMoreClick: () -> Unit,
) {
    val add = stringResource(
        id = R.string.savings_plan_setup_assets_header_add_more,
    )
    Text(
        text = add,
        modifier = Modifier.clickable(
            enabled = !inputting,
            onClick = onAddMoreClick,
        ),
        style = TextStyle(
            color = MaterialTheme.colors.primary,
            fontSize = 16.sp,
        )
    )
}
