/*
 * Renders the price alerts list screen title as a Text in the regular text style, held as a
 * composable lambda for a title slot.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R

import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal val AlertsTitleLambda: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(R.string.price_alerts_list_screen_title),
        style = regularTextStyle(14, 0, 0L, 6)
    )
}
