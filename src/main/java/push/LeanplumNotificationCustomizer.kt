/*
 * Gives push notifications customized through Leanplum the app's notification icon as their small
 * icon. It covers both the NotificationCompat builder and the platform Notification builder. The
 * payload and style are not read.
 */
package push

import android.app.Notification
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.leanplum.LeanplumPushNotificationCustomizer
import com.tormetor.android.stocks.R

/** CRM pushes show the app's notification icon. */
class LeanplumNotificationCustomizer : LeanplumPushNotificationCustomizer {
    override fun customize(builder: NotificationCompat.Builder, notificationPayload: Bundle?) {
        builder.setSmallIcon(R.drawable.ic_bux_logo_notification)
    }

    /**
     * The platform-builder path, given the same icon so both kinds of notification match.
     */
    override fun customize(builder: Notification.Builder, notificationPayload: Bundle?, notificationStyle: Notification.Style?) {
        builder.setSmallIcon(R.drawable.ic_bux_logo_notification)
    }
}
