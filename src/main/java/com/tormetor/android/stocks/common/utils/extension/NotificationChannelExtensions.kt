package com.tormetor.android.stocks.common.utils.extension

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets this app post on the notification channel [channelId]: notifications are
 * on for the app and the channel, once created, is not silenced.
 */
fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    val manager = NotificationManagerCompat.from(this)
    val channel = manager.getNotificationChannel(channelId)
    return manager.areNotificationsEnabled() && (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE)
}
