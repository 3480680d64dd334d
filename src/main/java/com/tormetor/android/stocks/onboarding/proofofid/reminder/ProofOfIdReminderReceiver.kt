/*
 * Handles a broadcast that carries a chosen reminder option. After the base class runs, it asks
 * the reminder use case to schedule that option. Only when scheduling reports true does it log an
 * analytics screen event, post a notification whose tap opens the onboarding deeplink, and
 * unregister the option reminder. All of this runs in a GlobalScope coroutine, so onReceive
 * returns before the work finishes. The three lateinit dependencies have to be set before the
 * first broadcast arrives, or the first access to them throws.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.app.notifications.NotificationHandler
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import app.onboarding3.getParcelableExtraCompat
import app.analytics.events.OnboardingProofOfIdReminderNotificationReceived
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notification.NotificationBuilder
import reminders.ProofOfIdReminderUseCase

class ProofOfIdReminderReceiver : ProofOfIdReminderReceiverBase() {

  lateinit var notificationBuilder: NotificationBuilder
  lateinit var reminderUseCase: ProofOfIdReminderUseCase
  lateinit var analyticsManager: AnalyticsManager

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    // If the REMINDER_OPTION extra is absent, the call yields null and nothing beyond the base
    // class handling happens.
    intent.getParcelableExtraCompat("REMINDER_OPTION", ProofOfIdReminderOption::class.java)?.let { option ->
      GlobalScope.launch {
        val scheduled = reminderUseCase.scheduleReminder(option)
        if (scheduled) {
          analyticsManager.setScreenListener(OnboardingProofOfIdReminderNotificationReceived.instance)
          val title = BoxedString.Simple(R.string.onboarding_proof_of_id_reminder_notification_title)
          val description = BoxedString.Simple(R.string.onboarding_proof_of_id_reminder_notification_description)
          // Tapping the notification opens the onboarding deeplink
          val deeplinkIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(context.getString(R.string.url_scheme) + "://" + DeeplinkController.DeeplinkPath.ONBOARDING.path)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
          }
          val pendingIntent = PendingIntent.getActivity(context, 0, deeplinkIntent, PendingIntent.FLAG_IMMUTABLE)
          // This cast throws ClassCastException if the assigned builder does not also implement
          // NotificationHandler.
          val handler = notificationBuilder as NotificationHandler
          val notification = handler.buildNotification(
            title = handler.context.unbox(title),
            description = handler.context.unbox(description),
            pendingIntent = pendingIntent,
            channelId = "ONBOARDING_CHANNEL"
          )
          // A null tag and id 0 are the same on every call, so each new reminder notification
          // replaces the one posted before it.
          NotificationManagerCompat.from(handler.context).notify(null, 0, notification)

          reminderUseCase.unregisterOptionReminder(option)
        }
      }
    }
  }
}
