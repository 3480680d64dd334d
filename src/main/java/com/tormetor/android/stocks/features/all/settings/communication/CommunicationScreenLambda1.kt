package com.tormetor.android.stocks.features.all.settings.communication

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * Shows the settings_item_communication string, styled by regularTextStyle.
 */
internal val CommunicationScreenLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_item_communication),
        style = regularTextStyle(14, 0, 0L, 6)
    )
}
