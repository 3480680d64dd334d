/*
 * Renders the support settings title from string resources in the regular text style at size 14.
 */
package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal val supportScreenLambda1: @Composable () -> Unit = {
    Text(
        stringResource(R.string.settings_item_support),
        style = regularTextStyle(14)
    )
}
