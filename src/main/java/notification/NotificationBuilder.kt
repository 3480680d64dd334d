package notification

import android.app.Notification
import android.app.PendingIntent

/** Builds a system notification for a channel; shown by the caller. */
interface NotificationBuilder {
    fun buildNotification(title: String, description: String, pendingIntent: PendingIntent?, channelId: String): Notification
}
