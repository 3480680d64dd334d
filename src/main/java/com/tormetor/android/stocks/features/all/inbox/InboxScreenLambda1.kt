/*
 * Composable that shows the localized inbox label as a Text styled by regularTextStyle, resolving
 * the string from resources on each composition.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.ui.res.stringResource

internal val InboxScreenLambda1: @Composable () -> Unit = {
    Text(stringResource(R.string.settings_item_inbox), style = regularTextStyle(14, 0, 0L, 6))
}
