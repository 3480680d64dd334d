/*
 * Confirms a saved deposit reminder, highlights the amount in the description, and asks the user
 * to turn notifications on if the reminder channel is off. The reminder details arrive as a
 * Parcelable extra that newIntent puts in and that the lazy details property reads on first use
 * inside onCreate. Once the view is set up, a coroutine checks the channel. When the channel is
 * disabled, it awaits a confirmation dialog whose action button opens the system notification
 * settings for this app.
 */
package com.tormetor.android.stocks.app.transfer.deposit.reminder.success

import alerts.AlertDialogs
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import databinding.ReminderSuccessBinding
import extensions.isNotificationChannelEnabled
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject
import kotlinx.coroutines.launch
import themes.getColor

class ReminderCompletedActivity : StocksActivity() {

    private lateinit var viewBinding: ReminderSuccessBinding
    /**
     * If the activity was started without the extra, this throws IllegalArgumentException with the
     * message below on first access. Any launch that skips newIntent fails this way.
     */
    private val details by lazy {
        requireNotNull(intent.getParcelableExtra<ReminderCompletedDetails>(ARG_DEPOSIT_REMINDER)) {
            "Expected $ARG_DEPOSIT_REMINDER to have non-null ${ReminderCompletedDetails::class.java.simpleName}"
        }
    }

    @Inject lateinit var analyticsManager: AnalyticsManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_reminder_success) {
            closeButton.setOnClickListener { finish() }
        }
        setSystemBarsStyle(viewBinding.root)

        val reminderCompletedDescription = getString(R.string.recurring_deposit_completed_description, details.amount)
        // color only deposit amount inside the description
        val amountSpannable = SpannableString(reminderCompletedDescription).apply {
            val colorPrimary = getColor(theme, R.attr.colorPrimary)
            // The span covers the first occurrence of the amount. For example, with the
            // description "Deposit $50 monthly" and the amount "$50", start is 8 and end is 11.
            val startIndex = indexOf(details.amount)
            val endIndex = startIndex + details.amount.length
            setSpan(ForegroundColorSpan(colorPrimary), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.description.text = amountSpannable

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        launch {
            // DEPOSIT_REMINDERS is the channel id being checked, and the dialog appears only when
            // that channel is reported disabled.
            if (!isNotificationChannelEnabled(this@ReminderCompletedActivity, DEPOSIT_REMINDERS)) {
                openEnableNotificationsDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsScreens.ReminderCompletedScreen())
    }

    private suspend fun openEnableNotificationsDialog() {
        val showUserAction = AlertDialogs.showAlertAsync(
            context = this,
            message = getString(R.string.recurring_deposit_enable_push_description),
            style = AlertStyle.Confirmation(R.string.recurring_deposit_enable_push_button)
        ).await()
        // Any other dialog result leaves the settings screen unopened.
        if (showUserAction == AlertAction.ACTION) {
            try {
                val intent = Intent()
                // API 26 and later read the package from the public extra key. Older versions read
                // the package name and uid from the legacy keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
                startActivity(intent)
            } catch (t: Throwable) {
                logger.d("Failed to open settings", t)
            }
        }
    }

    companion object {
        private const val ARG_DEPOSIT_REMINDER = "arg_deposit_reminder"
        private const val DEPOSIT_REMINDERS = "DEPOSIT_REMINDERS"

        fun newIntent(context: Context, data: ReminderCompletedDetails): Intent {
            return Intent(context, ReminderCompletedActivity::class.java).apply {
                putExtra(ARG_DEPOSIT_REMINDER, data)
            }
        }
    }
}
