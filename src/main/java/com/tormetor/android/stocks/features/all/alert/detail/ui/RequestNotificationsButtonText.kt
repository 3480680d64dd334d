/*
 * Renders the notification-access button label as bold size-16 text with small vertical padding;
 * as a RowScope extension it can only be called inside a Row-scoped content lambda, such as a
 * button's content.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun RowScope.RequestNotificationsButtonText() {
    Text(
        text = stringResource(id = R.string.notification_access_button),
        modifier = Modifier.padding(vertical = Dimens.spacingSmall),
        style = boldTextStyle(16),
    )
}
