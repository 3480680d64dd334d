/*
 * Shows inbox messages as system notifications and sets up the app's notification channels, driven
 * by the lifecycle of the owner that observes it. On create it registers four high-importance
 * channels, and on start it hands onNotificationEvent to the data controller, which it clears
 * again on stop, so messages are only shown between start and stop. Each message is checked for a
 * link and then built and posted on the trading channel. Both lateinit fields must be assigned
 * before the owner reaches start or stop, or the property access throws. buildNotification gives
 * other code the same look on a channel it picks.
 */
package com.tormetor.android.stocks.app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tormetor.android.stocks.R
import app.inbox.model.Inbox
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder as ActivityMonitor
import com.tormetor.android.stocks.features.all.inbox.InboxDataController as DataController
import com.tormetor.android.stocks.features.all.main.MainActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink as DeeplinkDestination
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath as DeeplinkTarget
import notification.NotificationBuilder

class NotificationHandler(val context: Context) : DefaultLifecycleObserver, NotificationBuilder {
    lateinit var currentActivityMonitor: ActivityMonitor
    lateinit var dataController: DataController

    /**
     * Channels exist only from API 26 (O), so older devices skip this and notifications go out
     * without a channel. Registering an existing ID again leaves the channel in place and
     * refreshes its name and description, so this is safe to run on every create.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val tradingChannel = NotificationChannel(
                TRADING_CHANNEL_ID,
                context.getString(R.string.notification_channel_trading),
                NotificationManager.IMPORTANCE_HIGH,
            )
            tradingChannel.description = context.getString(R.string.notification_channel_trading)
            tradingChannel.setShowBadge(false)
            val buxCommunicationChannel = NotificationChannel(
                BUX_COMMUNICATION_CHANNEL_ID,
                context.getString(R.string.notification_channel_bux_communication),
                NotificationManager.IMPORTANCE_HIGH,
            )
            buxCommunicationChannel.description =
                context.getString(R.string.notification_channel_bux_communication)
            buxCommunicationChannel.setShowBadge(false)
            val depositRemindersChannel = NotificationChannel(
                DEPOSIT_REMINDERS,
                context.getString(R.string.notification_channel_deposit_reminders),
                NotificationManager.IMPORTANCE_HIGH,
            )
            depositRemindersChannel.description =
                context.getString(R.string.notification_channel_deposit_reminders)
            // The proof-of-ID reminder posts to this channel.
            val onboardingChannel = NotificationChannel(
                ONBOARDING_CHANNEL,
                context.getString(R.string.notification_channel_onboarding),
                NotificationManager.IMPORTANCE_HIGH,
            )
            val notificationChannels = listOf(
                tradingChannel,
                buxCommunicationChannel,
                depositRemindersChannel,
                onboardingChannel,
            )
            // If the manager is null the channels are silently not created.
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannels(notificationChannels)
        }
    }

    /**
     * Gets a result in three ways: a message with no link is dropped, a link naming no known
     * target is shown as it is, and a link naming a target is shown only when its parsed path
     * component is one of the four listed below.
     */
    private fun onNotificationEvent(inbox: Inbox) {
        // Check if we got a deeplink, if yes act on it
        val link: String = inbox.content.link ?: return
        // Picks the first target whose path appears anywhere in the link, ignoring case, so a link
        // with that text in any position counts as targeted.
        val target = DeeplinkTarget.values()
            .firstOrNull { link.contains(it.path, ignoreCase = true) }
        if (target != null) {
            val path = DeeplinkDestination.parse(link).getRelevantPathComponent()
            // A recognised target whose parsed path is none of these four matches no branch, so
            // nothing is posted for it.
            when {
                DeeplinkTarget.ONBOARDING.path == path -> showNotification(inbox)
                DeeplinkTarget.PORTFOLIO.path == path -> showNotification(inbox)
                DeeplinkTarget.ORDER.path == path -> showNotification(inbox)
                DeeplinkTarget.LOGBOOK.path == path -> showNotification(inbox)
            }
        } else {
            // if we don't have a deeplink map it to the notification
            showNotification(inbox)
        }
    }

    private fun showNotification(inbox: Inbox) {
        val title = inbox.content.title
        val message = inbox.content.subtitle
        var builder: NotificationCompat.Builder
        // The request code is the message's own, so each notification keeps its own link: intents
        // equal apart from extras would otherwise share one PendingIntent, which
        // FLAG_UPDATE_CURRENT gives the newest extras. FLAG_IMMUTABLE is required on API 31+.
        val notificationPendingIntent = PendingIntent.getActivity(
            context,
            inbox.id.hashCode(),
            MainActivity.newInAppNotificationIntent(context, inbox.content.link),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification: Notification
        // Every inbox message goes to the trading channel, whatever its link points to.
        builder = NotificationCompat.Builder(context, TRADING_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_logo_icon)
        builder.setColor(ContextCompat.getColor(context, R.color.amaranth_main))
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setContentIntent(notificationPendingIntent)
        builder.setAutoCancel(true)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notification = builder.build()
        // The message id is the tag and the numeric id is always 0, so a second message with the
        // same id replaces the first, while messages with different ids stay side by side.
        NotificationManagerCompat.from(context).notify(inbox.id, 0, notification)
    }

    /**
     * Same icon, colour, priority and auto-cancel as showNotification, but it returns the
     * notification without posting it, and the caller picks the channel and may pass a null
     * intent.
     */
    override fun buildNotification(title: String, description: String, pendingIntent: PendingIntent?, channelId: String): Notification =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_logo_icon)
            .setColor(ContextCompat.getColor(context, R.color.amaranth_main))
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

    override fun onCreate(owner: LifecycleOwner) {
        createNotificationChannels()
    }

    override fun onStart(owner: LifecycleOwner) {
        dataController.setEventHandler(this::onNotificationEvent)
    }

    override fun onStop(owner: LifecycleOwner) {
        dataController.setEventHandler(null)
    }

    companion object {
        const val BUX_COMMUNICATION_CHANNEL_ID = "BUX_COMMUNICATION_CHANNEL_ID"
        const val DEPOSIT_REMINDERS = "DEPOSIT_REMINDERS"
        const val ONBOARDING_CHANNEL = "ONBOARDING_CHANNEL"
        const val TRADING_CHANNEL_ID = "TRADING_CHANNEL_ID"
    }
}
