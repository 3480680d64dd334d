/*
 * Previews the notification request layout with a no-op request callback.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun RequestNotificationsPreview() {
    AlertComposables.RequestNotificationsLayout(
        onRequestNotifications = {}
    )
}
